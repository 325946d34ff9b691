package app.compress.result;

import U5.x_2;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.O_2;

import com.evvabex.easy.photo.compress.ui.fragments.result_screen.ResultImagesFragment;

import java.util.ArrayList;

import ads.AdManager;

/**
 * Mode 0 goes home after an interstitial. Any other mode starts saving the fragment's current
 * imageItems list.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final ResultImagesFragment fragment;
    public final int mode;

    public ResultClickListener(ResultImagesFragment resultImagesFragment, int i) {
        mode = i;
        fragment = resultImagesFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ResultImagesFragment fragment = this.fragment;
                K5.j_2.e("this$0", fragment);
                // Action 5 falls to ResultDeferredAction's default branch, which is the same
                // navigation as action 1.
                fragment.showInterstitialThenNavigate(AdManager.config.getBack_from_myresult_to_home(), new ResultDeferredAction(fragment, 5));
                break;
            default:
                ResultImagesFragment fragment2 = this.fragment;
                K5.j_2.e("this$0", fragment2);
                ResultViewModel viewModel = fragment2.getViewModel();
                Context context = fragment2.U();
                ArrayList imageList = fragment2.imageItems;
                K5.j_2.e("imageList", imageList);
                x_2.k(O_2.i(viewModel), null, new StartupCoroutine(null, viewModel, context, imageList), 3);
                break;
        }
    }
}
