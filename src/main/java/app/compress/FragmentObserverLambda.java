/*
 * Reacts to the compress fragment's data, and $id picks the handler. Case 0 takes a progress
 * message String and case 1 a percentage Integer, and both go to the loading dialog. Case 2 takes
 * a ConvertState and either opens the loading dialog or moves to the result screen and closes it.
 * Any other id takes an ImageInfo, records it as the fragment's selected image and opens the
 * remove dialog. Cases 0 to 2 take the same types that CompressViewModel's message, percentage and
 * state LiveData carry. ImageListLambda case 4 gives id 3 to the image adapter. Every call returns
 * Unit.
 */
package app.compress;

import android.util.Log;

import ads.AdManager;
import app.dialog.LoadingDialogFragment;
import app.dialog.ThemedDialogFragment;
import types.ConvertState;

import com.evvabex.easy.photo.compress.models.ImageInfo;
import com.evvabex.easy.photo.compress.ui.fragments.compress_image_screen.CompressImageFragment;

import androidx.fragment.app.DialogFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentObserverLambda extends Lambda implements Function1 {
    public final int $id;
    public final CompressImageFragment fragment;

    public FragmentObserverLambda(CompressImageFragment fragment, int id) {
        super(1);
        this.$id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0: {
                String value = (String) obj;
                String tag = "CompressImageFragment";
                Log.d(tag, "observeViewModel: ProgressTitle " + value);
                // Messages that arrive before the dialog is added are lost; the dialog shows only
                // the ones that come after it opens.
                boolean added = CompressImageFragment.getLoadingDialog(fragment).isAdded();
                // The dialog is updated only while it is added; otherwise the value is only logged.
                if (added) {
                    // The title is set to the same fixed text on every message.
                    CompressImageFragment.getLoadingDialog(fragment).setTitle("Compressing");
                    CompressImageFragment.getLoadingDialog(fragment).setContent(value);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Integer percentage = (Integer) obj;
                String tag = "CompressImageFragment";
                Log.d(tag, "observeViewModel: ProgressPercentage " + percentage);
                boolean added = CompressImageFragment.getLoadingDialog(fragment).isAdded();
                if (added) {
                    CompressImageFragment.getLoadingDialog(fragment).setProgress(percentage.intValue());
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ConvertState convertState = (ConvertState) obj;
                // SwitchMapHolder turns the ordinal into a 1-based case number. A null state gives
                // -1, and an ordinal the map leaves at 0 falls to default, so neither does
                // anything.
                int i = convertState == null ? -1 : SwitchMapHolder.$SwitchMap$app$state$ConvertState[convertState.ordinal()];
                switch (i) {
                    // The first constant, ordinal 0, is only logged.
                    case 1: {
                        String tag = "CompressImageFragment";
                        Log.d(tag, "observeViewModel: Ideal");
                        break;
                    }
                    case 2: {
                        DialogFragment loadingDialog = CompressImageFragment.getLoadingDialog(fragment);
                        Intrinsics.checkNotNullParameter(loadingDialog, "fragment");
                        // This is ordinal 1; show runs only when isAdded() and isVisible() are both false.
                        if (!loadingDialog.isAdded() && !loadingDialog.isVisible()) {
                            CompressImageFragment.getLoadingDialog(fragment).show(fragment.getParentFragmentManager(), CompressImageFragment.getLoadingDialog(fragment).getTag());
                        }
                        break;
                    }
                    case 3: {
                        // This is ordinal 2: result navigation is queued behind the interstitial
                        // first, then the loading dialog is closed if it is added.
                        ImageListLambda imageListLambda = new ImageListLambda(fragment, 2);
                        // ImageListLambda 2 builds the result bundle from the selected images and
                        // navigates to the result screen.
                        fragment.showInterstitialThen(AdManager.adConfig.getGo_compress_to_result(), imageListLambda);
                        Lazy loadingDialogLazy = fragment.loadingDialog$delegate;
                        boolean added = ((LoadingDialogFragment) loadingDialogLazy.getValue()).isAdded();
                        if (added) {
                            ((LoadingDialogFragment) loadingDialogLazy.getValue()).dismiss();
                        }
                        break;
                    }
                    default:
                        break;
                }
                return Unit.INSTANCE;
            }
            default: {
                ImageInfo it = (ImageInfo) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // ImageListLambda case 0 later removes this image, and its case 1 builds a
                // ThemedDialogFragment that is wired to that removal.
                fragment.selectedImage = it;
                final Lazy removeDialogLazy = fragment.removeDialog$delegate;
                DialogFragment removeDialog = (ThemedDialogFragment) removeDialogLazy.getValue();
                Intrinsics.checkNotNullParameter(removeDialog, "fragment");
                // show runs only when isAdded() and isVisible() are both false.
                if (!removeDialog.isAdded() && !removeDialog.isVisible()) {
                    ((ThemedDialogFragment) removeDialogLazy.getValue()).show(fragment.getParentFragmentManager(), ((ThemedDialogFragment) removeDialogLazy.getValue()).getTag());
                }
                return Unit.INSTANCE;
            }
        }
    }

}
