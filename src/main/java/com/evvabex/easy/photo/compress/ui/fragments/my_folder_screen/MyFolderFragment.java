/*
 * Shows the user's folders as a two-column grid, with a separate layout for the empty state. The
 * constructor only sets up lazies. The view model is created through a lazily resolved owner, and
 * the adapter is built on first use. onCreateView inflates the layout, checks that each required
 * child exists and stores the binding. onViewCreated then reads that binding, so the two must run
 * in that order: it starts the folder load in the view model's scope, observes the folder data for
 * as long as the view lives, and attaches the grid. onResume asks for an interstitial ad.
 * showInterstitial runs a caller's action either immediately or by posting it through
 * NavigationHelper, depending on a remote flag.
 */
package com.evvabex.easy.photo.compress.ui.fragments.my_folder_screen;

import com.evvabex.easy.photo.compress.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import interstitial.InterstitialAdLoader;
import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CreationExtrasProvider;
import app.callbacks.DefaultFactoryProvider;
import app.callbacks.ScreenBackCallback;
import app.callbacks.LazyResultSupplier;
import app.callbacks.StoreSelector;
import app.collect.LoadFoldersCoroutine;
import app.collect.FolderUpdateLambda;
import app.collect.FolderViewModel;
import app.collect.MyFolderLambda;
import app.gallery.FunctionDelegateWrapper;
import app.ui.FolderAdapter;

import com.airbnb.lottie.LottieAnimationView;

import navigation.NavigationHelper;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.functions.Function0;

import ads.AdManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import binding.MyFolderBinding;

public final class MyFolderFragment extends Fragment {
    /**
     * Resolved on first getValue in onViewCreated and kept by the fragment, so a recreated view
     * gets the same adapter instance.
     */
    public final Lazy adapter;

    /**
     * Null until onCreateView has found every required child; onViewCreated skips the grid setup
     * while it is null.
     */
    public MyFolderBinding binding;
    public final Lazy viewModel;

    public MyFolderFragment() {
        // With LazyThreadSafetyMode.NONE the owner lazy is not synchronized, so it must only be
        // read from one thread.
        StoreSelector ownerProducer = new StoreSelector(12, this);
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyResultSupplier(ownerProducer, 8));
        // Going by the createViewModelLazy signature, the two CreationExtrasProvider arguments
        // give the store and the creation extras and DefaultFactoryProvider gives the factory; all
        // three draw on the same lazyOwner, so the owner is resolved once.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FolderViewModel.class), new CreationExtrasProvider(lazyOwner, 6), new CreationExtrasProvider(lazyOwner, 7), new DefaultFactoryProvider(this, lazyOwner, 3));
        this.adapter = LazyKt.lazy(new MyFolderLambda(this, 1));
        LazyKt.lazy(new MyFolderLambda(this, 0));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Tying the callback to the view lifecycle owner removes it from the dispatcher when the
        // view is destroyed, so back presses stop reaching a dead view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new ScreenBackCallback(5, this));

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my_folder, container, false);
        // missingId always holds the id being checked, so the exception below names the first child that
        // is missing.
        int missingId = R.id.clEmptyFolder;
        ConstraintLayout emptyFolderLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clEmptyFolder);
        if (emptyFolderLayout != null) {
            missingId = R.id.lottieShow;
            // Example: if rvMyFolder is absent, missingId has just been set to rvMyFolder, and the
            // thrown message names that id.
            if (((LottieAnimationView) ViewBindings.findChildViewById(view, R.id.lottieShow)) != null) {
                missingId = R.id.rvMyFolder;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvMyFolder);
                if (recyclerView != null) {
                    missingId = R.id.tvEmptyFolder;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tvEmptyFolder)) != null) {
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        // Only the root, the empty-state layout and the recycler view are kept;
                        // the Lottie view and the text view are only checked for presence.
                        binding = new MyFolderBinding(rootLayout, emptyFolderLayout, recyclerView, 4);
                        return rootLayout;
                    }
                }
            }
        }
        // Reached when any one of the four lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        NavigationHelper.logEvent("MyFolderScreen","on_create","MyFolderScreen");

        FolderViewModel viewModel = (FolderViewModel) this.viewModel.getValue();
        // Runs in the view model's scope, so the load is not cancelled when the view is destroyed,
        // and it starts again each time a new view is created.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFoldersCoroutine(
                viewModel, null
        ));

        FolderViewModel viewModel1=(FolderViewModel) this.viewModel.getValue();
        LifecycleOwner owner=getViewLifecycleOwner();
        FolderUpdateLambda lambda =new FolderUpdateLambda(this,1);
        FunctionDelegateWrapper callback=new FunctionDelegateWrapper(1,lambda);
        // Updates are delivered only while the view is at least started, and the observer is
        // removed when the view is destroyed.
        viewModel1.folders.observe(owner,callback);
        MyFolderBinding binding=this.binding;
        if(binding!=null){
            int spanCount=2;
            requireContext();
            // The grid has two columns, so six folders lay out as three rows.
            GridLayoutManager layoutManager=new GridLayoutManager(requireContext(), spanCount);
            RecyclerView recyclerView=binding.recyclerView;
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter((FolderAdapter) adapter.getValue());
        }
    }

    @Override
    public final void onResume() {
        AdManager.isEnabled("a_main_ad_access");
        boolean goMyFolderToImageView = AdManager.adConfig.getGo_myfolder_to_imageview();
        String highId = AdManager.getString("d_all_interstitial_id_high");
        String mediumId = AdManager.getString("d_all_interstitial_id_medium");
        String lowId = AdManager.getString("d_all_interstitial_id_low");
        AdManager.adFloors.getAll_interstitial_h();
        AdManager.adFloors.getAll_interstitial_m();
        AdManager.adFloors.getAll_interstitial_l();
        // Requests an interstitial each time the fragment resumes, passing the
        // my-folder-to-image-view flag and the high, medium and low ad unit ids read above.
        InterstitialAdLoader.loadInterstitial(this, goMyFolderToImageView, highId, mediumId, lowId);
        super.onResume();
    }

    /**
     * The action runs at most once per call on each path. Exceptions on the immediate path are
     * printed and swallowed; the posted path leaves error handling to NavigationHelper.
     */
    public final void showInterstitial(boolean enabled, Function0 action) {
        // Without navigate-after-dismiss the action runs right away.
        if (!AdManager.isEnabled("f_navigate_after_dismiss")) {
            try {
                action.invoke();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AdManager.isEnabled("a_main_ad_access");
        // parseInt throws NumberFormatException if g_interstitial_count is not a decimal integer,
        // and on the immediate path this happens after the action has already run.
        Integer.parseInt(AdManager.getString("g_interstitial_count"));
        AdManager.getString("d_all_interstitial_id_high");
        AdManager.getString("d_all_interstitial_id_medium");
        AdManager.getString("d_all_interstitial_id_low");
        AdManager.adFloors.getAll_interstitial_h();
        AdManager.adFloors.getAll_interstitial_m();
        AdManager.adFloors.getAll_interstitial_l();
        AdManager.isEnabled("f_load_interstitial_after_dismiss");

        if (AdManager.isEnabled("f_navigate_after_dismiss")) {
            // When the flag is on, the action is not invoked here; it is wrapped and handed to
            // NavigationHelper.post.
            NavigationHelper.post(new LazyResultSupplier(action, 7));
        }
    }
}
