/*
 * Shows a dialog offering a premium video and, optionally, a pass, and reports the user's choice
 * to the hosting activity. newInstance stores both products in the arguments, onCreate reads them
 * back, and onAttach takes the activity as the Listener. onCreateDialog inflates the layout, binds
 * the views, then colours and fills them from the products. Button clicks hand the matching
 * product to the Listener and cancel the dialog, while an image click opens a video player for the
 * promo URL; the view fields are bound in onCreateDialog and cleared in onDestroyView.
 */
package com.valnezo.pnp.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.valnezo.pnp.PNPApplication;
import com.valnezo.pnp.R;
import com.valnezo.pnp.activity.VideoPlayerActivity;
import com.valnezo.pnp.network.entity.I18nEntries;
import com.valnezo.pnp.network.entity.VideoProduct;

/**
 * Dialog showing upsell if the user want a video.
 */
public class VideoUpsaleDialogFragment extends DialogFragment {

    /**
     * Tag for the error logged when the fragment starts without arguments.
     */
    private final String LOG_TAG = getClass().getSimpleName();
    /**
     * Width-to-height ratio for the image in setImage: the computed height is the usable width
     * divided by this value.
     */
    private final float IMAGE_ASPECT_RATIO = 3;

    /**
     * Bundle keys for the two products; newInstance writes them and onCreate reads them.
     */
    private static final String ARG_PREMIUM_VIDEO = "com.valnezo.pnp.util.VideoUpsaleDialogFragment.ARG_PREMIUM_VIDEO";
    private static final String ARG_PASS_VIDEO = "com.valnezo.pnp.util.VideoUpsaleDialogFragment.ARG_PASS_VIDEO";

    @InjectView(R.id.layout)
    public LinearLayout mLayout;

    @InjectView(R.id.title)
    public TextView mTitle;

    @InjectView(R.id.image)
    public ImageView mImage;

    @InjectView(R.id.argue_4)
    public TextView mArgue4;

    @InjectView(R.id.btn_premium)
    public Button mPremiumButton;

    @InjectView(R.id.btn_pass)
    public Button mPassButton;

    @InjectView(R.id.pass_layout)
    public LinearLayout mPassLayout;

    /**
     * Hosting activity, cast in onAttach; it receives the click callbacks and the analytics screen
     * name.
     */
    private Listener mListener;
    /**
     * Root of the inflated dialog layout, kept so setGreen and setOrange can set its background as
     * well as that of mLayout.
     */
    private View mView;
    private VideoProduct mPremiumVideoProduct;
    private VideoProduct mPassVideoProduct;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     *
     * @return A new instance of fragment VideoUpsaleDialogFragment.
     */
    public static VideoUpsaleDialogFragment newInstance(VideoProduct premiumVideoProduct, VideoProduct passVideoProduct ) {
        VideoUpsaleDialogFragment fragment = new VideoUpsaleDialogFragment();
        // Either product may be null here. A null pass product makes setPassLayout hide the pass
        // section, but the premium product is read unconditionally when the dialog is built.
        Bundle args = new Bundle();
        args.putParcelable(ARG_PREMIUM_VIDEO,premiumVideoProduct);
        args.putParcelable(ARG_PASS_VIDEO,passVideoProduct);
        fragment.setArguments(args);
        return fragment;
    }


