/*
 * Reacts to observed values for the result screen, with caseId choosing the stream it serves: 0 is
 * the finished image list, 1 the output size, 2 the conversion state, 3 the progress percentage,
 * and any other id the progress message. Each case reads fragment.binding afresh and skips a view
 * when the binding or the view is null, so values that arrive after the view is gone update only
 * data fields. Cases 2 and up drive the fragment's loading dialog: it is shown on the second
 * state, fed progress and text while added, and dismissed on the third state.
 */
package app.compress.result;

import android.widget.TextView;

import com.evvabex.easy.photo.compress.ui.fragments.result_screen.ResultImagesFragment;

import app.ui.ResultImagesAdapter;

import java.util.List;

import app.dialog.LoadingDialogFragment;

import databinding.ResultBinding;

import types.ConvertState;

import utils.FileSizeFormatter;

import ads.AdManager;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultObserver extends Lambda implements Function1 {
    public final ResultImagesFragment fragment;
    public final int caseId;

    public ResultObserver(ResultImagesFragment resultImagesFragment, int i) {
        super(1);
        caseId = i;
        fragment = resultImagesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseId) {
            case 0:
                // A null list fails checkNotNull with an exception, while an empty list leaves the
                // previous images and labels in place.
                List list = (List) obj;
                Intrinsics.checkNotNull(list);
                if (true ^ list.isEmpty()) {
                    ResultImagesFragment fragment = this.fragment;
                    // imageItems is refilled in place because ResultClickListener passes this same
                    // list object to the save job.
                    fragment.imageItems.clear();
                    fragment.imageItems.addAll(list);
                    ResultImagesAdapter resultImagesAdapter = (ResultImagesAdapter) fragment.imageAdapter.getValue();
                    resultImagesAdapter.getClass();
                    // The adapter keeps its own images list; notifyDataSetChanged then redraws
                    // every row, since no diff is computed.
                    resultImagesAdapter.images.clear();
                    resultImagesAdapter.images.addAll(list);
                    resultImagesAdapter.notifyDataSetChanged();
                    ResultBinding resultBinding = fragment.binding;
                    TextView tvOutputImagesNo = resultBinding != null ? resultBinding.tvOutputImagesNo : null;
                    if (tvOutputImagesNo != null) {
                        // Both count labels show the list size; for example, a list of 3 images
                        // sets each label to "3".
                        tvOutputImagesNo.setText(String.valueOf(list.size()));
                    }
                    ResultBinding resultBinding2 = fragment.binding;
                    TextView tvOutputImagesNoSubtitleOutside = resultBinding2 != null ? resultBinding2.tvOutputImagesNoSubtitleOutside : null;
                    if (tvOutputImagesNoSubtitleOutside != null) {
                        tvOutputImagesNoSubtitleOutside.setText(String.valueOf(list.size()));
                    }
                    ResultBinding resultBinding3 = fragment.binding;
                    TextView tvOutputResolution = resultBinding3 != null ? resultBinding3.tvOutputResolution : null;
                    // Shows the average width and height as "WxH"; for example, a pair of 1200 and
                    // 800 prints "1200x800".
                    if (tvOutputResolution != null) {
                        // averageSize is computed twice, once for each side of the "WxH"
                        // label.
                        tvOutputResolution.setText(((Number) ResultImagesFragment.averageSize(fragment, list).getFirst()).longValue() + "x" + ((Number) ResultImagesFragment.averageSize(fragment, list).getSecond()).longValue());
                    }
                    ResultBinding resultBinding4 = fragment.binding;
                    TextView tvOriginalSize = resultBinding4 != null ? resultBinding4.tvOriginalSize : null;
                    if (tvOriginalSize != null) {
                        tvOriginalSize.setText((String) fragment.originalResolution.getValue());
                    }
                }
                break;
            case 1:
                Long outputSize = (Long) obj;
                ResultImagesFragment fragment2 = this.fragment;
                ResultBinding resultBinding5 = fragment2.binding;
                TextView tvOutputSize = resultBinding5 != null ? resultBinding5.tvOutputSize : null;
                if (tvOutputSize != null) {
                    // checkNotNull throws if the size is null, but only when a label exists to
                    // receive it.
                    Intrinsics.checkNotNull(outputSize);
                    tvOutputSize.setText(FileSizeFormatter.formatSize(outputSize.longValue()));
                }
                ResultBinding resultBinding6 = fragment2.binding;
                TextView tvOriginalSizeSubtitle = resultBinding6 != null ? resultBinding6.tvOriginalSizeSubtitle : null;
                if (tvOriginalSizeSubtitle != null) {
                    tvOriginalSizeSubtitle.setText((String) fragment2.originalSize.getValue());
                }
                break;
            case 2:
                ConvertState convertState = (ConvertState) obj;
                // A null state matches neither branch and is ignored.
                ResultImagesFragment fragment3 = this.fragment;
                // The second state shows the loading dialog; the third one moves on to the success screen and dismisses it.
                if (convertState != null && convertState.ordinal() == 1) {
                    DialogFragment loadingDialog = ResultImagesFragment.getLoadingDialog(fragment3);
                    Intrinsics.checkNotNullParameter(loadingDialog, "fragment");
                    // The dialog is shown only when it is neither added nor visible, so repeated
                    // values of this state do not show it twice.
                    if (!loadingDialog.isAdded() && !loadingDialog.isVisible()) {
                        // getLoadingDialog is called again for each use, and the dialog's own tag
                        // is passed as the transaction tag.
                        ResultImagesFragment.getLoadingDialog(fragment3).show(fragment3.getParentFragmentManager(), ResultImagesFragment.getLoadingDialog(fragment3).getTag());
                    }
                } else if (convertState != null && convertState.ordinal() == 2) {
                    // The interstitial and navigation are requested first; the loading dialog is
                    // then dismissed only if it is added.
                    fragment3.showInterstitialThenNavigate(AdManager.adConfig.getGo_result_success(), new ResultDeferredAction(fragment3, 0));
                    if (((LoadingDialogFragment) fragment3.loadingDialog.getValue()).isAdded()) {
                        ((LoadingDialogFragment) fragment3.loadingDialog.getValue()).dismiss();
                    }
                }
                break;
            case 3:
                Integer progress = (Integer) obj;
                ResultImagesFragment fragment4 = this.fragment;
                // Progress is applied only while the dialog is added; values that arrive otherwise are
                // dropped, not queued.
                if (ResultImagesFragment.getLoadingDialog(fragment4).isAdded()) {
                    LoadingDialogFragment loadingDialog = ResultImagesFragment.getLoadingDialog(fragment4);
                    // A null progress throws here, but only while the dialog is added.
                    Intrinsics.checkNotNull(progress);
                    loadingDialog.setProgress(progress);
                }
                break;
            default:
                String str = (String) obj;
                ResultImagesFragment fragment5 = this.fragment;
                // As with progress, message text that reaches a dialog that is not added is
                // dropped.
                if (ResultImagesFragment.getLoadingDialog(fragment5).isAdded()) {
                    // The title is reset to "Saving" with every message, so it replaces any
                    // earlier title.
                    ResultImagesFragment.getLoadingDialog(fragment5).setTitle("Saving");
                    LoadingDialogFragment loadingDialog = ResultImagesFragment.getLoadingDialog(fragment5);
                    Intrinsics.checkNotNull(str);
                    loadingDialog.setContent(str);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
