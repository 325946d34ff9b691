/*
 * Inflates the crop screen's data binding lazily, on the first read of a delegated fragment
 * property, and caches it for later reads.
 */
package delegates;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.evvabex.easy.photo.compress.R;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * A fragment's data binding, inflated on first read and kept. kind is R8's merge index: 0 is the
 * crop screen's fragment_image_crop.
 */
public final class ViewBindingDelegate implements ReadOnlyProperty<Fragment, ViewDataBinding> {
    /**
     * Cached on the first read and returned on every later read; nothing here clears it.
     */
    private ViewDataBinding binding;

    public ViewBindingDelegate(int kind) {
    }

    @Override
    public ViewDataBinding getValue(Fragment fragment, KProperty property) {
        if (binding == null) {
            // attachToParent is false, so the inflated view is not added to the fragment's view.
            // getView may return null before onCreateView, and inflate accepts that as a null
            // parent.
            binding = DataBindingUtil.inflate(fragment.getLayoutInflater(), R.layout.fragment_image_crop, (ViewGroup) fragment.getView(), false);
        }
        return binding;
    }
}
