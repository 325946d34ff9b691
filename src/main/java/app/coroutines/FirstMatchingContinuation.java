package app.coroutines;

import app.async.Continuation;
import app.lang.Ref;
import app.steps.SuspendStep;

/**
 * Frame for FlowSupport.firstMatching; L$0 holds the Ref across a suspension, and re-entry passes
 * null for the other arguments.
 */
public final class FirstMatchingContinuation extends SuspendStep {
    public Ref L$0;
    public Object result;
    public int label;

    public FirstMatchingContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowSupport.firstMatching(null, null, this);
    }
}
