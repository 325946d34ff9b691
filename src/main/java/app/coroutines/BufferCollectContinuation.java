package app.coroutines;

import app.async.Continuation;
import app.jobs.JobHandle;
import app.markers.SuspendState;
import app.steps.SuspendStep;

/**
 * Frame for ReplayBuffer.collectInto; L$0 to L$3 hold the buffer, transform, slot and job across
 * suspensions.
 */
public final class BufferCollectContinuation extends SuspendStep {
    public ReplayBuffer L$0;
    public Transform L$1;
    public SegmentSelector L$2;
    public JobHandle L$3;
    public Object result;
    public int label;
    public final ReplayBuffer this$0;

    public BufferCollectContinuation(ReplayBuffer replayBuffer, Continuation continuation) {
        super(continuation);
        this.this$0 = replayBuffer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        ReplayBuffer.collectInto(this.this$0, null, this);
        // Always reports suspension here, whatever collectInto returned.
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
