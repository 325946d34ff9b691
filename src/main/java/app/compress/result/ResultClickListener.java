/*
 * Handles clicks on two views of the result screen, chosen by mode. Mode 0 returns to the main
 * pager behind an interstitial ad, and any other mode starts saving the current images in the view
 * model's scope.
 */
package app.compress.result;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.evvabex.easy.photo.compress.ui.fragments.result_screen.ResultImagesFragment;

import java.util.ArrayList;

import ads.AdManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Action code 5 falls through to ResultDeferredAction's default branch, which
                // navigates from resultScreen to mainViewPagerFragment when it is invoked.
                fragment.showInterstitialThenNavigate(AdManager.adConfig.getBack_from_myresult_to_home(), new ResultDeferredAction(fragment, 5));
                break;
            default:
                ResultImagesFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                ResultViewModel viewModel = fragment2.getViewModel();
                Context context = fragment2.requireContext();
                ArrayList imageList = fragment2.imageItems;
                Intrinsics.checkNotNullParameter(imageList, "imageList");
                // Passes the fragment's own imageItems list, the same one that ResultObserver case
                // 0 refills, so saving uses whatever was last shown. The job is cancelled together
                // with the view model's scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartSavingCoroutine(viewModel, context, imageList));
                break;
        }
    }
}
