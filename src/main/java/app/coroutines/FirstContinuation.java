package app.coroutines;

import app.async.Continuation;
import app.collect.MatchCollector;
import app.lang.Ref;
import app.steps.SuspendStep;

/**
 * Frame for FlowSupport.first; L$0 and L$1 carry the Ref and the MatchCollector between suspension
 * and resume.
 */
public final class FirstContinuation extends SuspendStep {
    public Ref L$0;
    public MatchCollector L$1;
    public Object result;
    public int label;

    public FirstContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowSupport.first(null, this);
    }
}
