/*
 * Holds the suspended state of a collect call on a Flow. On resume, invokeSuspend stores the
 * value, flags the label and re-enters collect on the same flow with this frame, passing null for
 * the collector.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.Flow;

/**
 * Frame for Flow.collect; L$0 and L$1 hold the source and the transform across a suspension.
 */
public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Flow L$0;
    public Transform L$1;
    public final Flow this$0;

    /**
     * this$0 is the flow whose collect this frame resumes, and the parent continuation goes to the
     * superclass.
     */
    public FlowCollectContinuation(Flow flow, Continuation continuation) {
        super(continuation);
        this.this$0 = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags re-entry, and the lower bits still carry the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
