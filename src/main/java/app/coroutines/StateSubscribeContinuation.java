package app.coroutines;

import app.async.Continuation;
import app.jobs.JobHandle;
import app.markers.SuspendState;
import app.steps.SuspendStep;

/**
 * Frame for StateStore.subscribe; L$0 to L$4 hold the store, transform, slot, job and an extra
 * value across suspensions.
 */
public final class StateSubscribeContinuation extends SuspendStep {
    public StateStore L$0;
    public Transform L$1;
    public ConcurrentState L$2;
    public JobHandle L$3;
    public Object L$4;
    public Object result;
    public int label;
    public final StateStore this$0;

    public StateSubscribeContinuation(StateStore stateStore, Continuation continuation) {
        super(continuation);
        this.this$0 = stateStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.this$0.subscribe(null, this);
        // Always reports suspension here, whatever subscribe returned.
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
