/*
 * Binds the fragment_kids_access layout, a ConstraintLayout root, to its buttons, text views,
 * background image, scroll container and toolbar, plus a nested binding for an included layout.
 * inflate inflates the layout and calls bind. bind resolves each child in order; for the included
 * view it delegates to FragmentKidsMainBinding.bind, so checks for that layout's own children run
 * in the middle of this sequence. A missing view in this layout raises NullPointerException with
 * its resource name, and the private constructor is reached only when every lookup succeeds.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;

public final class FragmentKidsAccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button createParentalCode;

    @NonNull
    public final ImageView kidsAccessBackground;

    @NonNull
    public final NestedScrollView kidsAccessLayout;

    /**
     * A whole binding rather than a view: the included layout's root is bound to
     * FragmentKidsMainBinding, so its children are reached through this field.
     */
    @NonNull
    public final FragmentKidsMainBinding kidsFragment;

    @NonNull
    public final Button login;

    @NonNull
    public final TextView loginWarning;

    @NonNull
    public final TextView parentalCodeWarning;

    @NonNull
    public final Button skip;

    @NonNull
    public final PnpToolbar toolbar;

    /**
     * Takes the nested binding, not the raw included view, so callers never need to bind the
     * include themselves.
     */
    private FragmentKidsAccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button createParentalCode, @NonNull ImageView kidsAccessBackground,
            @NonNull NestedScrollView kidsAccessLayout, @NonNull FragmentKidsMainBinding kidsFragment,
            @NonNull Button login, @NonNull TextView loginWarning,
            @NonNull TextView parentalCodeWarning, @NonNull Button skip, @NonNull PnpToolbar toolbar) {
        this.rootView = rootView;
        this.createParentalCode = createParentalCode;
        this.kidsAccessBackground = kidsAccessBackground;
        this.kidsAccessLayout = kidsAccessLayout;
        this.kidsFragment = kidsFragment;
        this.login = login;
        this.loginWarning = loginWarning;
        this.parentalCodeWarning = parentalCodeWarning;
        this.skip = skip;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKidsAccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), so the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKidsAccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout root for bind; when attachToParent is true,
        // parent must be non-null for the addView that follows.
        View root = inflater.inflate(R.layout.fragment_kids_access, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKidsAccessBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Each failed check breaks out of this block with id naming the missing view, skipping the
        // constructor.
        missingId: {
            id = R.id.createParentalCode;
            Button createParentalCode = ViewBindings.findChildViewById(rootView, id);
            if (createParentalCode == null) {
                break missingId;
            }

            id = R.id.kidsAccessBackground;
            ImageView kidsAccessBackground = ViewBindings.findChildViewById(rootView, id);
            if (kidsAccessBackground == null) {
                break missingId;
            }

            id = R.id.kidsAccessLayout;
            NestedScrollView kidsAccessLayout = ViewBindings.findChildViewById(rootView, id);
            if (kidsAccessLayout == null) {
                break missingId;
            }

            id = R.id.kidsFragment;
            // Looked up as plain View because only its presence matters here; its typed children
            // are resolved by the nested bind below.
            View kidsFragment = ViewBindings.findChildViewById(rootView, id);
            if (kidsFragment == null) {
                break missingId;
            }
            // The nested bind runs before login and the later views are checked, so a missing
            // child inside the included layout throws from FragmentKidsMainBinding.bind before any
            // later missing view here is reported; if a later lookup fails, this nested binding is
            // discarded.
            FragmentKidsMainBinding binding_kidsFragment = FragmentKidsMainBinding.bind(kidsFragment);

            id = R.id.login;
            Button login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.loginWarning;
            TextView loginWarning = ViewBindings.findChildViewById(rootView, id);
            if (loginWarning == null) {
                break missingId;
            }

            id = R.id.parentalCodeWarning;
            TextView parentalCodeWarning = ViewBindings.findChildViewById(rootView, id);
            if (parentalCodeWarning == null) {
                break missingId;
            }

            id = R.id.skip;
            Button skip = ViewBindings.findChildViewById(rootView, id);
            if (skip == null) {
                break missingId;
            }

            id = R.id.toolbar;
            PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root; the nested binding is passed in the
            // position of the kidsFragment field.
            return new FragmentKidsAccessBinding((ConstraintLayout) rootView, createParentalCode,
                    kidsAccessBackground, kidsAccessLayout, binding_kidsFragment, login, loginWarning,
                    parentalCodeWarning, skip, toolbar);
        }
        // Only failures in this layout arrive here; a failure inside the included layout has
        // already thrown from the nested bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
