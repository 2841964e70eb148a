/*
 * Shows one video received through the intent: it plays or shares it, toggles whether it appears
 * in the kids section, and lists upsale products the user can personalize, save or buy. Each
 * onStart runs a chain of bus events: product titles are requested; for a logged-in user the owned
 * videos are read into mOwnItems before the in-app billing helper is created; a ready helper
 * triggers the store request, which picks the premium and pass products and then requests the
 * upsale list. The upsale JSON is priced from a Play Store inventory query and rendered by
 * showVideoUpsale. Paid purchases return through onActivityResult, then IabPurchaseEvent and
 * RequestBuyUpsaleEvent.
 */
package com.valnezo.pnp.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.squareup.otto.Subscribe;
import com.valnezo.pnp.PNPApplication;
import com.valnezo.pnp.R;
import com.valnezo.pnp.billing.google.util.IabHelper;
import com.valnezo.pnp.billing.google.util.IabResult;
import com.valnezo.pnp.billing.google.util.Inventory;
import com.valnezo.pnp.billing.google.util.SkuDetails;
import com.valnezo.pnp.business.layer.AppController;
import com.valnezo.pnp.business.layer.InAppPurchaseHelper;
import com.valnezo.pnp.business.layer.event.IabCreateEvent;
import com.valnezo.pnp.business.layer.event.IabPurchaseEvent;
import com.valnezo.pnp.business.layer.event.RequestBuyUpsaleEvent;
import com.valnezo.pnp.business.layer.event.RequestFormEvent;
import com.valnezo.pnp.business.layer.event.RequestUserVideosEvent;
import com.valnezo.pnp.business.layer.event.RequestVideoProductTitlesEvent;
import com.valnezo.pnp.business.layer.event.RequestVideoStoreEvent;
import com.valnezo.pnp.business.layer.event.RequestVideoUpdateStatusToViewedEvent;
import com.valnezo.pnp.business.layer.event.RequestVideoUpsaleEvent;
import com.valnezo.pnp.business.layer.model.Account;
import com.valnezo.pnp.network.entity.Video;
import com.valnezo.pnp.network.entity.VideoList;
import com.valnezo.pnp.network.entity.VideoListResponse;
import com.valnezo.pnp.network.entity.VideoProduct;
import com.valnezo.pnp.util.DateUtil;
import com.valnezo.pnp.util.FileUtils;
import com.valnezo.pnp.util.VideoUpsaleDialogFragment;
import com.valnezo.pnp.view.UpsaleView;

import icepick.Icepick;
import icepick.Icicle;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the dialog listener so the premium and pass buttons of VideoUpsaleDialogFragment call
 * back into onPremiumVideoUpsaleButtonClick and onPassUpsaleButtonClick.
 */
public class VideoPreviewActivity extends BusActivity implements VideoUpsaleDialogFragment.Listener {

    private static final String TAG = VideoPreviewActivity.class.getName();

    /**
     * Request code for the player started for the VIDCH14004 item; its return is what opens the
     * upsale dialog in onActivityResult.
     */
    private static final int PLAY_BASIC_VIDEO_REQUEST = 2000;

    /**
     * Analytics suffixes returned by getPurchasedVideoProductType for video and pass products.
     */
    private static final String PURCHASED_VIDEO_PRODUCT_TYPE_VIDEO_PREMIUM = "premium";
    private static final String PURCHASED_VIDEO_PRODUCT_TYPE_VIDEO_BIRTHDAY = "birthday";
    private static final String PURCHASED_VIDEO_PRODUCT_TYPE_VIDEO_EVE = "eve";
    private static final String PURCHASED_VIDEO_PRODUCT_TYPE_VIDEO_PASS = "pass";

    /**
     * Analytics suffixes for the SAV save products, chosen by exact item code in
     * getPurchasedVideoProductType.
     */
    private static final String PURCHASED_VIDEO_PRODUCT_TYPE_SAVE_ALL = "save_all";
    private static final String PURCHASED_VIDEO_PRODUCT_TYPE_SAVE_CLASSIC = "save_classic";
    private static final String PURCHASED_VIDEO_PRODUCT_TYPE_SAVE_ADULT = "save_grownup";
    private static final String PURCHASED_VIDEO_PRODUCT_TYPE_SAVE_BASIC = "save_basic";
    private static final String PURCHASED_VIDEO_PRODUCT_TYPE_SAVE_EVE = "save_eve";
    private static final String PURCHASED_VIDEO_PRODUCT_TYPE_SAVE_PREMIUM = "save_premium";
    private static final String PURCHASED_VIDEO_PRODUCT_TYPE_SAVE_BIRTHDAY = "save_birthday";

