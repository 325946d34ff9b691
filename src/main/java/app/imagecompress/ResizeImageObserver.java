/*
 * Reacts to values from ResizeImageFragment's observers and adapters, one behaviour per type given
 * at construction. Types 0 to 3 apply view-model data to the screen: the resolution list, the
 * progress title and percentage, and the convert state. The convert state drives the loading
 * dialog and, at the end, navigation to the result screen. Type 4 records a picked resolution as
 * the target size, and the default type remembers an image and asks the user to confirm its
 * removal.
 */
package app.imagecompress;

import ads.AdManager;

import android.util.Log;

import app.dialog.LoadingDialogFragment;
import app.dialog.ThemedDialogFragment;
import app.ui.ResolutionAdapter;

import binding.FragmentResizeImageBinding;

import com.evvabex.easy.photo.compress.models.ImageInfo;
import com.evvabex.easy.photo.compress.models.ResolutionModel;
import com.evvabex.easy.photo.compress.ui.fragments.resize_image_screen.ResizeImageFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import types.ConvertState;

public final class ResizeImageObserver extends Lambda implements Function1 {
    public final int type;
    public final ResizeImageFragment fragment;

    public ResizeImageObserver(ResizeImageFragment resizeImageFragment, int type) {
        super(1);
        this.type = type;
        this.fragment = resizeImageFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                // The list must hold at least one item because the first becomes the selected
                // resolution. An empty list throws IndexOutOfBoundsException.
                List list = (List) obj;
                ResolutionAdapter resolutionListAdapter = (ResolutionAdapter) this.fragment.resolutionAdapter.getValue();
                ArrayList arrayList = resolutionListAdapter.items;
                arrayList.clear();
                arrayList.addAll((Collection) list);
                resolutionListAdapter.selectedResolution = (ResolutionModel) arrayList.get(0);
                resolutionListAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            case 1: {
                String progressTitle = (String) obj;
                Log.d("CompressImageFragment", "observeViewModel: ProgressTitle " + progressTitle);
                ResizeImageFragment resizeImageFragment = this.fragment;
                // Updates reach only a loading dialog that is attached. Values arriving before it
                // shows or after it is dismissed are dropped.
                if (ResizeImageFragment.getLoadingDialog(resizeImageFragment).isAdded()) {
                    ResizeImageFragment.getLoadingDialog(resizeImageFragment).setTitle("Resizing");
                    LoadingDialogFragment loadingDialog = ResizeImageFragment.getLoadingDialog(resizeImageFragment);
                    loadingDialog.setContent(progressTitle);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Integer progressPercentage = (Integer) obj;
                Log.d("CompressImageFragment", "observeViewModel: ProgressPercentage " + progressPercentage);
                ResizeImageFragment resizeImageFragment = this.fragment;
                if (ResizeImageFragment.getLoadingDialog(resizeImageFragment).isAdded()) {
                    LoadingDialogFragment loadingDialog = ResizeImageFragment.getLoadingDialog(resizeImageFragment);
                    loadingDialog.setProgress(progressPercentage);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ConvertState convertState = (ConvertState) obj;
                int state;
                // A null state gives -1 and an ordinal past the first three gives 0; neither
                // matches a branch below, so nothing happens. Ordinal 0 only logs, ordinal 1 shows
                // the loading dialog, and ordinal 2 navigates and then closes the dialog.
                if (convertState == null) {
                    state = -1;
                } else {
                    state = ConvertStateSwitchMap.$SwitchMap$state$ConvertState[convertState.ordinal()];
                }
                if (state != 1) {
                    ResizeImageFragment resizeImageFragment = this.fragment;
                    if (state != 2) {
                        if (state == 3) {
                            AdManager.adConfig.getGo_compress_to_result();
                            // This is ResizeImageCallbacks type 3, which sums the selection's
                            // sizes and navigates with the bundle.
                            Function0 navigateToResult = new ResizeImageCallbacks(resizeImageFragment, 3);
                            // The flag f_navigate_after_dismiss decides whether navigation runs
                            // before or after the interstitial settings below are read. When the
                            // flag returns the same value both times, navigation runs exactly
                            // once.
                            if (!AdManager.isEnabled("f_navigate_after_dismiss")) {
                                try {
                                    // A failure in navigation is printed and swallowed, so the
                                    // loading dialog below is still dismissed.
                                    navigateToResult.invoke();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            AdManager.isEnabled("a_main_ad_access");
                            Integer.parseInt(AdManager.getString("g_interstitial_count"));
                            AdManager.getString("d_all_interstitial_id_high");
                            AdManager.getString("d_all_interstitial_id_medium");
                            AdManager.getString("d_all_interstitial_id_low");
                            AdManager.adFloors.getAll_interstitial_h();
                            AdManager.adFloors.getAll_interstitial_m();
                            AdManager.adFloors.getAll_interstitial_l();
                            AdManager.isEnabled("f_load_interstitial_after_dismiss");
                            if (AdManager.isEnabled("f_navigate_after_dismiss")) {
                                try {
                                    navigateToResult.invoke();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            Lazy loadingDialogLazy = resizeImageFragment.loadingDialog;
                            if (((LoadingDialogFragment) loadingDialogLazy.getValue()).isAdded()) {
                                ((LoadingDialogFragment) loadingDialogLazy.getValue()).dismiss();
                            }
                        }
                    } else {
                        LoadingDialogFragment loadingDialog = ResizeImageFragment.getLoadingDialog(resizeImageFragment);
                        // Same guard as the other dialogs: a repeated state while the dialog is
                        // attached does nothing.
                        if (!loadingDialog.isAdded() && !loadingDialog.isVisible()) {
                            ResizeImageFragment.getLoadingDialog(resizeImageFragment).show(resizeImageFragment.getParentFragmentManager(), ResizeImageFragment.getLoadingDialog(resizeImageFragment).getTag());
                        }
                    }
                } else {
                    Log.d("CompressImageFragment", "observeViewModel: Ideal");
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ResolutionModel resolutionModel = (ResolutionModel) obj;
                ResizeImageFragment resizeImageFragment = this.fragment;
                FragmentResizeImageBinding resizeBinding = resizeImageFragment.binding;
                // Overwrites whatever ResizeImageStateHandler stored from the conversion dialog,
                // so the last pick of either kind becomes the target size.
                resizeImageFragment.averageHeight = Integer.valueOf(resolutionModel.getHeight());
                resizeImageFragment.averageWidth = Integer.valueOf(resolutionModel.getWidth());
                return Unit.INSTANCE;
            }
            default: {
                ImageInfo imageInfo = (ImageInfo) obj;
                ResizeImageFragment resizeImageFragment = this.fragment;
                // Stored before the dialog shows because its confirm action, ResizeImageCallbacks
                // type 0, reads this field to know which image to drop.
                resizeImageFragment.imageInfo = imageInfo;
                Lazy removeDialog = resizeImageFragment.removeDialog;
                ThemedDialogFragment themedDialogFragment = (ThemedDialogFragment) removeDialog.getValue();
                // Shown only when not already attached, since showing an added dialog fragment
                // again throws.
                if (!themedDialogFragment.isAdded() && !themedDialogFragment.isVisible()) {
                    ((ThemedDialogFragment) removeDialog.getValue()).show(resizeImageFragment.getParentFragmentManager(), ((ThemedDialogFragment) removeDialog.getValue()).getTag());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
