package ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Stand-in for the app's AdMob banner loader (AdMob is not served). It would try the high, medium
 * and low ad-unit ids in turn while the shimmer plays; here none loads, so it does what the screen
 * does on a failed load: the shimmer stops and hides, the container stays empty and hides.
 */
public final class BannerAdLoader {
    public static void loadBanner(Fragment fragment, ShimmerFrameLayout shimmer, FrameLayout container, String highId, String mediumId, String lowId) {
        Log.i("BannerAdLoader", "no banner ad loaded (" + highId + ", " + mediumId + ", " + lowId + ")");
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
