package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Frame for FlowKt.first; L$0 and L$1 carry the Ref and the FlowCollector between suspension
 * and resume.
 */
public final class FirstContinuation extends ContinuationImpl {
    public Ref.ObjectRef L$0;
    public FlowCollector L$1;
    public Object result;
    public int label;

    public FirstContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowKt.first(null, this);
    }
}
