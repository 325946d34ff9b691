/*
 * Turns values emitted for the convert screen into updates on the owning ConvertFormatFragment:
 * the selected-format label, the loading dialog's title and progress, the confirm dialog for a
 * tapped image, and the loading dialog and interstitial flow for each conversion state. One class
 * serves every stream. The kind passed at construction picks the branch invoke runs, so an
 * instance must observe only the stream whose value type that branch casts p1 to. Each branch
 * reads or writes state on the shared fragment, such as its binding, selectedImages or its lazily
 * built dialogs.
 */
package app.convert;

import com.evvabex.easy.photo.compress.R;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ads.AdManager;

import databinding.ConvertFormatBinding;

import app.dialog.LoadingDialogFragment;
import app.dialog.ThemedDialogFragment;

import androidx.fragment.app.Fragment;

import conversion.FormatOption;

import types.ConvertFormat;
import types.ConvertState;

import android.util.Log;
import android.widget.TextView;

import com.evvabex.easy.photo.compress.models.ImageInfo;
import com.evvabex.easy.photo.compress.ui.fragments.convert_image_format.ConvertFormatFragment;

/**
 * One observer class for several live values. kind 0 handles the chosen format, 1 the title, 2 the
 * percentage, 4 a tapped image, and any other value the conversion state. It always returns the unit value.
 */
public final class ConvertFormatObserver extends Lambda implements Function1 {

    public final int kind;
    public final ConvertFormatFragment fragment;

    /**
     * super(1) declares the Lambda's arity as one, matching the single value invoke accepts.
     */
    public ConvertFormatObserver(ConvertFormatFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                FormatOption formatOption = (FormatOption) p1;
                Intrinsics.checkNotNullParameter(formatOption, "it");
                // valueOf needs the option title to spell a ConvertFormat constant exactly; any
                // other title throws IllegalArgumentException before the label is touched.
                fragment.selectedFormat = ConvertFormat.valueOf(formatOption.title);
                TextView formatText = null;
                ConvertFormatBinding binding = fragment.binding;
                // With no binding, only selectedFormat changes and the label keeps its old text.
                if (binding != null) {
                    formatText = binding.formatText;
                }
                if (formatText != null) {
                    // The resource receives the selected image count as text and then the title,
                    // so three selected images give "3" as its first argument.
                    formatText.setText(fragment.getString(R.string.selected_images_option, String.valueOf(fragment.selectedImages.size()), formatOption.title));
                }
                break;
            }
            case 1: {
                String title = (String) p1;
                Log.d("CompressImageFragment", "observeViewModel: ProgressTitle " + title);
                ConvertFormatFragment fragmentVar = fragment;
                // The loading dialog is updated only when isAdded() is true. Otherwise the title is
                // dropped.
                if (ConvertFormatFragment.getLoadingDialog(fragmentVar).isAdded()) {
                    // The heading is always the fixed word, and the emitted value becomes the body
                    // text.
                    ConvertFormatFragment.getLoadingDialog(fragmentVar).setTitle("Converting");
                    LoadingDialogFragment loadingDialog = ConvertFormatFragment.getLoadingDialog(fragmentVar);
                    // A null title throws NullPointerException here rather than reaching
                    // setContent.
                    Intrinsics.checkNotNull(title);
                    loadingDialog.setContent(title);
                }
                break;
            }
            case 2: {
                Integer percentage = (Integer) p1;
                Log.d("CompressImageFragment", "observeViewModel: ProgressPercentage " + percentage);
                ConvertFormatFragment fragmentVar2 = fragment;
                if (ConvertFormatFragment.getLoadingDialog(fragmentVar2).isAdded()) {
                    LoadingDialogFragment loadingDialog = ConvertFormatFragment.getLoadingDialog(fragmentVar2);
                    // As in the title branch, a null percentage throws before setProgress is
                    // called.
                    Intrinsics.checkNotNull(percentage);
                    loadingDialog.setProgress(percentage);
                }
                break;
            }
            case 4: {
                // A tapped image is held for ConvertFormatAction 1, which the confirm dialog runs.
                fragment.imageInfo = (ImageInfo) p1;
                // getValue builds the confirm dialog on first use and returns the same instance
                // afterwards.
                ThemedDialogFragment confirmDialog = (ThemedDialogFragment) fragment.confirmDialog.getValue();
                // Both checks keep a second tap from showing the dialog while it is already added.
                if (!confirmDialog.isAdded() && !confirmDialog.isVisible()) {
                    confirmDialog.show(fragment.getParentFragmentManager(), confirmDialog.getTag());
                }
                break;
            }
            default: {
                ConvertState compressState = (ConvertState) p1;
                int stateCase;
                if (compressState == null) {
                    // -1 matches none of the branches below, so a null state does nothing.
                    stateCase = -1;
                } else {
                    // CASES turns ordinals into branches. 1 is only logged, 2 may call show, and 3
                    // runs the ad, then action 3, then closes the dialog if isAdded() holds.
                    stateCase = ConvertStateSwitchMap.CASES[compressState.ordinal()];
                }
                if (stateCase != 1) {
                    ConvertFormatFragment fragmentVar3 = fragment;
                    if (stateCase != 2) {
                        if (stateCase == 3) {
                            // Action 3 is handed over, not run here, so the dismissal check below
                            // follows as soon as showInterstitialAndRun returns.
                            fragmentVar3.showInterstitialAndRun(AdManager.adConfig.getGo_compress_to_result(),
                                    new ConvertFormatAction(fragmentVar3, 3));
                            // Going through the Lazy creates the dialog if needed; a dialog that
                            // is not added is left alone.
                            Lazy loadingDialogLazy = fragmentVar3.loadingDialog;
                            if (((LoadingDialogFragment) loadingDialogLazy.getValue()).isAdded()) {
                                ((LoadingDialogFragment) loadingDialogLazy.getValue()).dismiss();
                            }
                        }
                    } else {
                        Fragment dialog = ConvertFormatFragment.getLoadingDialog(fragmentVar3);
                        // Throws if getLoadingDialog returned null, before isAdded is reached.
                        Intrinsics.checkNotNullParameter(dialog, "fragment");
                        // show is called only when both isAdded() and isVisible() are false, so repeated state 2
                        // emissions do not call it again.
                        if (!dialog.isAdded() && !dialog.isVisible()) {
                            ConvertFormatFragment.getLoadingDialog(fragmentVar3).show(
                                    fragmentVar3.getParentFragmentManager(),
                                    ConvertFormatFragment.getLoadingDialog(fragmentVar3).getTag());
                        }
                    }
                } else {
                    Log.d("CompressImageFragment", "observeViewModel: Ideal");
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
