/*
 * Packs the result fragment's deferred work into one no-argument function whose result depends on
 * the code. Navigation codes end in Unit, while codes 2 to 4 hand back a value. ResultObserver
 * passes code 0 on the third conversion state, and ResultClickListener passes code 5, which takes
 * the default route.
 */
package app.compress.result;

import com.evvabex.easy.photo.compress.R;
import android.os.BaseBundle;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.evvabex.easy.photo.compress.ui.fragments.result_screen.ResultImagesFragment;

import app.ui.ResultImagesAdapter;

import navigation.NavigationHelper;

/**
 * Runs a deferred action by code: 0 navigates with pager position 2, 1 and default take the same
 * route, 2 and 3 read launch arguments, and 4 builds an ResultImagesAdapter.
 */
public final class ResultDeferredAction extends Lambda implements Function0 {
    public final ResultImagesFragment fragment;
    public final int action;

    public ResultDeferredAction(ResultImagesFragment resultImagesFragment, int action) {
        super(0);
        this.action = action;
        this.fragment = resultImagesFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                ResultImagesFragment fragment = this.fragment;
                // Throws NullPointerException here if the fragment is null, before any Bundle is
                // built.
                fragment.getClass();
                Bundle bundle = new Bundle();
                bundle.putInt("viewPagerPosition", 2);
                // Unlike code 1 and the default, this route goes through navigateWithArgs so that
                // it can carry the bundle.
                NavigationHelper.navigateWithArgs(fragment, R.id.resultScreen, R.id.mainViewPagerFragment, bundle);
                break;
            }
            case 1:
                NavigationHelper.navigate(R.id.resultScreen, R.id.action_resultScreen_to_mainViewPagerFragment, fragment);
                break;
            case 2:
                BaseBundle args = fragment.getArguments();
                // getArguments is null when the fragment was created without arguments, and the
                // result is then null instead of an error.
                if (args != null) {
                    return args.getString("originalImageResolution");
                }
                return null;
            case 3:
                BaseBundle args2 = fragment.getArguments();
                if (args2 != null) {
                    return args2.getString("originalImageSize");
                }
                return null;
            case 4:
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this code must only run after attach.
                return new ResultImagesAdapter(fragment.requireContext());
            default:
                NavigationHelper.navigate(R.id.resultScreen, R.id.action_resultScreen_to_mainViewPagerFragment, fragment);
                break;
        }
        // Navigation cases end here with Unit; the value cases return their result early.
        return Unit.INSTANCE;
    }
}
