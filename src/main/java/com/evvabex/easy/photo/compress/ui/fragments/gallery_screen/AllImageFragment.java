/*
 * Builds a list of the images the media store returns and publishes it to a GalleryViewModel
 * obtained through Hilt. The attach methods set up a Hilt context wrapper and component once per
 * instance. onCreateView inflates the layout and requires its rvAlbums list. onViewCreated queries
 * the store, turns each row into an ImageInfo, sets allImages, asks the view model to load
 * directories and then observes allImages. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory go through Hilt's managers so that views and view models see
 * the component-aware context.
 */
package com.evvabex.easy.photo.compress.ui.fragments.gallery_screen;

import app.callbacks.StoreSelector;

import app.gallery.AllImageComponent;
import app.gallery.GalleryViewModel;
import app.gallery.ListSortFunctionWrapper;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.models.ImageInfo;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import java.util.ArrayList;

public final class AllImageFragment extends Fragment implements GeneratedComponentManager<Object> {

    public final Object componentManagerLock;
    /**
     * Wrapper around the base context that initializeComponentContext builds once;
     * onAttach(Activity) compares its activity against each new attach.
     */
    public ContextWrapper componentContext;
    /**
     * Becomes true on the first onAttach, so the component lookup runs once even when both
     * overloads are called.
     */
    public boolean componentInjected;
    /**
     * Volatile so the unlocked read in generatedComponent sees a manager that another thread fully
     * constructed.
     */
    public volatile FragmentComponentManager generatedComponentManager;

    public final Lazy viewModel;
    /**
     * Captured together with componentContext; getContext reads it to choose between null and the
     * wrapper while detached.
     */
    public boolean disableGetContextFix;

    /**
     * A null onSelectUri or onRemoveUri throws from Intrinsics before any field is assigned.
     */
    public AllImageFragment(final Function1 onSelectUri, final Function1 onRemoveUri) {
        super();
        Intrinsics.checkNotNullParameter(onSelectUri, "onSelectUri");
        Intrinsics.checkNotNullParameter(onRemoveUri, "onRemoveUri");

        componentManagerLock = new Object();
        componentInjected = false;

        // No view model exists yet; createViewModelLazy builds or fetches it on the first
        // getValue, using the three StoreSelector producers as store, creation extras and factory
        // in that order.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GalleryViewModel.class), new StoreSelector(2, this), new StoreSelector(3, this), new StoreSelector(4, this));
    }

    /**
     * Throws IllegalStateException from checkState when a wrapper already exists for a different
     * activity, so one instance cannot move between activities.
     */
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);

        ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!componentInjected) {
            componentInjected = true;
            ((AllImageComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!componentInjected) {
            componentInjected = true;
            ((AllImageComponent) generatedComponent()).getClass();
        }
    }

    /**
     * Inflates with attachToRoot false because the fragment manager attaches the returned view. A
     * missing rvAlbums throws NullPointerException naming the resource; otherwise the root is cast
     * to ConstraintLayout, so the layout's top element must be one.
     */
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_all_image, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvAlbums);
        if (recyclerView == null) {
            final String resourceName = view.getResources().getResourceName(R.id.rvAlbums);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else return (ConstraintLayout) view;
    }

    /**
     * The inflater is cloned around a Hilt context wrapper so the views it inflates see the
     * component-aware context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // The view model fetched here receives setValue. Later steps call getValue again, get the
        // same instance, load directories and then observe allImages with the view lifecycle
        // owner, so the observer is dropped when this view is destroyed.
        GalleryViewModel galleryViewModel = (GalleryViewModel) viewModel.getValue();
        Context context = requireContext();
        galleryViewModel.scanner.getClass();

        // Reads every image in external storage and publishes it to the view model
        ArrayList<ImageInfo> images = new ArrayList<>();
        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Intrinsics.checkNotNullExpressionValue(contentUri, "EXTERNAL_CONTENT_URI");
        // With null selection, arguments and sort order, the query returns every row of the
        // external images table in the provider's default order, limited to these five columns.
        String[] projection = {"_id", "date_modified", "_size", "height", "width"};
        Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null, null);
        if (cursor != null) {
            try {
                // The id index is resolved once, while the other four indexes are resolved again
                // on each row.
                int idColumn = cursor.getColumnIndex("_id");
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idColumn);
                    // For id 42 this yields the external images content URI with /42 appended.
                    Uri imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                    Intrinsics.checkNotNullExpressionValue(imageUri, "withAppendedPath(...)");
                    long size = cursor.getLong(cursor.getColumnIndex("_size"));
                    long height = cursor.getLong(cursor.getColumnIndex("height"));
                    long width = cursor.getLong(cursor.getColumnIndex("width"));
                    long dateModified = cursor.getLong(cursor.getColumnIndex("date_modified"));
                    String uriString = imageUri.toString();
                    // Arguments go in the order date modified, size, false, URI string, width,
                    // height, with width and height boxed to Long.
                    images.add(new ImageInfo(dateModified, size, false, uriString, Long.valueOf(width), Long.valueOf(height)));
                }
            } catch (Throwable e) {
                // Closing before the rethrow keeps the cursor from leaking when a row fails; on
                // success the close below runs instead.
                cursor.close();
                throw e;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        // A null cursor still publishes an empty list. The list is published before loadImageDirs
        // runs and before the observer is attached.
        galleryViewModel.allImages.setValue(images);

        ((GalleryViewModel) viewModel.getValue()).loadImageDirs(requireContext());

        ((GalleryViewModel) viewModel.getValue()).allImages.observe(getViewLifecycleOwner(), new ListSortFunctionWrapper());
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag; later calls keep both
        // unchanged.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads from each creating one.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // While detached the result is null unless disableGetContextFix is set; in all other cases
        // the wrapper is ensured and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else initializeComponentContext();
        return componentContext;
    }
}
