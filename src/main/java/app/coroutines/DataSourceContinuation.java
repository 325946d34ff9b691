package app.coroutines;

import app.async.Continuation;
import app.data.DataSource;
import app.steps.SuspendStep;

/**
 * Frame for DataSource.collect; L$0 and L$1 hold the source and the transform across a suspension.
 */
public final class DataSourceContinuation extends SuspendStep {
    public Object result;
    public int label;
    public DataSource L$0;
    public Transform L$1;
    public final DataSource this$0;

    public DataSourceContinuation(DataSource dataSource, Continuation continuation) {
        super(continuation);
        this.this$0 = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags re-entry, and the lower bits still carry the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
