package E4;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;

import com.evvabex.easy.photo.compress.ui.fragments.home_screen.HomeFragment;

import ads.AdManager;

import kotlin.Unit;

/** Kind 2: the home screen's permission result; granted goes on to the gallery with the tapped card's "from". */
public final class ResultCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final HomeFragment fragment;

    public ResultCallback(int kind, HomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (Boolean.TRUE.equals(granted)) {
            Bundle bundle = new Bundle();
            bundle.putString("from", fragment.titleText);
            fragment.onDismissAd(AdManager.adConfig.getGo_home_to_gallery(), () -> {
                HomeFragment.navigateIfOnHome(fragment, bundle);
                return Unit.INSTANCE;
            });
        }
    }
}
