package com.evvabex.easy.photo.compress.ui.fragments.create_zip_fragment;

import kotlin.jvm.internal.Intrinsics;

import util.Helpers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.ui.clicks.HomeClickHandler;

import holders.SharedHolder;

import m0.v_2;

/**
 * Fragment whose layout is inflated and checked by hand; only the root and the card view are kept
 * in binding.
 */
public final class MainZipFragment extends v_2 {
    public SharedHolder binding;

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.e("inflater", inflater);
        // attachToRoot is false because the fragment host attaches the returned root itself.
        View view = inflater.inflate(2131492930, container, false);
        // i tracks the id of the view being checked, for the error message
        int i = 2131296417;
        // Children are checked in a fixed order, and i is updated before each lookup. The first
        // missing view leaves its id in i and falls through to the throw, so the message names
        // exactly that view.
        if ((ConstraintLayout) Helpers.findChildViewById(view, 2131296417) != null) {
            i = 2131296585;
            if ((ImageFilterView) Helpers.findChildViewById(view, 2131296585) != null) {
                i = 2131296591;
                if ((ImageFilterView) Helpers.findChildViewById(view, 2131296591) != null) {
                    i = 2131296691;
                    MaterialCardView materialCardView = (MaterialCardView) Helpers.findChildViewById(view, 2131296691);
                    if (materialCardView != null) {
                        i = 2131296821;
                        if ((RecyclerView) Helpers.findChildViewById(view, 2131296821) != null) {
                            i = 2131296956;
                            if ((TextView) Helpers.findChildViewById(view, 2131296956) != null) {
                                i = 2131296964;
                                if ((TextView) Helpers.findChildViewById(view, 2131296964) != null) {
                                    i = 2131296993;
                                    if ((TextView) Helpers.findChildViewById(view, 2131296993) != null) {
                                        i = 2131297016;
                                        if ((TextView) Helpers.findChildViewById(view, 2131297016) != null) {
                                            i = 2131297035;
                                            if (Helpers.findChildViewById(view, 2131297035) != null) {
                                                // The inflated root must be a ConstraintLayout or
                                                // this cast throws.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                binding = new SharedHolder(root, materialCardView);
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
        // getResourceName gives the readable resource name of the missing id.
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void P(View view) {
        Intrinsics.e("view", view);
        SharedHolder binding = this.binding;

        // binding stays null if E has not run, and then no click listener is set.
        if (binding != null) {
            ((MaterialCardView) binding.payload).setOnClickListener(new HomeClickHandler(10, this));
        }
    }
}