    /**
     * The view fields are public because the view injector assigns them directly; they are null
     * until ButterKnife.inject runs in onCreate and after the injector's reset.
     */
    @InjectView(R.id.video_preview_layout)
    public FrameLayout mVideoPreviewLayout;

    @InjectView(R.id.show_video_switch)
    public CheckBox mDisplayInKidsSection;

    /**
     * Created in each onCreate, then destroyed and nulled in onDestroy; every billing call in
     * between goes through this instance.
     */
    private InAppPurchaseHelper mInAppPurchaseHelper;

    @InjectView(R.id.video_duration)
    public TextView mVideoDuration;

    @InjectView(R.id.video_type)
    public TextView mVideoType;

    @InjectView(R.id.recipient_name)
    public TextView mRecipientName;

    @InjectView(R.id.keep_magic_label)
    public TextView mKeepMagicLabel;

    @InjectView(R.id.video_update_date)
    public TextView mVideoUpdateDate;

    /**
     * Maps an item code to the id of the first owned video of that code still waiting to be
     * personalized. It is refilled by onEvent(RequestUserVideosEvent), read while pricing upsales,
     * and not kept in the saved state.
     */
    private HashMap<String, String> mOwnItems;

    @InjectView(R.id.video_upsale)
    public LinearLayout mUpsaleList;

    @Icicle
    public Video mVideo;

    /**
     * Set by onClickPaidVideo before billing starts. It is read after the purchase for analytics
     * and the upsale call, so it must survive recreation while the purchase screen is shown.
     */
    @Icicle
    public VideoProduct mPurchasedVideoProduct;

    /**
     * Set from the store response for item code VIDCH14001. Its price is filled after the
     * inventory query, and showUpsaleDialog uses it only once that price is set.
     */
    @Icicle
    public VideoProduct mUpsalePremiumVideoProduct;

    /**
     * Set from the store response for item code SPASS14001 and priced only by the presence of its
     * SKU details, without a status check.
     */
    @Icicle
    public VideoProduct mUpsalePassVideoProduct;

