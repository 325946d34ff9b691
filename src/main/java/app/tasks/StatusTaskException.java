/*
 * ApiException subtype built from a Status, for tasks that fail with that status.
 */
package app.tasks;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.ApiException;

public final class StatusTaskException extends ApiException {
    public StatusTaskException(Status status) {
        super(status);
    }
}
