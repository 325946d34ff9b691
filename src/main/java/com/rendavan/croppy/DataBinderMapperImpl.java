/*
 * Maps layout ids to data-binding classes for the one layout it knows, item_aspect_ratio, and
 * declares the base adapters mapper as a dependency so other layouts can be resolved there.
 */
package com.rendavan.croppy;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.evvabex.easy.photo.compress.R;

import app.ui.adapter.AspectRatioItemBinding;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ITEMASPECTRATIO = 1;
    /**
     * Maps the framework layout id to the private id 1; SparseIntArray.get returns 0 for unknown
     * keys, so 0 means the layout is not handled here.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_aspect_ratio, LAYOUT_ITEMASPECTRATIO);
    }

    @Override
    public final List collectDependencies() {
        ArrayList result = new ArrayList(1);

        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());

        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        int internalLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Unknown layouts fall through to null, leaving the dependency mappers to handle them.
        if (internalLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null)
                throw new RuntimeException("view must have a tag");
            if (internalLayoutId == LAYOUT_ITEMASPECTRATIO) {
                // The root view's tag must be exactly layout/item_aspect_ratio_0; any other tag
                // raises IllegalArgumentException instead of binding to the wrong layout.
                if (!"layout/item_aspect_ratio_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_aspect_ratio is invalid. Received: " + tag);
                }
                return new AspectRatioItemBinding(view);
            }
        }

        return null;
    }

}
