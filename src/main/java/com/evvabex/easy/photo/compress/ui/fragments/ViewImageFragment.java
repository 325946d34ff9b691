/*
 * Shows one image, loaded from a lazily computed path, in a screen with back and share buttons.
 * The fragment uses Hilt's component management. Both onAttach overloads build the component
 * context wrapper once and request the component once. getContext() and onGetLayoutInflater() then
 * hand that wrapped context to callers and to inflated views. onCreateView inflates
 * fragment_view_image and requires four child views before it stores a binding. onViewCreated then
 * loads the image into the binding's image view and wires the two buttons.
 */
package com.evvabex.easy.photo.compress.ui.fragments;

import com.evvabex.easy.photo.compress.R;
import com.evvabex.easy.photo.compress.databinding.FragmentViewImageBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.MaterialToolbar;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.factory.ProviderLambda;

import viewimage.ViewImageClickListener;
import viewimage.ViewImageEntryPoint;

public final class ViewImageFragment extends Fragment implements GeneratedComponentManager<Object>
{
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public FragmentViewImageBinding binding;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Evaluated on first getValue(), which happens in onViewCreated, not when the fragment is
     * constructed.
     */
    public final kotlin.Lazy imagePath = LazyKt.lazy(new ProviderLambda(9, this));

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        FragmentContextWrapper context = this.componentContext;
        // Re-attaching is allowed only to the same activity. On the first attach the wrapper is
        // still null, so the check passes.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs before the component is requested, so the wrapper exists by the time
        // generatedComponent() is called.
        initializeComponentContext();
        if (!injected)
        {
            injected = true;
            // Nothing to inject; only the component type is checked
            ((ViewImageEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected)
        {
            injected = true;
            ((ViewImageEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_view_image, viewGroup, false);
        // missingId always holds the ID currently being looked up, and each successful lookup
        // advances it. If ifvBack is found but ifvViewImage is not, the exception names
        // ifvViewImage.
        int missingId = R.id.ifvBack;
        ImageFilterView backButton = (ImageFilterView) ViewBindings.findChildViewById(root, R.id.ifvBack);
        if (backButton != null)
        {
            missingId = R.id.ifvViewImage;
            ImageFilterView imageView = (ImageFilterView) ViewBindings.findChildViewById(root, R.id.ifvViewImage);
            if (imageView != null)
            {
                missingId = R.id.ifvShareImage;
                ImageFilterView shareButton = (ImageFilterView) ViewBindings.findChildViewById(root, R.id.ifvShareImage);
                if (shareButton != null)
                {
                    missingId = R.id.toolBar;
                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.toolBar);
                    // The toolbar must exist, but it is not passed into the binding.
                    if (toolbar != null)
                    {
                        ConstraintLayout layout;
                        // Assumes the layout root is a ConstraintLayout; any other root throws
                        // ClassCastException.
                        layout = (ConstraintLayout) root;
                        binding = new FragmentViewImageBinding(layout, backButton, imageView, shareButton);
                        return layout;
                    }
                }
            }
        }

        // getResourceName returns the full "package:type/entry" form of the absent view's ID for
        // the message.
        String missingName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater receive the Hilt wrapper context instead of the
        // plain fragment context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        // binding is set only after onCreateView found all four views.
        if (binding != null)
        {
            Glide.with(this)
                    .as(Drawable.class)
                    .load((String) imagePath.getValue())
                    .into(binding.imageView);
        }

        if (binding != null)
        {
            // The same listener class serves both buttons; the second argument tells back (0) and
            // share (1) apart.
            binding.backButton.setOnClickListener(new ViewImageClickListener(this, 0));
            binding.shareButton.setOnClickListener(new ViewImageClickListener(this, 1));
        }
    }

    public final void initializeComponentContext()
    {
        // Created once; repeated calls from onAttach and getContext reuse the first context.
        if (componentContext == null)
        {
            Context context = super.getContext();
            componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Read once, along with the wrapper, and later consulted by getContext().
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent()
    {
        if (componentManager == null)
        {
            synchronized (componentManagerLock)
            {
                if (componentManager == null)
                {
                    // Created at most once per fragment; later calls reuse it and return its
                    // component.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Factory getDefaultViewModelProviderFactory()
    {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext()
    {
        // While the fragment is detached, null is returned unless the flag read at initialization
        // disables this; otherwise the wrapper created on first use is returned.
        if (super.getContext() == null && !disableGetContextFix)
        {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
