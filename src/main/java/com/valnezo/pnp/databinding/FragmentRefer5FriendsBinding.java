/*
 * Binds the children of the fragment_refer_5_friends layout to typed final fields, so callers
 * reach each view without their own lookups. Callers use either inflate overload, which inflates
 * the layout and passes the new tree to bind, or call bind directly on a tree inflated elsewhere.
 * bind looks up nineteen children by id in a fixed order and either builds the object from all of
 * them or throws at the first one absent. Once built, the object only returns the references
 * captured at construction and keeps no other state.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.menu.refer5Friends.ShareButton;
import com.valnezo.pnp.ui.views.PnpToolbar;

/**
 * Instances come only from bind, because the constructor is private, so every field of a live
 * instance refers to a view that was found.
 */
public final class FragmentRefer5FriendsBinding implements ViewBinding {
    /**
     * Root of the inflated tree; it is private and reached through getRoot, which narrows the
     * ViewBinding return type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView copy;

    @NonNull
    public final LinearLayout copyLayout;

    /**
     * ShareButton is a project view type used by five fields here; those fields are found by the
     * same id lookup as the platform widgets.
     */
    @NonNull
    public final ShareButton facebook;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final Button login;

    @NonNull
    public final TextView loginTitle;

    @NonNull
    public final ShareButton mail;

    @NonNull
    public final ShareButton messenger;

    @NonNull
    public final ConstraintLayout noLoggedLayout;

    @NonNull
    public final TextView referDescription;

    @NonNull
    public final TextView referLink;

    @NonNull
    public final TextView referTitle;

    @NonNull
    public final ConstraintLayout shareLayoutContent;

    @NonNull
    public final ShareButton shareMore;

    @NonNull
    public final GridLayout shareSection;

    @NonNull
    public final TextView shareTitle;

    @NonNull
    public final TextView showUrl;

    @NonNull
    public final PnpToolbar toolbar;

    @NonNull
    public final ShareButton whatsApp;

