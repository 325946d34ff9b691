/*
 * An OnBackPressedCallback whose handler does nothing.
 */
package splash;

import androidx.activity.OnBackPressedCallback;

/** Swallows Back while the splash screen shows: the user leaves it only through its own route. */
public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback(boolean enabled) {
        // While the callback is enabled, each Back press reaches the empty handler and is
        // consumed.
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
    }
}