    public VideoUpsaleDialogFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        // Without arguments both products stay null and only an error is logged, while
        // onCreateDialog still expects a premium product.
        if(arg != null){
            mPremiumVideoProduct = arg.getParcelable(ARG_PREMIUM_VIDEO);
            mPassVideoProduct = arg.getParcelable(ARG_PASS_VIDEO);
        } else {
            Log.e(LOG_TAG, "Received NULL arguments");
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast turns a host that does not implement Listener into a ClassCastException naming
        // the host, so the problem shows at attach time rather than on the first click.
        try {
            mListener = (Listener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement VideoUpsellDialogFragment.Listener");
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // mListener is available here because onAttach runs before the dialog is created.
        mListener.sendAnalyticsCustomScreen("PRODUCTS_video_details_upsell");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        builder.setView(mView = getActivity().getLayoutInflater().inflate(R.layout.dialog_video_upsale, null));
        // Binding must come before setColor, setButton and setPassLayout, which all write to the
        // injected views.
        ButterKnife.inject(this, mView);

        mTitle.setTypeface(PNPApplication.getInstance().getTypeface());

        // setColor and setButton test the same condition: a zero price or a non-null
        // first-to-personalize item id. A free or personalizable video gets a green theme and,
        // when i18n entries exist, the mobile button label; any other gets an orange theme and a
        // price label.
        setColor();
        setButton(mPremiumVideoProduct.getI18nEntries());
        setPassLayout();

        Dialog dialog = builder.create();
        // Cancelable, so the user can dismiss it with back; no Listener callback fires in that
        // case.
        dialog.setCancelable(true);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields that were bound in onCreateDialog.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.btn_premium)
    public void onPremiumButtonClick(){
        // The Listener is told first, then the dialog is cancelled; the pass handler follows the
        // same order.
        mListener.onPremiumVideoUpsaleButtonClick(mPremiumVideoProduct);
        getDialog().cancel();
    }

    @OnClick(R.id.btn_pass)
    public void onPassUpsaleButtonClick(){
        mListener.onPassUpsaleButtonClick(mPassVideoProduct);
        getDialog().cancel();
    }

    @OnClick(R.id.image)
    public void onImageClick(){
        String url = mPremiumVideoProduct.getI18nEntries().getPromoVideoUrl();
        // A null or empty URL does nothing. Otherwise the URL travels as an intent extra under a
        // fixed key, which the player activity must read under that same key.
        if(!TextUtils.isEmpty(url)) {

            Intent streamVideoActivity = new Intent(getActivity(), VideoPlayerActivity.class);
            streamVideoActivity.putExtra("com.valnezo.pnp14.VIDEO_URL", url);
            getActivity().startActivity(streamVideoActivity);
        }
    }

    private void setButton(I18nEntries i18nEntries) {
        // Example: a price of 0 with i18n entries gives the i18n button text. A price of 4.99 with
        // no personalize item id, or null i18n entries, falls to the else branch, which shows the
        // formatted display price unless the status is "error", when the button is hidden.
        if(i18nEntries != null && (mPremiumVideoProduct.getPrice().doubleValue() == 0 || mPremiumVideoProduct.getFirstToPersonalizeItemId() != null)){
            mPremiumButton.setVisibility(View.VISIBLE);
            mPremiumButton.setText(i18nEntries.getMobileButton());
        } else {
            if(!mPremiumVideoProduct.getStatus().equals("error")) {
                mPremiumButton.setVisibility(View.VISIBLE);
                mPremiumButton.setText(String.format(getString(R.string.videoupsell_label_btn), mPremiumVideoProduct.getPriceToDisplay()));
            } else {
                mPremiumButton.setVisibility(View.GONE);
            }
        }
    }

    private void setColor() {
        // Green means free or personalizable, orange everything else; this matches the product
        // part of setButton's test.
        if(mPremiumVideoProduct.getPrice().doubleValue() == 0 || mPremiumVideoProduct.getFirstToPersonalizeItemId() != null){
            setGreen();
        } else {
            setOrange();
        }

    }


    private void setImage() {
        // Picasso loads asynchronously; the callback shows the image on success and hides it on
        // failure.
        Picasso.with(getActivity()).load(mPremiumVideoProduct.getI18nEntries().getMobileImageUrl()).into(mImage, new Callback() {
            @Override
            public void onSuccess() {
                mImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError() {
                mImage.setVisibility(View.GONE);
            }
        });
        // The listener runs after layout, once the width is known, and removes itself so it
        // applies only once. Example: a width of 900 px and a 16 px margin give 900 − 128 = 772,
        // and 772 / 3 truncates to 257 px.
        mImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = mImage.getWidth()- getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin) *8;
                int height = (int) (width / IMAGE_ASPECT_RATIO);
                if (mImage.getLayoutParams() != null)
                    mImage.getLayoutParams().height = height;
                mImage.setMinimumHeight(height);
                mImage.setMaxHeight(height);
                if (mImage.getViewTreeObserver() != null)
                    mImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    private void setGreen() {
        // setGreen and setOrange change the same four views, so whichever runs last decides the
        // theme.
        mLayout.setBackgroundResource(R.drawable.bg_list_item_video_green);
        mView.setBackgroundResource(R.drawable.bg_list_item_video_green);
        mArgue4.setTextColor(getResources().getColor(R.color.green));
        mPremiumButton.setBackgroundResource(R.drawable.sel_btn_green);
    }

    private void setOrange() {
        mLayout.setBackgroundResource(R.drawable.bg_list_item_video_orange);
        mView.setBackgroundResource(R.drawable.bg_list_item_video_orange);
        mArgue4.setTextColor(getResources().getColor(R.color.orange));
        mPremiumButton.setBackgroundResource(R.drawable.sel_btn_orange);
    }

    private void setPassLayout() {
        // The pass section shows only for a non-null product whose status is not "error"; its
        // button label is the display price formatted into a string resource.
        if(mPassVideoProduct !=null && !mPassVideoProduct.getStatus().equals("error")){
            mPassLayout.setVisibility(View.VISIBLE);
            mPassButton.setText(String.format(getString(R.string.videoupsell_label_pass_btn), mPassVideoProduct.getPriceToDisplay()));
        } else {
            mPassLayout.setVisibility(View.GONE);
        }
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface Listener {

        /**
         * Callbacks the host activity must implement. Each click callback receives the product
         * passed to newInstance for that button, which for the pass may be null.
         */
        void onPremiumVideoUpsaleButtonClick(VideoProduct videoProduct);

        void onPassUpsaleButtonClick(VideoProduct mPassVideoProduct);
        void sendAnalyticsCustomScreen(String screenName);
    }

}