    /**
     * Only stores references; the parameter order must match the call at the end of bind, so
     * adding a view means changing the field, this signature and that call together.
     */
    private FragmentRefer5FriendsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView copy,
            @NonNull LinearLayout copyLayout, @NonNull ShareButton facebook,
            @NonNull ImageView giftIcon, @NonNull Button login, @NonNull TextView loginTitle,
            @NonNull ShareButton mail, @NonNull ShareButton messenger,
            @NonNull ConstraintLayout noLoggedLayout, @NonNull TextView referDescription,
            @NonNull TextView referLink, @NonNull TextView referTitle,
            @NonNull ConstraintLayout shareLayoutContent, @NonNull ShareButton shareMore,
            @NonNull GridLayout shareSection, @NonNull TextView shareTitle,
            @NonNull TextView showUrl, @NonNull PnpToolbar toolbar, @NonNull ShareButton whatsApp) {
        this.rootView = rootView;
        this.copy = copy;
        this.copyLayout = copyLayout;
        this.facebook = facebook;
        this.giftIcon = giftIcon;
        this.login = login;
        this.loginTitle = loginTitle;
        this.mail = mail;
        this.messenger = messenger;
        this.noLoggedLayout = noLoggedLayout;
        this.referDescription = referDescription;
        this.referLink = referLink;
        this.referTitle = referTitle;
        this.shareLayoutContent = shareLayoutContent;
        this.shareMore = shareMore;
        this.shareSection = shareSection;
        this.shareTitle = shareTitle;
        this.showUrl = showUrl;
        this.toolbar = toolbar;
        this.whatsApp = whatsApp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no parent from which to build layout params for the root,
     * and the tree is attached nowhere.
     */
    @NonNull
    public static FragmentRefer5FriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRefer5FriendsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passing false while still passing parent lets the inflater build the root's
        // layout params from parent without attaching it; with true, inflate would return parent,
        // and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.fragment_refer_5_friends, parent, false);
        // A true attachToParent needs a non-null parent, because with null the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a tree whose root is a ConstraintLayout holding all the ids below; a root of another
     * type passes every lookup and then fails the cast with ClassCastException.
     */
    @NonNull
    public static FragmentRefer5FriendsBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id below.
        int id;
        // Leaving this labeled block by break skips the return and reaches the throw; reaching its
        // end means every lookup succeeded.
        missingId: {
            id = R.id.copy;
            // findChildViewById searches beneath rootView, and its generic result is cast to the
            // declared type, so a view with this id but another class throws ClassCastException
            // instead of breaking out.
            TextView copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.copyLayout;
            LinearLayout copyLayout = ViewBindings.findChildViewById(rootView, id);
            if (copyLayout == null) {
                break missingId;
            }

            // Lookups run in field order, so the first null decides the message: with copy and
            // copyLayout present and facebook absent, id is R.id.facebook and the later ids are
            // never searched.
            id = R.id.facebook;
            ShareButton facebook = ViewBindings.findChildViewById(rootView, id);
            if (facebook == null) {
                break missingId;
            }

            id = R.id.giftIcon;
            ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
            if (giftIcon == null) {
                break missingId;
            }

            id = R.id.login;
            Button login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.loginTitle;
            TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
            if (loginTitle == null) {
                break missingId;
            }

            id = R.id.mail;
            ShareButton mail = ViewBindings.findChildViewById(rootView, id);
            if (mail == null) {
                break missingId;
            }

            id = R.id.messenger;
            ShareButton messenger = ViewBindings.findChildViewById(rootView, id);
            if (messenger == null) {
                break missingId;
            }

            id = R.id.noLoggedLayout;
            ConstraintLayout noLoggedLayout = ViewBindings.findChildViewById(rootView, id);
            if (noLoggedLayout == null) {
                break missingId;
            }

            id = R.id.referDescription;
            TextView referDescription = ViewBindings.findChildViewById(rootView, id);
            if (referDescription == null) {
                break missingId;
            }

            id = R.id.referLink;
            TextView referLink = ViewBindings.findChildViewById(rootView, id);
            if (referLink == null) {
                break missingId;
            }

            id = R.id.referTitle;
            TextView referTitle = ViewBindings.findChildViewById(rootView, id);
            if (referTitle == null) {
                break missingId;
            }

            id = R.id.shareLayoutContent;
            ConstraintLayout shareLayoutContent = ViewBindings.findChildViewById(rootView, id);
            if (shareLayoutContent == null) {
                break missingId;
            }

            id = R.id.shareMore;
            ShareButton shareMore = ViewBindings.findChildViewById(rootView, id);
            if (shareMore == null) {
                break missingId;
            }

            id = R.id.shareSection;
            GridLayout shareSection = ViewBindings.findChildViewById(rootView, id);
            if (shareSection == null) {
                break missingId;
            }

            id = R.id.shareTitle;
            TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
            if (shareTitle == null) {
                break missingId;
            }

            id = R.id.showUrl;
            TextView showUrl = ViewBindings.findChildViewById(rootView, id);
            if (showUrl == null) {
                break missingId;
            }

            id = R.id.toolbar;
            PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.whatsApp;
            ShareButton whatsApp = ViewBindings.findChildViewById(rootView, id);
            if (whatsApp == null) {
                break missingId;
            }

            return new FragmentRefer5FriendsBinding((ConstraintLayout) rootView, copy, copyLayout,
                    facebook, giftIcon, login, loginTitle, mail, messenger, noLoggedLayout,
                    referDescription, referLink, referTitle, shareLayoutContent, shareMore,
                    shareSection, shareTitle, showUrl, toolbar, whatsApp);
        }
        // getResourceName gives a package:type/entry string such as <package>:id/facebook, and
        // throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means no instance ever exists with a null field, and the error names the
        // view that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
