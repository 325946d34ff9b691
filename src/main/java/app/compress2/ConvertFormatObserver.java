package app.compress2;

import J5.l_2;

import K5.k_2;

import ads.AdManager;

import databinding.ConvertFormatBinding;

import app.dialog.LoadingDialogFragment;

import m0.v_2;

import model.ConvertProgress;

import types.ConvertState;

import y5.h;

import android.util.Log;
import android.widget.TextView;

import com.evvabex.easy.photo.compress.ui.fragments.convert_image_format.ConvertFormatFragment;

/**
 * One observer class for several live values. kind 0 handles progress labels, 1 the title, 2 the
 * percentage, and any other value the conversion state. It always returns the unit value.
 */
public final class ConvertFormatObserver extends k_2 implements l_2 {

    public final int kind;
    public final ConvertFormatFragment fragment;

    public ConvertFormatObserver(ConvertFormatFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object m(Object p1) {
        switch (kind) {
            case 0: {
                ConvertProgress convertProgress = (ConvertProgress) p1;
                K5.j_2.e("it", convertProgress);
                TextView textView0 = null;
                ConvertFormatBinding binding = fragment.binding;
                // The binding can be null once the view is gone. The update is then dropped.
                if (binding != null) {
                    textView0 = binding.infoText;
                }
                if (textView0 != null) {
                    textView0.setText(fragment.r(2131951702, String.valueOf(fragment.selectedImages.size()), convertProgress.label));
                }
                break;
            }
            case 1: {
                String str = (String) p1;
                Log.d("CompressImageFragment", "observeViewModel: ProgressTitle " + str);
                ConvertFormatFragment fragmentVar = fragment;
                // The loading dialog is updated only when y() is true. Otherwise the title is
                // dropped.
                if (ConvertFormatFragment.getImageAdapter(fragmentVar).y()) {
                    ConvertFormatFragment.getImageAdapter(fragmentVar).setTitle("Converting");
                    LoadingDialogFragment viewModelBase = ConvertFormatFragment.getImageAdapter(fragmentVar);
                    K5.j_2.b(str);
                    viewModelBase.setContent(str);
                }
                break;
            }
            case 2: {
                Integer num2 = (Integer) p1;
                Log.d("CompressImageFragment", "observeViewModel: ProgressPercentage " + num2);
                ConvertFormatFragment fragmentVar2 = fragment;
                if (ConvertFormatFragment.getImageAdapter(fragmentVar2).y()) {
                    LoadingDialogFragment viewModelBase2 = ConvertFormatFragment.getImageAdapter(fragmentVar2);
                    K5.j_2.b(num2);
                    viewModelBase2.setProgress2(num2);
                }
                break;
            }
            default: {
                ConvertState compressState = (ConvertState) p1;
                int stateCase;
                // A null state maps to -1, so it matches none of the branches.
                if (compressState == null) {
                    stateCase = -1;
                } else {
                    // CASES turns ordinals into branches. 1 is only logged, 2 may call e0, and 3
                    // runs the ad, then action 3, then closes the dialog if y() holds.
                    stateCase = ConvertStateSwitchMap.CASES[compressState.ordinal()];
                }
                if (stateCase != 1) {
                    ConvertFormatFragment fragmentVar3 = fragment;
                    if (stateCase != 2) {
                        if (stateCase == 3) {
                            fragmentVar3.runAfterAd(AdManager.config.getGo_compress_to_result(),
                                    new ConvertFormatAction(fragmentVar3, 3));
                            h lazyVar = fragmentVar3.imageAdapter;
                            if (((LoadingDialogFragment) lazyVar.getValue()).y()) {
                                ((LoadingDialogFragment) lazyVar.getValue()).a0(false, false);
                            }
                        }
                    } else {
                        v_2 dialog = ConvertFormatFragment.getImageAdapter(fragmentVar3);
                        K5.j_2.e("fragment", dialog);
                        // e0 is called only when both y() and v() are false, so repeated state 2
                        // emissions do not call it again.
                        if (!dialog.y() && !dialog.v()) {
                            ConvertFormatFragment.getImageAdapter(fragmentVar3).e0(
                                    fragmentVar3.m(),
                                    ConvertFormatFragment.getImageAdapter(fragmentVar3).I);
                        }
                    }
                } else {
                    Log.d("CompressImageFragment", "observeViewModel: Ideal");
                }
                break;
            }
        }
        return y5.j_2.a;
    }
}
