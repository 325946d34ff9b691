package app.coroutines;

import app.async.Continuation;
import app.slots.CheckedCollector;
import app.steps.SuspendStep;
import app.version.VersionRequest;

/**
 * Saved frame for VersionRequest.observe; result and label are kept here between suspension and
 * resume.
 */
public final class VersionRequestContinuation extends SuspendStep {
    public CheckedCollector L$0;
    public Object result;
    public int label;
    public final VersionRequest this$0;

    public VersionRequestContinuation(VersionRequest versionRequest, Continuation continuation) {
        super(continuation);
        this.this$0 = versionRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored before re-entering, so the resumed call can read it from
        // this frame.
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.this$0.observe(null, this);
    }
}
