package app.compress.result;

import J5.l_2;

import android.widget.TextView;

import com.evvabex.easy.photo.compress.ui.fragments.result_screen.ResultImagesFragment;

import app.ui.ImageInfoProvider;

import java.util.List;

import app.dialog.LoadingDialogFragment;

import databinding.ResultBinding;

import convert.ConvertState;

import text.FileSizeFormatter;

import ads.AdManager;

/**
 * One observer class for five streams, chosen by caseId: 0 image list, 1 output size, 2 state, 3
 * progress, any other value message text.
 */
public final class ResultObserver extends K5.k_2 implements l_2 {
    public final ResultImagesFragment fragment;
    public final int caseId;

    public ResultObserver(ResultImagesFragment resultImagesFragment, int i) {
        super(1);
        caseId = i;
        fragment = resultImagesFragment;
    }

    @Override
    public final Object m(Object obj) {
        switch (caseId) {
            case 0:
                List list = (List) obj;
                K5.j_2.b(list);
                // An empty list leaves the previous images and labels as they were.
                if (true ^ list.isEmpty()) {
                    ResultImagesFragment fragment = this.fragment;
                    // Both the fragment's list and the adapter's list are replaced, so the save
                    // action and the displayed images use the same items.
                    fragment.imageItems.clear();
                    fragment.imageItems.addAll(list);
                    ImageInfoProvider imageInfoProvider = (ImageInfoProvider) fragment.imageAdapter.getValue();
                    imageInfoProvider.getClass();
                    imageInfoProvider.images.clear();
                    imageInfoProvider.images.addAll(list);
                    imageInfoProvider.d();
                    ResultBinding resultBinding = fragment.binding;
                    // The binding may be null, and each label is then skipped rather than failing.
                    TextView tvOutputImagesNo = resultBinding != null ? resultBinding.tvOutputImagesNo : null;
                    if (tvOutputImagesNo != null) {
                        tvOutputImagesNo.setText(String.valueOf(list.size()));
                    }
                    ResultBinding resultBinding2 = fragment.binding;
                    TextView tvOutputImagesNoSubtitleOutside = resultBinding2 != null ? resultBinding2.tvOutputImagesNoSubtitleOutside : null;
                    if (tvOutputImagesNoSubtitleOutside != null) {
                        tvOutputImagesNoSubtitleOutside.setText(String.valueOf(list.size()));
                    }
                    ResultBinding resultBinding3 = fragment.binding;
                    TextView tvOutputResolution = resultBinding3 != null ? resultBinding3.tvOutputResolution : null;
                    if (tvOutputResolution != null) {
                        // averageImageSize is computed twice, once for each side of the "WxH"
                        // label.
                        tvOutputResolution.setText(((Number) ResultImagesFragment.averageImageSize(fragment, list).k).longValue() + "x" + ((Number) ResultImagesFragment.averageImageSize(fragment, list).l).longValue());
                    }
                    ResultBinding resultBinding4 = fragment.binding;
                    TextView tvOriginalSize = resultBinding4 != null ? resultBinding4.tvOriginalSize : null;
                    if (tvOriginalSize != null) {
                        tvOriginalSize.setText((String) fragment.sizeLabelHolder.getValue());
                    }
                }
                break;
            case 1:
                Long l = (Long) obj;
                ResultImagesFragment fragment2 = this.fragment;
                ResultBinding resultBinding5 = fragment2.binding;
                TextView tvOutputSize = resultBinding5 != null ? resultBinding5.tvOutputSize : null;
                if (tvOutputSize != null) {
                    K5.j_2.b(l);
                    tvOutputSize.setText(FileSizeFormatter.formatSize(l.longValue()));
                }
                ResultBinding resultBinding6 = fragment2.binding;
                TextView tvOriginalSizeSubtitle = resultBinding6 != null ? resultBinding6.tvOriginalSizeSubtitle : null;
                if (tvOriginalSizeSubtitle != null) {
                    tvOriginalSizeSubtitle.setText((String) fragment2.sizeHolder.getValue());
                }
                break;
            case 2:
                ConvertState convertState = (ConvertState) obj;
                ResultImagesFragment fragment3 = this.fragment;
                // The second state shows the loading dialog; the third one moves on to the success screen and dismisses it.
                if (convertState != null && convertState.ordinal() == 1) {
                    m0.v_2 adapterHolderProperty = ResultImagesFragment.getAdapterHolder(fragment3);
                    K5.j_2.e("fragment", adapterHolderProperty);
                    if (!adapterHolderProperty.y() && !adapterHolderProperty.v()) {
                        ResultImagesFragment.getAdapterHolder(fragment3).e0(fragment3.m(), ResultImagesFragment.getAdapterHolder(fragment3).I);
                    }
                } else if (convertState != null && convertState.ordinal() == 2) {
                    // The interstitial and navigation are requested first; the loading dialog is
                    // then dismissed only if y() reports true.
                    fragment3.showInterstitialThenNavigate(AdManager.config.getGo_result_success(), new ResultDeferredAction(fragment3, 0));
                    if (((LoadingDialogFragment) fragment3.adapterHolder.getValue()).y()) {
                        ((LoadingDialogFragment) fragment3.adapterHolder.getValue()).a0(false, false);
                    }
                }
                break;
            case 3:
                Integer num = (Integer) obj;
                ResultImagesFragment fragment4 = this.fragment;
                // Progress is applied only while y() is true; values that arrive otherwise are
                // dropped, not queued.
                if (ResultImagesFragment.getAdapterHolder(fragment4).y()) {
                    LoadingDialogFragment adapterHolderProperty2 = ResultImagesFragment.getAdapterHolder(fragment4);
                    K5.j_2.b(num);
                    adapterHolderProperty2.setProgress(num);
                }
                break;
            default:
                String str = (String) obj;
                ResultImagesFragment fragment5 = this.fragment;
                if (ResultImagesFragment.getAdapterHolder(fragment5).y()) {
                    // The title is set back to "Saving" on every message update.
                    ResultImagesFragment.getAdapterHolder(fragment5).setTitle("Saving");
                    LoadingDialogFragment adapterHolderProperty3 = ResultImagesFragment.getAdapterHolder(fragment5);
                    K5.j_2.b(str);
                    adapterHolderProperty3.setContent(str);
                }
                break;
        }
        return y5.j_2.a;
    }
}
