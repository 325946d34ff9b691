/*
 * A data binding with no bound expressions. executeBindings only clears dirtyFlags, and
 * hasPendingBindings reports whether any flag is set. Both run under the instance lock, so a check
 * and a clear never interleave across threads.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/** Data binding of activity_croppy (generated code, written by hand): a frame with nothing bound. */
public class ActivityCroppyBinding extends ViewDataBinding {
    public final FrameLayout rootLayout;
    public long dirtyFlags;

    public ActivityCroppyBinding(View root, FrameLayout rootLayout) {
        super(root);
        this.rootLayout = rootLayout;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
