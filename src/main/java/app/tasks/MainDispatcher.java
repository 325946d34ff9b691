/*
 * Holds a process-wide dispatcher, created once when the class loads with the main looper, sharing
 * one ApiExceptionMapper.
 */
package app.tasks;

import com.google.android.gms.common.api.internal.ApiExceptionMapper;

import android.os.Looper;

public final class MainDispatcher {
    public static final MainDispatcher MAIN;
    public final ApiExceptionMapper exceptionMapper;

    static {
        ApiExceptionMapper exceptionMapper = new ApiExceptionMapper();
        MAIN = new MainDispatcher(exceptionMapper, Looper.getMainLooper());
    }

    public MainDispatcher(ApiExceptionMapper exceptionMapper, Looper looper) {
        this.exceptionMapper = exceptionMapper;
    }
}
