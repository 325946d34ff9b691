package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.databinding.DataBindingUtil (runtime not served): inflates a data-binding
 * layout and hands back its binding from the app's mapper or the mappers it depends on (the
 * generated androidx.databinding.DataBinderMapperImpl would name the app's mapper the same way).
 */
public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new com.evvabex.easy.photo.compress.DataBinderMapperImpl();

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, inflate returns the parent, so the parent is bound; the
        // library binds the newly added children instead.
        return (T) bind(sMapper, inflater.inflate(layoutId, parent, attachToParent), layoutId);
    }

    private static ViewDataBinding bind(DataBinderMapper mapper, View view, int layoutId) {
        ViewDataBinding binding = mapper.getDataBinder(view, layoutId);
        for (Object dependency : mapper.collectDependencies()) {
            if (binding == null) {
                binding = bind((DataBinderMapper) dependency, view, layoutId);
            }
        }
        return binding;
    }
}
