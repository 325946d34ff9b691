/*
 * Callback receiving a Result from a Google Play services call.
 */
package app.tasks;

import com.google.android.gms.common.api.Result;

public interface ResultListener {
    void onResult(Result result);
}
