/*
 * Resolves data-binding objects for two of the app's layouts. A layout resource ID is first turned
 * into a small internal number through LAYOUT_IDS. The root view's tag is then checked against the
 * layout string that branch expects, and the child views are gathered with
 * ViewDataBinding.mapBindings before the matching binding class is built. Each new binding is
 * stored on its root view under R.id.dataBinding and asked to rebind. Layouts that belong to the
 * two library mappers from collectDependencies are left to those mappers.
 */
package com.evvabex.easy.photo.compress;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evvabex.easy.photo.compress.ui.fragments.crop_image_screen.cropview.CropView;
import com.rendavan.croppy.AspectRatioRecyclerView;

import databinding.ActivityCroppyBinding;
import databinding.FragmentImageCropBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource IDs, and the values 1 and 2 pick the switch branch in getDataBinder;
   * SparseIntArray.get gives 0 for a key that was never put, which the method treats as not
   * handled.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(2);

  static {
    LAYOUT_IDS.put(R.layout.activity_croppy, 1);
    LAYOUT_IDS.put(R.layout.fragment_image_crop, 2);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two dependent mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.rendavan.croppy.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    // For example, an ID that is not put in the static block gives 0 here, so the method skips
    // straight to returning null.
    int internalLayoutId = LAYOUT_IDS.get(layoutId);
    if(internalLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        // A root with no tag cannot be checked against the expected layout string, so it is
        // rejected instead of being bound.
        throw new RuntimeException("view must have a tag");
      }
      switch(internalLayoutId) {
        case  1: {
          if ("layout/activity_croppy_0".equals(tag)) {
            Object[] bindings = new Object[1];
            // Slot 0 receives the root FrameLayout, and the trailing true marks the view as the
            // layout root.
            ViewDataBinding.mapBindings(view, bindings, null, true);
            FrameLayout rootLayout = (FrameLayout) bindings[0];
            ActivityCroppyBinding binding = new ActivityCroppyBinding(view, rootLayout);
            // -1 marks every flag dirty while the binding is being wired; it is replaced below by
            // the single pending flag.
            binding.dirtyFlags = -1L;
            // Clears the layout marker tag that mapBindings read, so the marker is not left on the
            // view.
            binding.rootLayout.setTag(null);
            // Attach the binding to its root view
            view.setTag(R.id.dataBinding, binding);
            // The pending flag is set while holding the binding's lock. activity_croppy uses 1 and
            // fragment_image_crop uses 2 before requestRebind() runs.
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_croppy is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_image_crop_0".equals(tag)) {
            SparseIntArray viewsWithIds = FragmentImageCropBinding.viewsWithIds;
            Object[] bindings = new Object[8];
            // viewsWithIds supplies the slots for views that have IDs; the array holds eight
            // views, indices 0 to 7, which are cast out below.
            ViewDataBinding.mapBindings(view, bindings, viewsWithIds, true);
            AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
            AppCompatTextView firstTextView = (AppCompatTextView) bindings[2];
            AppCompatTextView secondTextView = (AppCompatTextView) bindings[1];
            CoordinatorLayout rootLayout = (CoordinatorLayout) bindings[0];
            CropView cropView = (CropView) bindings[6];
            AppCompatImageView firstImageView = (AppCompatImageView) bindings[5];
            AppCompatImageView secondImageView = (AppCompatImageView) bindings[4];
            AspectRatioRecyclerView aspectRatioRecyclerView = (AspectRatioRecyclerView) bindings[7];
            FragmentImageCropBinding binding = new FragmentImageCropBinding(view, firstTextView, secondTextView, rootLayout, cropView, firstImageView, secondImageView, aspectRatioRecyclerView);
            // This follows the same order as the first branch: all flags are dirty first, and the
            // pending flag 2 is set later under the lock.
            binding.dirtyFlags = -1L;
            binding.firstTextView.setTag(null);
            binding.secondTextView.setTag(null);
            binding.rootLayout.setTag(null);
            // Attach the binding to its root view
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 2L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_image_crop is invalid. Received: " + tag);
        }
      }
    }
    // Null signals that this mapper does not own the given layout.
    return null;
  }
}
