package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/** Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (not served): setText only. */
public class TextViewBindingAdapter {
    /** Sets the text only when it differs from what the view shows. */
    public static void setText(TextView view, CharSequence text) {
        // Spans are ignored here, unlike the library.
        if (!TextUtils.equals(text, view.getText())) {
            view.setText(text);
        }
    }
}
