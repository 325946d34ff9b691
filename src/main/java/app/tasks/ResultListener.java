package app.tasks;

import app.api.ApiResult;

/**
 * Callback that is handed an ApiResult through onResult.
 */
public interface ResultListener {
    void onResult(ApiResult result);
}
