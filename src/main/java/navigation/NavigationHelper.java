/*
 * Every helper is static and stateless; callers pass in the fragment or context it acts on.
 */
package navigation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;

/**
 * The app's own static helpers: analytics events, navigation that only happens from the expected
 * screen, deferred actions, toasts and links. The library parts of the merged names go to the
 * library (checkState / checkArgument / check / require: dagger.hilt.internal.Preconditions.checkState).
 * One method a meaning; callers' other names: logScreenEvent = logEvent; navigateFrom = navigate;
 * navigateWithBundle and navigate(Fragment, int, int, Bundle) = navigateWithArgs; navigate(Function0),
 * navigateAfterDismiss, postAfterDismiss, postAction, execute = post; showMessage = showToast.
 */
public final class NavigationHelper {

    /** One analytics event: the screen names the event, with the parameter key = value. */
    public static void logEvent(String screen, String key, String value) {
        // Each event carries a single String parameter, and the screen argument becomes the event
        // name.
        Bundle params = new Bundle();
        params.putString(key, value);
        // FirebaseApp.getInstance throws IllegalStateException when the default app is not
        // initialised, so this must run after Firebase starts.
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().getApplicationContext()).logEvent(screen, params);
    }

    public static void navigate(int currentDestinationId, int actionId, Fragment fragment) {
        // With null args the destination gets no arguments bundle.
        navigateWithArgs(fragment, currentDestinationId, actionId, null);
    }

    /**
     * Navigates only while the current destination is currentDestinationId, so a second tap or a
     * deferred action that runs after the user has moved on does nothing.
     */
    public static void navigateWithArgs(Fragment fragment, int currentDestinationId, int actionId, Bundle args) {
        // The fragment must sit inside a NavHostFragment, or findNavController throws
        // IllegalStateException.
        NavController navController = NavHostFragment.findNavController(fragment);
        NavDestination current = navController.getCurrentDestination();
        // A null current destination also skips navigation. For example, a call expecting
        // languageFragment does nothing while privacyPolicyFragment is shown.
        if (current != null && current.getId() == currentDestinationId) {
            navController.navigate(actionId, args);
        }
    }

    /**
     * Runs an action deferred until after the interstitial is dismissed: posted to the main thread.
     * No ad is ever shown here, so it runs on the next turn of the main looper.
     */
    public static void post(Function0<?> action) {
        // A new Handler on the main looper is made for each call. The action runs on the main
        // thread even when posted from a background thread, and never before this method returns.
        new Handler(Looper.getMainLooper()).post(action::invoke);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void openUrl(Context context, String url) {
        try {
            // Uri.parse does not validate the link. Only a missing handler is caught; other
            // exceptions from startActivity still propagate.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showToast(context, "No app can open this link");
        }
    }
}
