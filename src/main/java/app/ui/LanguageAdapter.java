/*
 * Shows a fixed list of languages as cards and highlights the one whose code matches
 * selectedLanguageCode. Clicking a card runs ClickHandler kind 1, which stores the card's code,
 * calls onLanguageSelected and redraws every card, so the highlight moves to the new choice. Cards
 * come from language_selection_card, whose root must be a MaterialCardView containing the title
 * and countryName text views.
 */
package app.ui;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.evvabex.easy.photo.compress.R;

import java.util.ArrayList;
import java.util.Arrays;

import com.evvabex.easy.photo.compress.databinding.LanguageSelectionCardBinding;

import kotlin.jvm.functions.Function1;

import language.LanguageCallback;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageAdapter extends RecyclerView.Adapter {
    /**
     * Seven LanguageModel entries built once in the constructor; their order is the display order.
     */
    public final ArrayList languages;
    public final Context context;
    public final Function1 onLanguageSelected;
    /**
     * Mutable: ClickHandler overwrites it on each tap before the list is redrawn.
     */
    public String selectedLanguageCode;

    /**
     * selectedLanguageCode is the code shown as selected at start; a code matching no entry highlights nothing.
     */
    public LanguageAdapter(Context context, String selectedLanguageCode, LanguageCallback languageCallback) {
        this.context = context;
        this.selectedLanguageCode = selectedLanguageCode;
        this.onLanguageSelected = languageCallback;
        LanguageModel[] languageModelArray = new LanguageModel[]{new LanguageModel("English", "en", "us", "United States"), new LanguageModel("Français", "fr", "fr", "France"), new LanguageModel("Portugue\u0302s", "pt", "br", "Brazil"), new LanguageModel("中文", "zh", "cn", "China"), new LanguageModel("Italiana", "it", "it", "Italy"), new LanguageModel("русский", "ru", "ru", "Russia"), new LanguageModel("हिंदी", "hi", "in", "India")};
        // Copied into an ArrayList so the result is a regular growable list rather than the
        // fixed-size view that Arrays.asList returns.
        this.languages = new ArrayList(Arrays.asList(languageModelArray));
    }

    @Override
    public final int getItemCount() {
        return this.languages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;

        Object object = this.languages.get(pos);
        Intrinsics.checkNotNullExpressionValue(object, "get(...)");

        LanguageModel languageModel = (LanguageModel) object;

        String string = this.selectedLanguageCode;
        // Null-safe comparison: a null or unknown code leaves every card unselected, while "fr"
        // highlights only the France card.
        boolean isSelected = Intrinsics.areEqual(string, languageModel.languageCode);

        LanguageSelectionCardBinding binding = languageViewHolder.binding;
        // Selected cards use the language_selected fill with no outline; all others are
        // transparent with a stroke width of 2 pixels.
        if (isSelected) {
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.language_selected));
            binding.cardView.setStrokeWidth(0);
        } else {
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(this.context, android.R.color.transparent));
            binding.cardView.setStrokeWidth(2);
        }

        binding.title.setText(languageModel.name);
        binding.countryName.setText(languageModel.countryName);
        ClickHandler clickHandler = new ClickHandler(this, 1, languageModel);
        binding.cardView.setOnClickListener(clickHandler);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        // Inflates with the parent's own context rather than the stored one.
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.language_selection_card, viewGroup, false);

        int viewId = R.id.countryName;
        MaterialCardView materialCardView = (MaterialCardView)view;

        // viewId is reassigned before each lookup so the exception names whichever ID failed.
        TextView countryNameView = (TextView)ViewBindings.findChildViewById(view, viewId);
        if (countryNameView != null) {
            TextView titleView = (TextView)ViewBindings.findChildViewById(view, viewId = R.id.title);
            if (titleView != null) {
                LanguageSelectionCardBinding cardViewsBinding = new LanguageSelectionCardBinding(materialCardView, (MaterialCardView)view, countryNameView, titleView);
                // The holder is built from the root view alone, so binding must be assigned here
                // before onBindViewHolder reads it.
                LanguageViewHolder languageViewHolder = new LanguageViewHolder(materialCardView);
                languageViewHolder.binding = cardViewsBinding;
                return languageViewHolder;
            }
        }
        // Reached when a lookup fails. viewId names the missing view: countryName if the first
        // lookup fails, title if the second does.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
