/*
 * Contract for a Google Play services connection client: binding with an account accessor and
 * scopes, reporting connection state and features, starting and stopping, wiring progress and
 * sign-out callbacks, and exposing an error code.
 */
package app.tasks;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.BaseGmsClient.SignOutCallbacks;

import java.util.Set;

public interface TaskClient {
    void bind(IAccountAccessor accountAccessor, Set scopes);

    String getName();

    Feature[] getFeatures();

    Set getScopes();

    boolean isConnecting();

    boolean isReady();

    boolean isRunning();

    void setAccountName(String str);

    void setCallback(ConnectionProgressReportCallbacks progressCallbacks);

    void setRequest(SignOutCallbacks signOutCallbacks);

    void start();

    void stop();

    int getErrorCode();
}
