/*
 * A no-argument callback that sends the user to the store details page of the running app. It
 * builds the address from the fragment context's package name, passes it to
 * NavigationHelper.openUrl and returns Unit, as Function0 requires.
 */
package clicks;

import android.content.Context;

import com.evvabex.easy.photo.compress.ui.fragments.main_view_pager.MainViewPagerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.NavigationHelper;

/** A rating above 3 stars: opens the app's store page (the link the share row sends). */
public final class RateClickCallback implements Function0<Unit> {
    public final MainViewPagerFragment fragment;

    public RateClickCallback(MainViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // callback runs.
        Context context = fragment.requireContext();
        NavigationHelper.openUrl(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        return Unit.INSTANCE;
    }
}
