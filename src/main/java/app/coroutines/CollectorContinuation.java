package app.coroutines;

import app.async.Continuation;
import app.collect.ForwardingCollector;
import app.steps.SuspendStep;

/**
 * Frame for ForwardingCollector.emit; L$0 holds the collector and result holds the resumed value.
 */
public final class CollectorContinuation extends SuspendStep {
    public ForwardingCollector L$0;
    public Object result;
    public int label;
    public final ForwardingCollector this$0;

    public CollectorContinuation(ForwardingCollector forwardingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = forwardingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit keeps the stored resume point intact in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
