package app.tasks;

import app.api.ApiFeature;
import app.media.ScanCallback;
import app.media.ScanConfig;
import app.version.VersionRequest;

import java.util.Set;

/**
 * Contract for a client that is bound with a scan config and scopes, started and stopped, and
 * reports its state and error code.
 */
public interface TaskClient {
    void bind(ScanConfig scanConfig, Set set);

    String getName();

    ApiFeature[] getFeatures();

    Set getScopes();

    boolean isConnecting();

    boolean isReady();

    boolean isRunning();

    void setAccountName(String str);

    void setCallback(ScanCallback scanCallback);

    void setRequest(VersionRequest versionRequest);

    void start();

    void stop();

    int getErrorCode();
}
