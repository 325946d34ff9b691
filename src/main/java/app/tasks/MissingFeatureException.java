package app.tasks;

import com.google.android.gms.common.Feature;

/**
 * Unchecked exception that records which Feature was missing.
 */
public final class MissingFeatureException extends UnsupportedOperationException {
    public final Feature feature;

    public MissingFeatureException(Feature feature) {
        this.feature = feature;
    }

    /**
     * The message is built on each call; a null feature gives "Missing null".
     */
    @Override // java.lang.Throwable
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.feature));
    }
}
