package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.SharedFlowImpl;

/**
 * Frame for SharedFlowImpl.collect; L$0 to L$3 hold the buffer, transform, slot and job across
 * suspensions.
 */
public final class BufferCollectContinuation extends ContinuationImpl {
    public SharedFlowImpl L$0;
    public Transform L$1;
    public SharedFlowSlot L$2;
    public Job L$3;
    public Object result;
    public int label;
    public final SharedFlowImpl this$0;

    public BufferCollectContinuation(SharedFlowImpl sharedFlow, Continuation continuation) {
        super(continuation);
        this.this$0 = sharedFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.this$0.collect(null, this);
        // Always reports suspension here, whatever collect returned.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
