/*
 * Called with the tapped list item. It keeps only the item's language code on the fragment and
 * returns Unit.
 */
package language;

import com.evvabex.easy.photo.compress.ui.fragments.language_screen.LanguageFragment;

import app.ui.LanguageModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Records the tapped language as the language screen's choice (applied by its "next" button). */
public final class LanguageCallback implements Function1<Object, Unit> {
    public final LanguageFragment fragment;

    public LanguageCallback(LanguageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object language) {
        // An argument that is not a LanguageModel throws ClassCastException here, and a null
        // argument throws NullPointerException.
        fragment.selectedLanguage = ((LanguageModel) language).languageCode;
        return Unit.INSTANCE;
    }
}
