/*
 * Handles clicks for several views, picking the behaviour by kind: going back through an
 * interstitial and then ConvertFormatAction 5, opening the extra screen, launching the image
 * picker, and, for kind 3 or any other value, starting a conversion. The conversion path reads the
 * fragment's selectedImages and selectedFormat, posts the working state, and launches
 * ConvertImagesJob on the IO dispatcher in the view model's scope. It shares the converting flag
 * with SaveImagesCoroutine, which clears it after the results are stored, so only one job can run
 * at a time.
 */
package app.convert;

import com.evvabex.easy.photo.compress.R;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import ads.AdManager;

import navigation.NavigationHelper;

import types.ConvertFormat;
import types.ConvertState;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.evvabex.easy.photo.compress.ui.fragments.convert_image_format.ConvertFormatFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ConvertFormatClickListener implements View.OnClickListener {

    public final ConvertFormatFragment fragment;
    public final int kind;

    public ConvertFormatClickListener(ConvertFormatFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ConvertFormatFragment convertFormatFragment = fragment;
                // A null fragment throws here before any ad, navigation or picker call.
                Intrinsics.checkNotNullParameter(convertFormatFragment, "this$0");
                convertFormatFragment.showInterstitialAndRun(
                        AdManager.adConfig.getBack_from_mycompress_to_gallery(),
                        new ConvertFormatAction(convertFormatFragment, 5));
                break;
            }

            case 1: {
                ConvertFormatFragment convertFormatFragment = fragment;
                Intrinsics.checkNotNullParameter(convertFormatFragment, "this$0");
                NavigationHelper.navigate(
                        R.id.convertFormatFragment,
                        R.id.action_convertFormatFragment_to_extraFragment,
                        convertFormatFragment);
                break;
            }

            case 2: {
                ConvertFormatFragment convertFormatFragment = fragment;
                Intrinsics.checkNotNullParameter(convertFormatFragment, "this$0");
                convertFormatFragment.pickImageLauncher.launch("image/*");
                break;
            }

            default: {
                ConvertFormatFragment convertFormatFragment = fragment;
                Intrinsics.checkNotNullParameter(convertFormatFragment, "this$0");
                // An empty selection only shows a toast, and nothing is converted.
                if (!convertFormatFragment.selectedImages.isEmpty()) {
                    ConvertFormatViewModel viewModel =
                            (ConvertFormatViewModel) convertFormatFragment.convertViewModel.getValue();
                    // The job receives the fragment's own list object, not a copy.
                    ArrayList imageList = convertFormatFragment.selectedImages;
                    ConvertFormat format = convertFormatFragment.selectedFormat;
                    // If no format has been chosen, this throws before the state is changed or any
                    // job is launched.
                    Intrinsics.checkNotNullParameter(format, "convertFormat");
                    Intrinsics.checkNotNullParameter(imageList, "arrayListOfUri");

                    // WORDING is posted before the guard, so a repeated tap sends it again even
                    // while a conversion is running.
                    viewModel.state.setValue(ConvertState.WORDING);

                    // converting keeps a second job from starting. SaveImagesCoroutine clears it
                    // once the results are stored.
                    if (!viewModel.converting) {
                        viewModel.converting = true;
                        // The job runs on the IO dispatcher, off the main thread, and
                        // CoroutineStart.DEFAULT schedules it at once.
                        BuildersKt.launch(
                                ViewModelKt.getViewModelScope(viewModel),
                                Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                new ConvertImagesJob(viewModel, imageList, format, null));
                    }
                } else {
                    // requireContext throws if the fragment is not attached when the tap arrives.
                    Toast.makeText(convertFormatFragment.requireContext(), "Please add image", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
