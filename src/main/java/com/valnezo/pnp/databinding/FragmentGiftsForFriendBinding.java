/*
 * Binds the fragment_gifts_for_friend layout, a ConstraintLayout root holding a RecyclerView and a
 * toolbar, to typed fields. inflate inflates the layout and calls bind, which looks up both
 * children and throws naming the first one missing.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;

public final class FragmentGiftsForFriendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView products;

    @NonNull
    public final PnpToolbar toolbar;

    /**
     * Called only from bind, once both lookups have succeeded.
     */
    private FragmentGiftsForFriendBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView products, @NonNull PnpToolbar toolbar) {
        this.rootView = rootView;
        this.products = products;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGiftsForFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGiftsForFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout root itself, which bind needs;
        // attaching, when asked for, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_gifts_for_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGiftsForFriendBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // products is checked before toolbar, so a layout missing both reports products.
        missingId: {
            id = R.id.products;
            RecyclerView products = ViewBindings.findChildViewById(rootView, id);
            if (products == null) {
                break missingId;
            }

            id = R.id.toolbar;
            PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new FragmentGiftsForFriendBinding((ConstraintLayout) rootView, products, toolbar);
        }
        // Reached only through a break, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
