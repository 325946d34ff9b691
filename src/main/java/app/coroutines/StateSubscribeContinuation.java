package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Frame for MutableStateFlow.collect; L$0 to L$4 hold the store, transform, slot, job and an extra
 * value across suspensions.
 */
public final class StateSubscribeContinuation extends ContinuationImpl {
    public MutableStateFlow L$0;
    public Transform L$1;
    public ConcurrentState L$2;
    public Job L$3;
    public Object L$4;
    public Object result;
    public int label;
    public final MutableStateFlow this$0;

    public StateSubscribeContinuation(MutableStateFlow stateStore, Continuation continuation) {
        super(continuation);
        this.this$0 = stateStore;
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
