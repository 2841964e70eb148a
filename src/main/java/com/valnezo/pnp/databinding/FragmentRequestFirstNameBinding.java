/*
 * Binds the children of the fragment_request_first_name layout to typed final fields. Either
 * inflate overload inflates that layout and hands the tree to bind, which finds eleven children by
 * id in field order and throws at the first one absent. The resulting object only holds the
 * references found at bind time.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;

/**
 * The private constructor means bind is the only path to an instance, so each field refers to a
 * view that was found.
 */
public final class FragmentRequestFirstNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Group and Guideline are ConstraintLayout helper views, yet each is required here like any
     * other child, so removing one from the layout makes bind throw.
     */
    @NonNull
    public final Group explanationGroup;

    /**
     * TextInputEditText and TextInputLayout come from the Material components library, as does the
     * MaterialButton in gotIt.
     */
    @NonNull
    public final TextInputEditText firstName;

    @NonNull
    public final Group firstNameGroup;

    @NonNull
    public final TextInputLayout firstNameInputLayout;

    @NonNull
    public final MaterialButton gotIt;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final TextView pronounceName;

    @NonNull
    public final TextView recipientFirstName;

    @NonNull
    public final TextView recordName;

    @NonNull
    public final PnpToolbar toolbar;

    private FragmentRequestFirstNameBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group explanationGroup, @NonNull TextInputEditText firstName,
            @NonNull Group firstNameGroup, @NonNull TextInputLayout firstNameInputLayout,
            @NonNull MaterialButton gotIt, @NonNull Guideline guidelineEnd,
            @NonNull Guideline guidelineStart, @NonNull TextView pronounceName,
            @NonNull TextView recipientFirstName, @NonNull TextView recordName,
            @NonNull PnpToolbar toolbar) {
        this.rootView = rootView;
        this.explanationGroup = explanationGroup;
        this.firstName = firstName;
        this.firstNameGroup = firstNameGroup;
        this.firstNameInputLayout = firstNameInputLayout;
        this.gotIt = gotIt;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.pronounceName = pronounceName;
        this.recipientFirstName = recipientFirstName;
        this.recordName = recordName;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRequestFirstNameBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params built from a parent and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRequestFirstNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout params; attaching is done below so
        // that bind receives the layout root and not parent.
        View root = inflater.inflate(R.layout.fragment_request_first_name, parent, false);
        // Calling with true and a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRequestFirstNameBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id below.
        int id;
        missingId: {
            // Ids spelled with underscores feed camel-case fields, so R.id.explanation_group fills
            // explanationGroup while R.id.firstName keeps its own spelling; the message below
            // reports the resource spelling.
            id = R.id.explanation_group;
            Group explanationGroup = ViewBindings.findChildViewById(rootView, id);
            if (explanationGroup == null) {
                break missingId;
            }

            id = R.id.firstName;
            // The generic lookup is cast to the declared type, so a view with this id but another
            // class throws ClassCastException instead of breaking out.
            TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }

            id = R.id.first_name_group;
            Group firstNameGroup = ViewBindings.findChildViewById(rootView, id);
            if (firstNameGroup == null) {
                break missingId;
            }

            id = R.id.firstNameInputLayout;
            TextInputLayout firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstNameInputLayout == null) {
                break missingId;
            }

            id = R.id.got_it;
            MaterialButton gotIt = ViewBindings.findChildViewById(rootView, id);
            if (gotIt == null) {
                break missingId;
            }

            id = R.id.guideline_end;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guideline_start;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.pronounce_name;
            TextView pronounceName = ViewBindings.findChildViewById(rootView, id);
            if (pronounceName == null) {
                break missingId;
            }

            id = R.id.recipient_first_name;
            TextView recipientFirstName = ViewBindings.findChildViewById(rootView, id);
            if (recipientFirstName == null) {
                break missingId;
            }

            id = R.id.record_name;
            TextView recordName = ViewBindings.findChildViewById(rootView, id);
            if (recordName == null) {
                break missingId;
            }

            id = R.id.toolbar;
            PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentRequestFirstNameBinding((ConstraintLayout) rootView, explanationGroup,
                    firstName, firstNameGroup, firstNameInputLayout, gotIt, guidelineEnd,
                    guidelineStart, pronounceName, recipientFirstName, recordName, toolbar);
        }
        // If firstName were absent, id would still be R.id.firstName, and the message would end in
        // a name of the form <package>:id/firstName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
