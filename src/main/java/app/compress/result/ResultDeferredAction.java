package app.compress.result;

import android.os.BaseBundle;
import android.os.Bundle;

import com.evvabex.easy.photo.compress.ui.fragments.result_screen.ResultImagesFragment;

import app.ui.ImageInfoProvider;

import navigation.NavigationHelper;

/**
 * Runs a deferred action by code: 0 navigates with pager position 2, 1 and default take the same
 * route, 2 and 3 read launch arguments, and 4 builds an ImageInfoProvider.
 */
public final class ResultDeferredAction extends K5.k_2 implements J5.a_2 {
    public final ResultImagesFragment fragment;
    public final int action;

    public ResultDeferredAction(ResultImagesFragment resultImagesFragment, int i) {
        super(0);
        this.action = i;
        this.fragment = resultImagesFragment;
    }

    @Override
    public final Object b() {
        switch (this.action) {
            case 0: {
                ResultImagesFragment fragment = this.fragment;
                fragment.getClass();
                Bundle bundle = new Bundle();
                bundle.putInt("viewPagerPosition", 2);
                NavigationHelper.navigateWithBundle(fragment, 2131296808, 2131296657, bundle);
                break;
            }
            case 1:
                NavigationHelper.navigate(2131296808, 2131296343, fragment);
                break;
            case 2:
                // Returns null when the fragment has no arguments or the key is absent.
                BaseBundle args = fragment.p;
                if (args != null) {
                    return args.getString("originalImageResolution");
                }
                return null;
            case 3:
                BaseBundle args2 = fragment.p;
                if (args2 != null) {
                    return args2.getString("originalImageSize");
                }
                return null;
            case 4:
                return new ImageInfoProvider(fragment.U());
            default:
                NavigationHelper.navigate(2131296808, 2131296343, fragment);
                break;
        }
        // Navigation cases end here with y5.j_2.a; the value cases return their result early.
        return y5.j_2.a;
    }
}
