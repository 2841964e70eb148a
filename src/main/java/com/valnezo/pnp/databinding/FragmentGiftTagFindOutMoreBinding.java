/*
 * Binds the fragment_gift_tag_find_out_more layout, whose root is a LinearLayout, to twenty-one
 * typed child fields. The two inflate overloads inflate that layout and pass the result to bind.
 * bind finds each child by id and checks it for null one by one, and hands them all to the private
 * constructor only when none is missing. If one is missing, bind throws a NullPointerException
 * naming that id. Fields are final and assigned once, so a binding always reflects the view tree
 * it was bound to.
 */
package com.valnezo.pnp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valnezo.pnp.R;
import com.valnezo.pnp.ui.views.PnpToolbar;
import com.valnezo.pnp.video.VideoPlayerView;

public final class FragmentGiftTagFindOutMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView cardMiniImage;

    @NonNull
    public final MaterialCardView cardVideo;

    @NonNull
    public final Button createVideo;

    @NonNull
    public final Button createVideoBottom;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView giftDelivery;

    @NonNull
    public final ImageView giftMiniImage;

    @NonNull
    public final TextView giftTagDesc;

    @NonNull
    public final ImageView giftTagTag;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final TextView howItWorks;

    @NonNull
    public final TextView includes;

    @NonNull
    public final FrameLayout layoutMiniImage;

    @NonNull
    public final TextView magicPass;

    @NonNull
    public final ImageView plus;

    @NonNull
    public final RecyclerView stepsList;

    @NonNull
    public final TextView title;

    @NonNull
    public final PnpToolbar toolbar;

    @NonNull
    public final VideoPlayerView videoPlayer;

    /**
     * Typed as plain View, so the lookup accepts any view class carrying this id.
     */
    @NonNull
    public final View whiteBackground;

    /**
     * Arguments are positional and many share a type, such as the eight TextViews, so a swapped
     * pair would compile yet bind the wrong views; the order must match the call in bind.
     */
    private FragmentGiftTagFindOutMoreBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialCardView cardMiniImage, @NonNull MaterialCardView cardVideo,
            @NonNull Button createVideo, @NonNull Button createVideoBottom,
            @NonNull TextView description, @NonNull TextView giftDelivery,
            @NonNull ImageView giftMiniImage, @NonNull TextView giftTagDesc,
            @NonNull ImageView giftTagTag, @NonNull Guideline guidelineEnd,
            @NonNull Guideline guidelineStart, @NonNull TextView howItWorks,
            @NonNull TextView includes, @NonNull FrameLayout layoutMiniImage,
            @NonNull TextView magicPass, @NonNull ImageView plus, @NonNull RecyclerView stepsList,
            @NonNull TextView title, @NonNull PnpToolbar toolbar, @NonNull VideoPlayerView videoPlayer,
            @NonNull View whiteBackground) {
        this.rootView = rootView;
        this.cardMiniImage = cardMiniImage;
        this.cardVideo = cardVideo;
        this.createVideo = createVideo;
        this.createVideoBottom = createVideoBottom;
        this.description = description;
        this.giftDelivery = giftDelivery;
        this.giftMiniImage = giftMiniImage;
        this.giftTagDesc = giftTagDesc;
        this.giftTagTag = giftTagTag;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.howItWorks = howItWorks;
        this.includes = includes;
        this.layoutMiniImage = layoutMiniImage;
        this.magicPass = magicPass;
        this.plus = plus;
        this.stepsList = stepsList;
        this.title = title;
        this.toolbar = toolbar;
        this.videoPlayer = videoPlayer;
        this.whiteBackground = whiteBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGiftTagFindOutMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no parent until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGiftTagFindOutMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false so inflate returns the layout root, which bind needs,
        // instead of the parent; the parent is still used for LayoutParams.
        View root = inflater.inflate(R.layout.fragment_gift_tag_find_out_more, parent, false);
        // A true flag needs a non-null parent, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGiftTagFindOutMoreBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // Lookups run in a fixed order and stop at the first null, so if both cardVideo and
        // toolbar were absent, only cardVideo would be reported.
        missingId: {
            id = R.id.cardMiniImage;
            // findChildViewById is generic, so the result is cast to MaterialCardView on
            // assignment; a view of another class under this id would throw ClassCastException
            // rather than break out.
            MaterialCardView cardMiniImage = ViewBindings.findChildViewById(rootView, id);
            if (cardMiniImage == null) {
                break missingId;
            }

            id = R.id.cardVideo;
            MaterialCardView cardVideo = ViewBindings.findChildViewById(rootView, id);
            if (cardVideo == null) {
                break missingId;
            }

            id = R.id.createVideo;
            Button createVideo = ViewBindings.findChildViewById(rootView, id);
            if (createVideo == null) {
                break missingId;
            }

            id = R.id.createVideoBottom;
            Button createVideoBottom = ViewBindings.findChildViewById(rootView, id);
            if (createVideoBottom == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.giftDelivery;
            TextView giftDelivery = ViewBindings.findChildViewById(rootView, id);
            if (giftDelivery == null) {
                break missingId;
            }

            id = R.id.giftMiniImage;
            ImageView giftMiniImage = ViewBindings.findChildViewById(rootView, id);
            if (giftMiniImage == null) {
                break missingId;
            }

            id = R.id.giftTagDesc;
            TextView giftTagDesc = ViewBindings.findChildViewById(rootView, id);
            if (giftTagDesc == null) {
                break missingId;
            }

            id = R.id.giftTagTag;
            ImageView giftTagTag = ViewBindings.findChildViewById(rootView, id);
            if (giftTagTag == null) {
                break missingId;
            }

            // Resource ids here are snake_case while the field is camelCase, so a rename in the
            // layout must be matched in both this id and the field.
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

            id = R.id.howItWorks;
            TextView howItWorks = ViewBindings.findChildViewById(rootView, id);
            if (howItWorks == null) {
                break missingId;
            }

            id = R.id.includes;
            TextView includes = ViewBindings.findChildViewById(rootView, id);
            if (includes == null) {
                break missingId;
            }

            id = R.id.layoutMiniImage;
            FrameLayout layoutMiniImage = ViewBindings.findChildViewById(rootView, id);
            if (layoutMiniImage == null) {
                break missingId;
            }

            id = R.id.magicPass;
            TextView magicPass = ViewBindings.findChildViewById(rootView, id);
            if (magicPass == null) {
                break missingId;
            }

            id = R.id.plus;
            ImageView plus = ViewBindings.findChildViewById(rootView, id);
            if (plus == null) {
                break missingId;
            }

            id = R.id.stepsList;
            RecyclerView stepsList = ViewBindings.findChildViewById(rootView, id);
            if (stepsList == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            PnpToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.videoPlayer;
            VideoPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            id = R.id.whiteBackground;
            View whiteBackground = ViewBindings.findChildViewById(rootView, id);
            if (whiteBackground == null) {
                break missingId;
            }

            // Every local is non-null at this point, because each null check above breaks out
            // before reaching here; the cast assumes a LinearLayout root.
            return new FragmentGiftTagFindOutMoreBinding((LinearLayout) rootView, cardMiniImage,
                    cardVideo, createVideo, createVideoBottom, description, giftDelivery,
                    giftMiniImage, giftTagDesc, giftTagTag, guidelineEnd, guidelineStart, howItWorks,
                    includes, layoutMiniImage, magicPass, plus, stepsList, title, toolbar,
                    videoPlayer, whiteBackground);
        }
        // id still holds the last id tried, which is the one that failed, and getResourceName
        // turns it into a name such as package:id/videoPlayer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
