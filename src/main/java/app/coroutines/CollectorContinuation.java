/*
 * Frame that lets a suspended FlowCollector.emit call on a forwarding collector be resumed,
 * keeping the collector and the resumed value between suspension and re-entry.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Frame for FlowCollector.emit; L$0 holds the collector and result holds the resumed value.
 */
public final class CollectorContinuation extends ContinuationImpl {
    public FlowCollector L$0;
    public Object result;
    public int label;
    public final FlowCollector this$0;

    public CollectorContinuation(FlowCollector forwardingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = forwardingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is the marker Kotlin suspend state machines check to tell a resume
        // from a fresh call; emit gets null because its state lives in this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
