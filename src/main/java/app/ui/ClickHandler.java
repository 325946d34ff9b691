/*
 * Runs one of five click actions chosen by kind, casting owner and payload to the types that
 * action needs. Kinds 0 and 2 make a row the selection of a ResolutionAdapter. Kind 1 picks a
 * language in LanguageAdapter, kind 3 forwards an image to ImageListAdapter's callback, and any
 * other kind reads width and height from a dialog's two inputs. A kind paired with the wrong
 * objects fails with ClassCastException when the view is clicked.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evvabex.easy.photo.compress.models.ImageInfo;
import com.evvabex.easy.photo.compress.models.ResolutionModel;

import app.dialog.ConversionDialogFragment;

import conversion.FormatOption;

import kotlin.jvm.internal.Intrinsics;

import views.InputPairBinding;

public final class ClickHandler implements View.OnClickListener {
    public final Object owner;
    public final Object payload;
    // selects which adapter or dialog action this listener performs
    public final int kind;

    /**
     * Used by ResolutionAdapter rows: the adapter is stored as payload, so owner must be that
     * row's item.
     */
    public ClickHandler(Object owner, RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = adapter;
    }

    public ClickHandler(Object owner, int kind, Object payload) {

        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                FormatOption formatOption = (FormatOption) owner;
                Intrinsics.checkNotNullParameter(formatOption, "$resolutionModel");
                ResolutionAdapter resolutionAdapter = (ResolutionAdapter) payload;
                Intrinsics.checkNotNullParameter(resolutionAdapter, "this$0");
                // The flag is set and selectedResolution is replaced before notifyDataSetChanged,
                // so every row is rebound against the new selection and the previous highlight
                // clears.
                formatOption.selected = true;
                resolutionAdapter.selectedResolution = formatOption;
                resolutionAdapter.onResolutionSelected.invoke(formatOption);
                resolutionAdapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                LanguageAdapter languageAdapter = (LanguageAdapter) owner;
                Intrinsics.checkNotNullParameter(languageAdapter, "this$0");
                LanguageModel languageModel = (LanguageModel) payload;
                Intrinsics.checkNotNullParameter(languageModel, "$item");
                // notifyDataSetChanged rebinds every card against the stored code, which moves the
                // highlight to this language.
                languageAdapter.selectedLanguageCode = languageModel.languageCode;
                languageAdapter.onLanguageSelected.invoke(languageModel);
                languageAdapter.notifyDataSetChanged();
                return;
            }
            case 2: {
                ResolutionModel resolutionModel = (ResolutionModel) owner;
                Intrinsics.checkNotNullParameter(resolutionModel, "$resolutionModel");
                ResolutionAdapter resolutionModelAdapter = (ResolutionAdapter) payload;
                Intrinsics.checkNotNullParameter(resolutionModelAdapter, "this$0");
                // Same sequence as kind 0, applied to a ResolutionModel through its setter.
                resolutionModel.setSelected(true);
                resolutionModelAdapter.selectedResolution = resolutionModel;
                resolutionModelAdapter.onResolutionSelected.invoke(resolutionModel);
                resolutionModelAdapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                ImageListAdapter imageListAdapter = (ImageListAdapter) owner;
                Intrinsics.checkNotNullParameter(imageListAdapter, "this$0");
                ImageInfo imageInfo = (ImageInfo) payload;
                Intrinsics.checkNotNullParameter(imageInfo, "$item");
                // Only forwards the tapped image; this branch changes no state and redraws
                // nothing.
                imageListAdapter.onImageClicked.invoke(imageInfo);
                return;
            }
            default: {
                ConversionDialogFragment conversionDialogFragment = (ConversionDialogFragment) owner;
                Intrinsics.checkNotNullParameter(conversionDialogFragment, "this$0");
                InputPairBinding views = (InputPairBinding) payload;
                Intrinsics.checkNotNullParameter(views, "$this_run");
                EditText widthInput = views.firstInput;
                String widthText = widthInput.getText().toString();
                // If either box is empty, non-numeric or beyond int range, parseInt throws and the
                // click ends with no callback and the dialog still open. For example, with width
                // 640 and an empty height, the second parse fails before onConfirm runs.
                try {
                    Integer width = Integer.parseInt(widthText);
                    EditText heightInput = views.secondInput;
                    String heightText = heightInput.getText().toString();
                    Integer height = Integer.parseInt(heightText);

                    // onConfirm receives both numbers before dismiss runs.
                    conversionDialogFragment.onConfirm.invoke(width, height);

                    conversionDialogFragment.dismiss();
                } catch (NumberFormatException e) {
                    return;
                }
                return;
            }
        }
    }
}
