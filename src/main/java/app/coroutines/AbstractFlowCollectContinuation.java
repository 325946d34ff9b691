/*
 * Holds the suspended state of a collect call on an AbstractFlow so that the call can carry on
 * later. When the call resumes, invokeSuspend stores the resumed value, flags the label and calls
 * collect again on the same flow with this frame. That call then picks up its saved collector and
 * resume point from these fields.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.internal.SafeCollector;

/**
 * Saved frame for AbstractFlow.collect; result and label are kept here between suspension and
 * resume.
 */
public final class AbstractFlowCollectContinuation extends ContinuationImpl {
    /**
     * Keeps the SafeCollector alive across a suspension so the resumed collect can use it again.
     */
    public SafeCollector L$0;
    public Object result;
    public int label;
    public final AbstractFlow this$0;

    public AbstractFlowCollectContinuation(AbstractFlow flow, Continuation continuation) {
        super(continuation);
        this.this$0 = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored before re-entering, so the resumed call can read it from
        // this frame.
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The collector argument is null here; the resumed call works from the state saved in this
        // frame.
        return this.this$0.collect(null, this);
    }
}
