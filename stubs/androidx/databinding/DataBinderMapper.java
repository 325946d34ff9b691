package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for androidx.databinding.DataBinderMapper (runtime not served): a module's map from
 * layout id to binding, and the mappers of the modules it depends on.
 */
public abstract class DataBinderMapper {
    /**
     * Unlike the library's version, there is no DataBindingComponent parameter.
     */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    public List collectDependencies() {
        return Collections.emptyList();
    }
}
