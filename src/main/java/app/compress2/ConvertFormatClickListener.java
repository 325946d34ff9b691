package app.compress2;

import U5.F_2;
import U5.x_2;

import ads.AdManager;

import navigation.NavigationHelper;

import types.ConvertFormat;
import types.ConvertState;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.O_2;

import com.evvabex.easy.photo.compress.ui.fragments.convert_image_format.ConvertFormatFragment;

import java.util.ArrayList;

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
                K5.j_2.e("this$0", convertFormatFragment);
                convertFormatFragment.runAfterAd(
                        AdManager.config.getBack_from_mycompress_to_gallery(),
                        new ConvertFormatAction(convertFormatFragment, 5));
                break;
            }

            case 1: {
                ConvertFormatFragment convertFormatFragment = fragment;
                K5.j_2.e("this$0", convertFormatFragment);
                NavigationHelper.navigate(
                        2131296461,
                        2131296322,
                        convertFormatFragment);
                break;
            }

            case 2: {
                ConvertFormatFragment convertFormatFragment = fragment;
                K5.j_2.e("this$0", convertFormatFragment);
                convertFormatFragment.activityLauncher.a("image/*");
                break;
            }

            default: {
                ConvertFormatFragment convertFormatFragment = fragment;
                K5.j_2.e("this$0", convertFormatFragment);
                // An empty selection only shows a toast, and nothing is converted.
                if (!convertFormatFragment.selectedImages.isEmpty()) {
                    ConvertFormatViewModel viewModel =
                            (ConvertFormatViewModel) convertFormatFragment.convertViewModel.getValue();
                    ArrayList imageList = convertFormatFragment.selectedImages;
                    ConvertFormat format = convertFormatFragment.selectedFormat;
                    K5.j_2.e("convertFormat", format);
                    K5.j_2.e("arrayListOfUri", imageList);

                    // WORDING is posted before the guard, so a repeated tap sends it again even
                    // while a conversion is running.
                    viewModel.wording.f(ConvertState.WORDING);

                    // converting keeps a second job from starting. SaveImagesCoroutine clears it
                    // once the results are stored.
                    if (!viewModel.converting) {
                        viewModel.converting = true;
                        x_2.k(
                                O_2.i(viewModel),
                                F_2.b,
                                new CompressImagesContinuation(viewModel, imageList, format, null),
                                2);
                    }
                } else {
                    Toast.makeText(convertFormatFragment.U(), "Please add image", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
