/*
 * Inflates the zip-creation screen's layout, confirms that each child view it needs is present,
 * and keeps a binding made from the root layout and the create-zip card. onCreateView must run
 * before onViewCreated, because onViewCreated reads that binding to attach a HomeClickHandler,
 * built with the value 10 and this fragment, as the click listener on the binding's payload view.
 * A missing child view stops creation with an exception instead of producing a partial binding.
 */
package com.evvabex.easy.photo.compress.ui.fragments.create_zip_fragment;

import com.evvabex.easy.photo.compress.R;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evvabex.easy.photo.compress.databinding.FragmentMainZipBinding;
import com.google.android.material.card.MaterialCardView;

import app.ui.clicks.HomeClickHandler;

public final class MainZipFragment extends Fragment {
    /**
     * Assigned only when every required child view is found; it is built from the root layout and
     * the create-zip card and is never cleared in this class.
     */
    public FragmentMainZipBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself; container is still passed so the root gets its layout parameters.
        View view = inflater.inflate(R.layout.fragment_main_zip, container, false);
        // missingId tracks the id of the view being checked, for the error message
        int missingId = R.id.clTopBar;
        // Children are checked in a fixed order, and missingId is updated before each lookup. The first
        // missing view leaves its id in missingId and falls through to the throw, so the message names
        // exactly that view.
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clTopBar) != null) {
            missingId = R.id.ifvZipCard;
            if ((ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvZipCard) != null) {
                missingId = R.id.ifvLogo;
                if ((ImageFilterView) ViewBindings.findChildViewById(view, R.id.ifvLogo) != null) {
                    missingId = R.id.mcvCreateZip;
                    // The card is the only child kept in a variable, since it is the only one
                    // passed into the binding; the other lookups just confirm that the view is
                    // present.
                    MaterialCardView createZipCard = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.mcvCreateZip);
                    if (createZipCard != null) {
                        missingId = R.id.rvZipFiles;
                        if ((RecyclerView) ViewBindings.findChildViewById(view, R.id.rvZipFiles) != null) {
                            missingId = R.id.tvZipTitle;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tvZipTitle) != null) {
                                missingId = R.id.tvZipSubtitle;
                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tvZipSubtitle) != null) {
                                    missingId = R.id.tvZipCardTitle;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tvZipCardTitle) != null) {
                                        missingId = R.id.tvZipCardMessage;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvZipCardMessage) != null) {
                                            missingId = R.id.viewZipDivider;
                                            if (ViewBindings.findChildViewById(view, R.id.viewZipDivider) != null) {
                                                // The cast requires the layout's root element to be
                                                // a ConstraintLayout; any other root type fails here
                                                // with a ClassCastException.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                binding = new FragmentMainZipBinding(root, createZipCard);
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the numeric id into its full resource name, so the message names
        // the view readably.
        String name = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentMainZipBinding binding = this.binding;

        // binding stays null if onCreateView has not run, and then no click listener is set.
        if (binding != null) {
            // Each call to onViewCreated sets a fresh listener, replacing whatever listener the
            // view held before.
            binding.payload.setOnClickListener(new HomeClickHandler(10, this));
        }
    }
}
