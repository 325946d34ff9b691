package app.tasks;

import app.api.ApiFeature;

/**
 * Unchecked exception that records which ApiFeature was missing.
 */
public final class MissingFeatureException extends UnsupportedOperationException {
    public final ApiFeature feature;

    public MissingFeatureException(ApiFeature feature) {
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
