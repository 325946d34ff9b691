package app.tasks;

import com.google.android.gms.common.api.Status;

import app.api.StatusException;

/**
 * StatusException subtype that passes the given Status straight to its base class.
 */
public final class StatusTaskException extends StatusException {
    public StatusTaskException(Status status) {
        super(status);
    }
}
