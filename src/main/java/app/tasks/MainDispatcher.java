package app.tasks;

import app.media.MediaScanner;

import android.os.Looper;

public final class MainDispatcher {
    /**
     * The single shared instance, created once when the class is first loaded.
     */
    public static final MainDispatcher MAIN;
    public final MediaScanner executor;

    static {
        MediaScanner scanner = new MediaScanner(6);
        MAIN = new MainDispatcher(scanner, Looper.getMainLooper());
    }

    public MainDispatcher(MediaScanner executor, Looper looper) {
        this.executor = executor;
    }
}