    /**
     * True while a purchase started from the upsale dialog is pending, which adds "upsell_" to the
     * analytics event name; onActivityResult sets it back to false.
     */
    @Icicle
    public Boolean mIsUpsalePurchase = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the @Icicle fields before the layout is built, so a recreated activity has
        // mVideo and the pending purchase without reading the intent.
        Icepick.restoreInstanceState(this, savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        ButterKnife.inject(this);

        // Fetch input parameters.
        if (savedInstanceState == null) {
            Intent videoIntent = getIntent();
            mVideo = videoIntent.getParcelableExtra("com.valnezo.pnp14.VIDEO");

            if (mVideo == null) {
                Log.e(TAG, "No video in intent");
                finish();
            }
        }

        // A new empty map on each creation; it is filled only when the owned videos arrive.
        mOwnItems = new HashMap<String, String>();

        // Instantiate InAppPurchaseHelper
        mInAppPurchaseHelper = new InAppPurchaseHelper();

        mKeepMagicLabel.setTypeface(PNPApplication.getInstance().getTypeface());
        // The initial state is set before the listener is attached, so restoring the checkbox does
        // not write the flag back to AppController.
        mDisplayInKidsSection.setChecked(mVideo.getWatchable());
        mDisplayInKidsSection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Persists the choice locally, keyed by the video id as a string.
                if (isChecked) {
                    AppController.getInstance().setLocalVideoWatchable(mVideo.getId().toString(), true);
                } else {
                    AppController.getInstance().setLocalVideoWatchable(mVideo.getId().toString(), false);
                }
            }
        });

        // Set video duration
        mVideoDuration.setText(FileUtils.getVideoDuration(this, mVideo.getId().toString() + ".mp4"));

        // Set title with recipient's name.
        mRecipientName.setText(String.format(getString(R.string.videodetails_label_for),
                mVideo.getData().getToFirstName()));

        // Parses the server timestamp with DateUtil.FORMAT_DATE and shows it in the pattern from
        // settings_date_format; if parsing fails the stack trace is printed and the date label
        // keeps its layout text.
        try {
            Date updatedAt = DateUtil.FORMAT_DATE.parse(mVideo.getUpdatedAt());

            DateFormat dateFormatter = new SimpleDateFormat(getResources().getString(R.string.settings_date_format));
            mVideoUpdateDate.setText(dateFormatter.format(updatedAt));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Only unviewed videos trigger the server update; the matching event later sets the local
        // flag, and a recreated activity restores that flag with mVideo, so the request is not
        // repeated.
        if (!mVideo.getHasBeenViewed()) {
            AppController.getInstance().requestVideoStatusUpdateToViewed(mVideo.getId().toString());
        }
    }

    /**
     * Runs each time the screen becomes visible, so the whole loading chain and its progress
     * dialog start again after returning from another screen.
     */
    @Override
    protected void onStart() {
        super.onStart();

        showProgressDialog();

        // The titles request runs alongside the rest of the chain; its result only sets the video
        // type label.
        AppController.getInstance().requestVideoProductTitles(this);

        // With an account, owned videos are fetched first so mOwnItems is filled before the
        // helper's creation leads to pricing. Without one there are no owned items, and the helper
        // is created directly so prices can still be shown.
        Account account = AppController.getInstance().getCurrentAccount();
        if (account != null) {
            // Fetch owned items.
            AppController.getInstance().requestUserVideos();
        } else {
            // Create the helper to get SkuDetails necessary to display prices
            mInAppPurchaseHelper.create(this);
        }
    }

    /**
     * Dismisses the dialog opened in onStart so it is not left attached while the activity is
     * hidden.
     */
    @Override
    protected void onStop() {
        super.onStop();
        dismissProgressDialog();
    }

    @Override
    public String getScreenName() {
        // Uses the same prefix as the analytics event names built in onActivityResult and
        // onClickPaidVideo.
        return "PRODUCTS_video_details";
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Called after super so the @Icicle fields are added to the same bundle the framework
        // fills.
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Opens the upsale dialog whenever the VIDCH14004 player returns, whatever its result
            // code.
            case PLAY_BASIC_VIDEO_REQUEST:
                showUpsaleDialog();
                break;
            // This request code is the one this activity treats as a purchase result: it sends
            // analytics and then passes the result to mInAppPurchaseHelper.
            case 10001:
                // A purchase counts as complete only when both the activity result is RESULT_OK
                // and this response code is 0; anything else is reported as a failure.
                int responseCode = mInAppPurchaseHelper.getResponseCodeFromIntent(data);
                if (mPurchasedVideoProduct != null) {
                    // For example, a pass bought from the dialog gives
                    // "PRODUCTS_video_details_upsell_pass", which is sent with "_complete" or
                    // "_fail" appended. A direct SAVCH14003 purchase gives
                    // "PRODUCTS_video_details_save_grownup".
                    String analyticEventName = "PRODUCTS_video_details_";
                    if (mIsUpsalePurchase) {
                        analyticEventName += "upsell_";
                    }
                    analyticEventName += getPurchasedVideoProductType();
                    if (resultCode == RESULT_OK && responseCode == 0) {
                        sendAnalyticsIapEvent(analyticEventName + "_complete", mPurchasedVideoProduct.getItemCode(), mPurchasedVideoProduct.getPrice());
                    } else {
                        sendAnalyticsIapEvent(analyticEventName + "_fail", mPurchasedVideoProduct.getItemCode(), mPurchasedVideoProduct.getPrice());
                    }
                }
                // Cleared after each purchase result so a later direct purchase is not tagged as
                // an upsell.
                mIsUpsalePurchase = false;
                // Pass on the activity result to the helper for handling
                if (!mInAppPurchaseHelper.handleActivityResult(requestCode, resultCode, data)) {
                    // not handled, so handle it ourselves
                    super.onActivityResult(requestCode, resultCode, data);
                } else {
                    // The helper consumed the result, so the purchase progress dialog shown by
                    // onClickPaidVideo is closed here.
                    Log.d(TAG, "onActivityResult handled by IABUtil.");
                    dismissProgressDialog();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Destroys the billing helper before super, then clears the upsale state and the purchase
     * product.
     */
    @Override
    protected void onDestroy() {
        // Destroy IAB helper
        mInAppPurchaseHelper.destroy();
        mInAppPurchaseHelper = null;

        mIsUpsalePurchase = null;

        mPurchasedVideoProduct = null;
        mUpsalePremiumVideoProduct = null;
        mUpsalePassVideoProduct = null;

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly without delegating to the superclass.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes this screen; super is still called for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The preview height is set to 9/16 of the current width whenever focus changes, after
        // layout has measured the width. It uses integer division: a width of 1080 gives 1080 / 16
        // = 67, then 67 * 9 = 603, not 607.5.
        super.onWindowFocusChanged(hasFocus);

        // Set a 16/9 ratio for video preview layout
        mVideoPreviewLayout.getLayoutParams().height = (mVideoPreviewLayout.getWidth() / 16) * 9;
    }

    /**
     * Shows the dialog only once the premium product is loaded and has a display price. A price of
     * "error" is not empty, so it still shows, and the pass product may be null.
     */
    public void showUpsaleDialog() {
        if (mUpsalePremiumVideoProduct != null && !TextUtils.isEmpty(mUpsalePremiumVideoProduct.getPriceToDisplay())) {
            VideoUpsaleDialogFragment upsaleDialog = VideoUpsaleDialogFragment.newInstance(mUpsalePremiumVideoProduct, mUpsalePassVideoProduct);
            upsaleDialog.show(getFragmentManager(), "upsale");
        }
    }

    /**
     * The player receives the local file name built from the video id plus ".mp4", the same name
     * used for the duration and saving. Only VIDCH14004 is started for a result, so its return
     * triggers the upsale dialog.
     */
    @OnClick(R.id.play_video_button)
    public void onClickPlayVideo() {
        Intent videoPlaybackActivity = new Intent(this, VideoPlayerActivity.class);
        videoPlaybackActivity.putExtra("com.valnezo.pnp14.VIDEO_FILENAME", mVideo.getId().toString() + ".mp4");
        if (mVideo.getItemCode().equals("VIDCH14004")) {
            startActivityForResult(videoPlaybackActivity, PLAY_BASIC_VIDEO_REQUEST);
        } else {
            startActivity(videoPlaybackActivity);
        }
    }

    /**
     * The subject and body format strings receive the recipient's first name, and the body also
     * receives the watch URL; a chooser lets the user pick the app.
     */
    @OnClick(R.id.share_video)
    public void onClickShare() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, String.format(getResources().getString(R.string.video_share_subject), mVideo.getData().getToFirstName()));
        shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(getResources().getString(R.string.video_share_text), mVideo.getData().getToFirstName(), mVideo.getUrlWatch()));
        startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.parentsinfo_button_share)));
    }

    /**
     * Opens the form for the copy the user already owns instead of buying another;
     * onEvent(RequestFormEvent) starts FormActivity with this item id.
     */
    public void onClickWithFirstToPersonalizeItemId(String itemCode, String firstToPersonalizeItemId) {
        showProgressDialog(R.string.productsvideo_fetching);
        AppController.getInstance().requestForm(itemCode, firstToPersonalizeItemId);
    }

    /**
     * Free saves skip billing and go straight to the upsale request for the current video; its SAV
     * result copies the file and shows the confirmation.
     */
    public void onClickFreeSaveVideo(String itemCode) {
        showProgressDialog(R.string.video_saving);
        AppController.getInstance().requestBuyUpsaleItem(itemCode, mVideo.getId().toString());
    }

    /**
     * A null item id makes onEvent(RequestFormEvent) omit the ITEM_ID extra, so the form starts
     * for a new item.
     */
    public void onClickFreeVideo(String itemCode) {
        showProgressDialog(R.string.productsvideo_fetching);
        AppController.getInstance().requestForm(itemCode, null);
    }

    /**
     * The product is stored before the login check, so it is set even when the user is sent to log
     * in. No purchase starts then, and the user must click again after logging in.
     */
    public void onClickPaidVideo(VideoProduct product) {
        // Store the product used for purchase request
        mPurchasedVideoProduct = product;
        Account currentAccount = AppController.getInstance().getCurrentAccount();
        if (currentAccount == null) {
            Intent intent = new Intent(this, LoginHomeActivity.class);
            startActivity(intent);
        } else {
            // The intention event name is the same for every product; only the item code and price
            // change.
            sendAnalyticsIapEvent("PRODUCTS_video_details_upsell_iap_premium_intention", product.getItemCode(), product.getPrice());
            // Go to purchase request
            showProgressDialog(R.string.product_processing_purchase);
            mInAppPurchaseHelper.startPurchase(mPurchasedVideoProduct.getGgplayId());
        }
    }

    /**
     * Sorts the list in place by VideoProduct's natural order and removes earlier rows, so a
     * reload after a pass or save purchase replaces the list instead of appending. The label and
     * list are made visible only for a non-empty list and are never hidden here.
     */
    private void showVideoUpsale(List<VideoProduct> videoProductUpsales) {
        Collections.sort(videoProductUpsales);
        mUpsaleList.removeAllViews();

        // Display the "Keep the Magic" label
        if (!videoProductUpsales.isEmpty()) {
            mKeepMagicLabel.setVisibility(View.VISIBLE);

            // Display the upsales list
            mUpsaleList.setVisibility(View.VISIBLE);
        }

        // Each row's button is chosen in priority order: an owned copy to personalize, then a free
        // SAV item, then any other free item, else a paid purchase. For example, a SAV item priced
        // 0.0 saves for free, while a SAV item with a positive price goes through billing.
        for (final VideoProduct videoProduct : videoProductUpsales) {
            UpsaleView upsaleView = new UpsaleView(this);
            upsaleView.setup(videoProduct);
            if (videoProduct.getFirstToPersonalizeItemId() != null) {
                // If the user already owns a copy still to personalize -> open its form
                upsaleView.setButtonOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onClickWithFirstToPersonalizeItemId(videoProduct.getItemCode(), videoProduct.getFirstToPersonalizeItemId());
                            }
                        }
                );

            } else if (videoProduct.getItemCode().startsWith("SAV") && videoProduct.getPrice().doubleValue() == 0.0) {
                // If the video is free and available to "save"
                upsaleView.setButtonOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onClickFreeSaveVideo(videoProduct.getItemCode());
                            }
                        }
                );
            } else if (videoProduct.getPrice().doubleValue() == 0.0) {
                // If the video is free
                upsaleView.setButtonOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onClickFreeVideo(videoProduct.getItemCode());
                            }
                        }
                );
            } else {
                // If the video is paid
                upsaleView.setButtonOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onClickPaidVideo(videoProduct);
                            }
                        }
                );
            }

            mUpsaleList.addView(upsaleView);
        }
    }

    /**
     * The titles map is keyed by item code and its value is cast to String. A missing or empty
     * title hides the type label instead of leaving it blank.
     */
    @Subscribe
    public void onEvent(RequestVideoProductTitlesEvent event) {
        String videoProductTitle = (String) event.getVideoProductTitles().get(mVideo.getItemCode());

        if (videoProductTitle != null && !videoProductTitle.isEmpty()) {
            mVideoType.setText(videoProductTitle);
        } else {
            mVideoType.setVisibility(View.GONE);
        }

        mVideoType.setTypeface(PNPApplication.getInstance().getTypeface());
    }

    /**
     * The map is cleared first so a repeated onStart does not keep entries for videos that were
     * personalized since. On failure the helper is not created, so the store and upsale requests
     * do not follow.
     */
    @Subscribe
    public void onEvent(RequestUserVideosEvent event) {
        // Populate ownItems map
        mOwnItems.clear();

        if (event.isSuccessful()) {
            ArrayList<Video> userVideos = AppController.getInstance().getUserVideos();
            for (Video userVideo : userVideos) {
                String userVideoStatus = userVideo.getStatus();
                // Only videos in VIDEO_STATE_TO_PERSONALIZE count. With two such videos of one
                // item code, the first one listed wins because later ones are skipped by
                // containsKey.
                if (userVideoStatus != null && userVideoStatus.equals(Video.VIDEO_STATE_TO_PERSONALIZE)) {
                    // The video hasn't been personalized.
                    String userVideoItemCode = userVideo.getItemCode();
                    String userVideoItemId = userVideo.getId().toString();
                    if (!mOwnItems.containsKey(userVideoItemCode)) {
                        mOwnItems.put(userVideoItemCode, userVideoItemId);
                    }
                }
            }
            mInAppPurchaseHelper.create(this);
        }
    }

    @Subscribe
    public void onEvent(IabCreateEvent event) {
        // A ready helper continues the chain with the store request; a failed one ends it and
        // closes the progress dialog.
        if (event.isSuccessful()) {
            AppController.getInstance().requestVideoStore();
        } else {
            dismissProgressDialog();
        }
    }

    /**
     * Reads the store list only to find the premium and pass products; if an item code appears
     * twice, the later entry wins. The upsale request runs even when the store request failed, but
     * not after a parse error, which returns early.
     */
    @Subscribe
    public void onEvent(RequestVideoStoreEvent event) {
        VideoListResponse videoListResponse = null;
        if (event.isSuccessful()) {
            // Use Gson to parse JSON response
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(VideoList.class, new VideoList.Deserializer());
            Gson gson = gsonBuilder.create();
            try {
                videoListResponse = gson.fromJson(event.getResponse().toString(), VideoListResponse.class);
            } catch (JsonSyntaxException e) {
                Log.e(TAG, "Error parsing video store JSON: " + e.getMessage());
                return;
            }

            List<VideoProduct> responseVideos = videoListResponse.getResult().getVideos();
            for (VideoProduct responseVideo : responseVideos) {
                if (responseVideo.getItemCode().equals("VIDCH14001")) {
                    mUpsalePremiumVideoProduct = responseVideo;
                } else if (responseVideo.getItemCode().equals("SPASS14001")) {
                    mUpsalePassVideoProduct = responseVideo;
                }
            }
        }
        AppController.getInstance().requestVideoUpsale(mVideo.getItemCode(), mVideo.getId().toString());
    }

    /**
     * Works in two phases: the code after the listener collects the Google Play ids and queries
     * the inventory, and the listener runs when that query finishes. The listener prices each
     * upsale in the event's JSON, parses it into products and renders them.
     */
    @Subscribe
    public void onEvent(final RequestVideoUpsaleEvent event) {
        if (event.isSuccessful()) {
            // Get now the SkuDetails for all the available videos
            IabHelper.QueryInventoryFinishedListener upsalePricesListener =
                    new IabHelper.QueryInventoryFinishedListener() {
                        @Override
                        public void onQueryInventoryFinished(IabResult result, Inventory inv) {
                            // On a failed query only a log is written; the list is not rebuilt and
                            // the progress dialog stays open.
                            if (result.isFailure()) {
                                Log.e(TAG, "onQueryInventoryFinished result failure");
                            } else {
                                JSONObject videos;
                                try {
                                    videos = event.getResponse().getJSONObject("result");
                                } catch (JSONException e) {
                                    dismissProgressDialog();
                                    Log.e(TAG, "JSON encoding for video results failed", e);
                                    return;
                                }
                                Iterator<String> videosKeys = videos.keys();

                                while (videosKeys.hasNext()) {
                                    String itemId = videosKeys.next();
                                    JSONObject videoDetails;
                                    try {
                                        videoDetails = videos.getJSONObject(itemId);
                                    } catch (JSONException e) {
                                        dismissProgressDialog();
                                        Log.e(TAG, "JSON encoding for video result failed", e);
                                        return;
                                    }
                                    // Add price to Video object
                                    try {
                                        // price_to_display is "0" when the entry has no ggplay_id,
                                        // when the inventory has no details for it, or when its
                                        // status is missing, empty or anything but "purchasable".
                                        // Otherwise it is the Play Store price string, so a
                                        // purchasable SKU found in the inventory shows its store
                                        // price.
                                        if (videoDetails.isNull("ggplay_id") || videoDetails.getString("ggplay_id").isEmpty()) {
                                            // Values are written into the event's response itself
                                            // so that the Gson parse below sees them on the
                                            // products.
                                            event.getResponse().getJSONObject("result").getJSONObject(itemId).put("price_to_display", "0");
                                        } else if (!inv.hasDetails(videoDetails.getString("ggplay_id"))
                                                || videoDetails.isNull("status")
                                                || videoDetails.getString("status").isEmpty()
                                                || !videoDetails.getString("status").equals("purchasable")) {
                                            event.getResponse().getJSONObject("result").getJSONObject(itemId).put("price_to_display", "0");
                                        } else {
                                            event.getResponse().getJSONObject("result").getJSONObject(itemId).put("price_to_display", inv.getSkuDetails(videoDetails.getString("ggplay_id")).getPrice());
                                        }
                                    } catch (JSONException e) {
                                        dismissProgressDialog();
                                        Log.e(TAG, "JSON encoding for video details failed", e);
                                        return;
                                    }
                                    // The item id of an owned, unpersonalized copy is added as
                                    // first_to_personalize_item_id; showVideoUpsale checks that
                                    // value first.
                                    try {
                                        // Add first_to_personalize_item_id to Video object
                                        String videoItemCode = videoDetails.getString("itemCode");
                                        if (mOwnItems.containsKey(videoItemCode)) {
                                            event.getResponse().getJSONObject("result").getJSONObject(itemId).put("first_to_personalize_item_id", mOwnItems.get(videoItemCode));
                                        }
                                    } catch (JSONException e) {
                                        dismissProgressDialog();
                                        Log.e(TAG, "JSON encoding for video details failed", e);
                                        return;
                                    }
                                }

                                // Parses with the same VideoList deserializer as the store
                                // response, so both lists become VideoProduct objects.
                                GsonBuilder gsonBuilder = new GsonBuilder();
                                gsonBuilder.registerTypeAdapter(VideoList.class, new VideoList.Deserializer());
                                Gson gson = gsonBuilder.create();
                                VideoListResponse videoListResponse = null;
                                try {
                                    videoListResponse = gson.fromJson(event.getResponse().toString(), VideoListResponse.class);
                                } catch (JsonSyntaxException e) {
                                    dismissProgressDialog();
                                    Log.e(TAG, "Error parsing video store JSON: " + e.getMessage());
                                }

                                // Get upsale products and add prices
                                if (mUpsalePremiumVideoProduct != null) {
                                    SkuDetails purchaseDetails = inv.getSkuDetails(mUpsalePremiumVideoProduct.getGgplayId());
                                    if (mUpsalePremiumVideoProduct.getStatus().equals("purchasable") && purchaseDetails != null) {
                                        mUpsalePremiumVideoProduct.setPriceToDisplay(purchaseDetails.getPrice());
                                    } else {
                                        mUpsalePremiumVideoProduct.setPriceToDisplay("error");
                                    }
                                    // Set the first to personalize item ID
                                    if (mOwnItems.containsKey(mUpsalePremiumVideoProduct.getItemCode())) {
                                        mUpsalePremiumVideoProduct.setFirstToPersonalizeItemId(mOwnItems.get(mUpsalePremiumVideoProduct.getItemCode()));
                                    }
                                }
                                if (mUpsalePassVideoProduct != null) {
                                    SkuDetails purchaseDetails = inv.getSkuDetails(mUpsalePassVideoProduct.getGgplayId());
                                    if (purchaseDetails != null) {
                                        mUpsalePassVideoProduct.setPriceToDisplay(purchaseDetails.getPrice());
                                    } else {
                                        mUpsalePassVideoProduct.setPriceToDisplay("error");
                                    }
                                }
                                // Renders the rows and closes the progress dialog opened in
                                // onStart or by a purchase.
                                showVideoUpsale(videoListResponse.getResult().getVideos());
                                dismissProgressDialog();
                            }
                        }
                    };

            // Make a list of Google Play IDs from upsales
            JSONObject videos;
            try {
                videos = event.getResponse().getJSONObject("result");
            } catch (JSONException e) {
                dismissProgressDialog();
                Log.e(TAG, "JSON encoding for video results failed", e);
                return;
            }

            // Collects the non-empty ggplay_id values for the inventory query. An entry that
            // cannot be read is logged and skipped, and the loop continues, unlike in the
            // listener, which returns.
            Iterator<String> videosKeys = videos.keys();
            List<String> videoDetailsList = new ArrayList<String>();
            while (videosKeys.hasNext()) {
                String videoKey = videosKeys.next();
                try {
                    JSONObject videoDetails = videos.getJSONObject(videoKey);

                    // Save video PlayStore id
                    if (!TextUtils.isEmpty(videoDetails.getString("ggplay_id"))) {
                        videoDetailsList.add(videoDetails.getString("ggplay_id"));
                    }

                } catch (JSONException e) {
                    dismissProgressDialog();
                    Log.e(TAG, "JSON encoding for video result failed", e);
                }
            }

            // Query Play Store for Sku details
            mInAppPurchaseHelper.queryInventoryAsync(true,
                    videoDetailsList,
                    upsalePricesListener
            );
        } else {
            // A failed upsale request only shows a toast; the existing rows stay as they are.
            Toast.makeText(this, R.string.generic_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onEvent(RequestFormEvent event) {
        // Closes the progress dialog before checking success, so both outcomes end the "fetching"
        // state.
        dismissProgressDialog();
        // On success the form id, the optional item id of an owned copy, the raw form JSON and a
        // title go to FormActivity, and this screen finishes so Back does not return to it.
        if (event.isSuccessful()) {
            Intent intent = new Intent(this, FormActivity.class);
            String itemCode = event.getItemCode();
            String itemId = event.getItemId();
            if (!TextUtils.isEmpty(itemId)) {
                intent.putExtra("com.valnezo.pnp14.ITEM_ID", itemId);
            }
            intent.putExtra("com.valnezo.pnp14.FORM_ID", itemCode);
            intent.putExtra("com.valnezo.pnp14.FORM", event.getResponse().toString());
            intent.putExtra("com.valnezo.pnp.activity.FormActivity.EXTRA_TITLE", getString(R.string.videodetails_label_navbar));
            startActivity(intent);

            finish();
        } else {
            Toast.makeText(this, R.string.generic_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onEvent(IabPurchaseEvent event) {
        // After Play billing succeeds, the server records the purchase with the stored product's
        // item code for this video; that product survives recreation through the saved state.
        if (event.isSuccessful()) {
            // Call to buy upsale
            AppController.getInstance().requestBuyUpsaleItem(mPurchasedVideoProduct.getItemCode(), mVideo.getId().toString());
        } else {
            Log.e(TAG, "Iab purchase failed");
            Toast.makeText(this, R.string.generic_error, Toast.LENGTH_SHORT).show();
            dismissProgressDialog();
        }
    }

    @Subscribe
    public void onEvent(RequestBuyUpsaleEvent event) {
        // The next step depends on the item code prefix: VID or CLL resets the stack through
        // ProductActivity, SPASS reloads the upsales to show new prices, and SAV copies the video
        // into public movie storage, reloads and confirms. Other prefixes do nothing further here.
        if (event.isSuccessful()) {
            String purchasedItemCode = event.getItemCode();
            if (purchasedItemCode.startsWith("VID") || purchasedItemCode.startsWith("CLL")) {
                ProductActivity.resetActivityStackToThisActivity(this);
            } else if (purchasedItemCode.startsWith("SPASS")) {
                AppController.getInstance().requestVideoUpsale(mVideo.getItemCode(), mVideo.getId().toString());
            } else if (purchasedItemCode.startsWith("SAV")) {
                // Copies the same id-plus-".mp4" file that the player and the duration label use.
                FileUtils.copyFileIntoPublicMovieStorage(this, mVideo.getId().toString() + ".mp4");
                AppController.getInstance().requestVideoUpsale(mVideo.getItemCode(), mVideo.getId().toString());
                // Show popup
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Nothing to do
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getResources().getString(R.string.productsvideo_dialog_save))
                        .setPositiveButton(getResources().getString(android.R.string.ok), dialogClickListener)
                        .show();
            }
        } else {
            Toast.makeText(this, R.string.generic_error, Toast.LENGTH_SHORT).show();
            dismissProgressDialog();
        }
    }

    @Subscribe
    public void onEvent(RequestVideoUpdateStatusToViewedEvent event) {
        // Matches on the item id so that an event for another video does not mark this one; the
        // restored flag prevents a repeat request after recreation.
        if (event.isSuccessfull() && event.getItemId().equals(mVideo.getId().toString())) {
            // Mark the current video as viewed locally
            mVideo.setHasBeenViewed(true);
        }
    }

    @Override
    public void onPremiumVideoUpsaleButtonClick(VideoProduct premiumVideoProduct) {
        // The flag is set before the product path is chosen. On the form path it stays true until
        // the next purchase result clears it.
        mIsUpsalePurchase = true;

        // Uses the same priority as the rows in showVideoUpsale, except that there is no free SAV
        // branch.
        if (premiumVideoProduct.getFirstToPersonalizeItemId() != null) {
            onClickWithFirstToPersonalizeItemId(premiumVideoProduct.getItemCode(), premiumVideoProduct.getFirstToPersonalizeItemId());
        } else if (premiumVideoProduct.getPrice().doubleValue() == 0.0) {
            onClickFreeVideo(premiumVideoProduct.getItemCode());
        } else {
            onClickPaidVideo(premiumVideoProduct);
        }
    }

    @Override
    public void onPassUpsaleButtonClick(VideoProduct passVideoProduct) {
        // The pass always goes through the paid purchase path, whatever its price.
        mIsUpsalePurchase = true;
        onClickPaidVideo(passVideoProduct);
    }


    /**
     * Maps the purchased product's item code to its analytics suffix. Both a null product and an
     * unlisted code give "premium", while SAVCH14003, for example, gives "save_grownup".
     */
    private String getPurchasedVideoProductType() {
        String purchasedVideoType = PURCHASED_VIDEO_PRODUCT_TYPE_VIDEO_PREMIUM;
        if (mPurchasedVideoProduct != null) {
            String itemCode = mPurchasedVideoProduct.getItemCode();
            if (itemCode.equals("VIDCH14001")) {
                purchasedVideoType = PURCHASED_VIDEO_PRODUCT_TYPE_VIDEO_PREMIUM;
            } else if (itemCode.equals("VIDCH14005")) {
                purchasedVideoType = PURCHASED_VIDEO_PRODUCT_TYPE_VIDEO_EVE;
            } else if (itemCode.equals("VIDBD14001")) {
                purchasedVideoType = PURCHASED_VIDEO_PRODUCT_TYPE_VIDEO_BIRTHDAY;
            } else if (itemCode.equals("SPASS14001")) {
                purchasedVideoType = PURCHASED_VIDEO_PRODUCT_TYPE_VIDEO_PASS;
            } else if (itemCode.equals("SAVOP14001")) {
                purchasedVideoType = PURCHASED_VIDEO_PRODUCT_TYPE_SAVE_ALL;
            } else if (itemCode.equals("SAVCH14002")) {
                purchasedVideoType = PURCHASED_VIDEO_PRODUCT_TYPE_SAVE_CLASSIC;
            } else if (itemCode.equals("SAVCH14003")) {
                purchasedVideoType = PURCHASED_VIDEO_PRODUCT_TYPE_SAVE_ADULT;
            } else if (itemCode.equals("SAVCH14004")) {
                purchasedVideoType = PURCHASED_VIDEO_PRODUCT_TYPE_SAVE_BASIC;
            } else if (itemCode.equals("SAVCH14001")) {
                purchasedVideoType = PURCHASED_VIDEO_PRODUCT_TYPE_SAVE_PREMIUM;
            } else if (itemCode.equals("SAVCH14005")) {
                purchasedVideoType = PURCHASED_VIDEO_PRODUCT_TYPE_SAVE_EVE;
            } else if (itemCode.equals("SAVBD14001")) {
                purchasedVideoType = PURCHASED_VIDEO_PRODUCT_TYPE_SAVE_BIRTHDAY;
            }
        }
        return purchasedVideoType;
    }
}
