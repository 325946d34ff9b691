package interstitial;

import android.util.Log;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the app's AdMob interstitial preloader (AdMob is not served). When the screen's
 * flag allows it, it would load an interstitial from the high, medium or low ad-unit id for the
 * next transition; here none loads, so no ad is ever shown and the screens' deferred actions run
 * as they do without an ad (see navigation.NavigationHelper.post).
 */
public final class InterstitialAdLoader {
    public static void loadInterstitial(Fragment fragment, boolean enabled, String highId, String mediumId, String lowId) {
        if (enabled) {
            Log.i("InterstitialAdLoader", "no interstitial loaded (" + highId + ", " + mediumId + ", " + lowId + ")");
        }
    }
}
