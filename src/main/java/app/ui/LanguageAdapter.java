package app.ui;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.evvabex.easy.photo.compress.R;

import java.util.ArrayList;

import arrays.ArrayWrapper;

import cards.CardViewsBinding;

import compat.ColorLookup;

import functional.UnaryFunction;

import language.LanguageCallback;

import lookup.ViewFinder;

import runtime.Checks;

/**
 * Fixed list of seven languages; the highlight is decided by language code alone.
 */
public final class LanguageAdapter extends RecyclerAdapter {
    public final ArrayList languages;
    public final Context context;
    public final UnaryFunction onLanguageSelected;
    public String selectedLanguageCode;

    /**
     * str is the code shown as selected at start; a code matching no entry highlights nothing.
     */
    public LanguageAdapter(Context context, String str, LanguageCallback languageCallback) {
        this.context = context;
        this.selectedLanguageCode = str;
        this.onLanguageSelected = languageCallback;
        // Array order is the display order.
        LanguageModel[] languageModelArray = new LanguageModel[]{new LanguageModel("English", "en", "us", "United States"), new LanguageModel("Français", "fr", "fr", "France"), new LanguageModel("Portugue\u0302s", "pt", "br", "Brazil"), new LanguageModel("中文", "zh", "cn", "China"), new LanguageModel("Italiana", "it", "it", "Italy"), new LanguageModel("русский", "ru", "ru", "Russia"), new LanguageModel("हिंदी", "hi", "in", "India")};
        // new ArrayList copies the elements, giving a resizable list.
        this.languages = new ArrayList(new ArrayWrapper(languageModelArray, true));
    }

    @Override
    public final int getItemCount() {
        return this.languages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, final int pos) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;

        Object object = this.languages.get(pos);
        Checks.checkExpression("get(...)", object);

        LanguageModel languageModel = (LanguageModel) object;

        String string = this.selectedLanguageCode;
        // Only the code is compared, not the whole model.
        boolean isSelected = Checks.areEqual(string, languageModel.languageCode);

        CardViewsBinding binding = languageViewHolder.binding;
        // The selected card is filled with no stroke; others are transparent with a 2-pixel
        // stroke.
        if (isSelected) {
            ((MaterialCardView)binding.cardView).setCardBackgroundColor(ColorLookup.getColor(this.context, 2131034238));
            ((MaterialCardView)binding.cardView).setStrokeWidth(0);
        } else {
            ((MaterialCardView)binding.cardView).setCardBackgroundColor(ColorLookup.getColor(this.context, android.R.color.transparent));
            ((MaterialCardView)binding.cardView).setStrokeWidth(2);
        }

        ((TextView)binding.primaryView).setText(languageModel.name);
        ((TextView)binding.secondaryView).setText(languageModel.countryName);
        // Each bind installs a new listener holding this item.
        ClickHandler clickHandler = new ClickHandler(this, 1, languageModel);
        ((MaterialCardView)binding.cardView).setOnClickListener(clickHandler);
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Checks.checkParameter("parent", viewGroup);

        // Inflated with the parent's context rather than the stored one.
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(R.layout.language_selection_card, viewGroup, false);

        int cn = R.id.countryName;
        MaterialCardView materialCardView = (MaterialCardView)view;

        // cn is reassigned before each lookup so the exception names whichever ID failed.
        TextView textView2 = (TextView)ViewFinder.findChildViewById(view, cn);
        if (textView2 != null) {
            TextView textView3 = (TextView)ViewFinder.findChildViewById(view, cn = R.id.title);
            if (textView3 != null) {
                CardViewsBinding cardViewsBinding = new CardViewsBinding(materialCardView, (MaterialCardView)view, textView2, textView3);
                // The holder is built on the card and its binding attached afterwards.
                LanguageViewHolder languageViewHolder = new LanguageViewHolder(materialCardView);
                languageViewHolder.binding = cardViewsBinding;
                return languageViewHolder;
            }
        }
        String resourceName = view.getResources().getResourceName(cn);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
