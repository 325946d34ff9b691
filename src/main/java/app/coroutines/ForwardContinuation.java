/*
 * Frame for FlowOperator.forward built on SuspendStep, holding the operator and one pending value
 * so forward can be re-entered after a suspension.
 */
package app.coroutines;

import app.async.Continuation;
import app.steps.SuspendStep;

public final class ForwardContinuation extends SuspendStep {
    public FlowOperator L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final FlowOperator this$0;

    public ForwardContinuation(FlowOperator flowOperator, Continuation continuation) {
        super(continuation);
        this.this$0 = flowOperator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call to forward as a resume from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.forward(null, this);
    }
}
