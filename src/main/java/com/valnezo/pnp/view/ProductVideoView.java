/*
 * Shows one video as a list row from two sources: the server Video passed to setup and the
 * LocalVideo that AppController holds under the video's id. setup fills the thumbnail, name and
 * update date, hides the overlay, badge and icon, sets the badge from the server status, then runs
 * at most one trigger method. Without a local copy the server status string chooses personalize,
 * flattening or synchronize; with one, the local status and watchability choose visible, not
 * visible, flattening or downloading, and any other local status hides the row. Helpers read the
 * video from mVideo, which setup assigns first.
 */
package com.valnezo.pnp.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Picasso;
import com.valnezo.pnp.PNPApplication;
import com.valnezo.pnp.R;
import com.valnezo.pnp.business.layer.AppController;
import com.valnezo.pnp.business.layer.model.LocalVideo;
import com.valnezo.pnp.network.entity.Video;
import com.valnezo.pnp.util.DateUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Displays a video item of the products list.
 * Shows the visible, not visible, synchronize, personalize and processing states depending on the state of the video
 */
public class ProductVideoView extends FrameLayout {

    private final String LOG_TAG = getClass().getName();

    @InjectView(R.id.video_processing_overlay)
    public LinearLayout mProcessingOverlayLayout;

    @InjectView(R.id.video_processing_state)
    public TextView mProcessingState;

    @InjectView(R.id.video_processing_state_description)
    public TextView mProcessingDescription;

    @InjectView(R.id.video_thumbnail)
    public ImageView mThumbnail;

    @InjectView(R.id.name)
    public TextView mName;

    @InjectView(R.id.last_update)
    public TextView mLastUpdate;

    @InjectView(R.id.visibility_icon)
    public ImageView mVisibilityIcon;

    @InjectView(R.id.visibility_text)
    public TextView mVisibilityText;

    @InjectView(R.id.icon)
    public ImageView mIcon;

    @InjectView(R.id.badge_layout)
    public FrameLayout mBadgeLayout;

    @InjectView(R.id.badge_drawable)
    public ImageView mBadge;

    @InjectView(R.id.badge_text)
    public TextView mBadgeText;

    /**
     * Assigned at the top of each setup and read by every helper.
     */
    private Video mVideo;
    private Context mContext;

    public ProductVideoView(Context context) {
        super(context);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.list_item_product_video, this, true);
        // Set the height
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.inject(this,this);
    }

    /**
     * Set the default data
     * Trigger specific triggers and variables based on the state of the item
     */
    public void setup(Video video) {
        // One null field means onDetachedFromWindow cleared all bindings, so they are restored
        // before any view is touched.
        if (null == mThumbnail) {
            ButterKnife.inject(this, this);
        }

        mVideo = video;

        setThumbnail();
        setName();
        setLastUpdate();

        // Hide views by default
        mProcessingOverlayLayout.setVisibility(GONE);
        mBadgeLayout.setVisibility(GONE);
        mIcon.setVisibility(GONE);
        setOnClickListener(null); // By default, the view items are not clickable. You need to override the onClick

        // state must be non-null, since each branch below calls equals on it.
        String state = mVideo.getStatus();
        String itemId = mVideo.getId().toString();
        // The id's string form is the key for the local copy; a null result selects the
        // server-status branch below.
        LocalVideo localVideo = AppController.getInstance().getLocalVideo(itemId);
        // The badge depends only on the server status and viewed flag, so it is set the same way
        // whether or not a local copy exists.
        setBadge();

        // Without a local video, we take decision according to the state of the item
        if (localVideo == null) {
            // A server status outside these six runs no trigger, so the row keeps only its
            // thumbnail, name, date and badge.
            if (state.equals(Video.VIDEO_STATE_TO_PERSONALIZE)) {
                triggerPersonalize();
            } else if(state.equals(Video.VIDEO_STATE_FLATTENING_IN_PROGRESS)) {
                triggerFlatteningOverlay();
            } else if(state.equals(Video.VIDEO_STATE_VALIDATED)
                    || state.equals(Video.VIDEO_STATE_READY_TO_DOWNLOAD)
                    || state.equals(Video.VIDEO_STATE_VIEWED)
                    || state.equals(Video.VIDEO_STATE_SAVED)){
                triggerSynchronize();
            }
        } else { // The LocalVideo item and the Video object are linked
            // We look into the local status of the 'localVideo'
            if (localVideo.getLocalStatus().equals("com.samsaodev.pnp.LOCAL_VIDEO_DOWNLOADED") && localVideo.isWatchable()) {
                triggerVisible();
            } else if (localVideo.getLocalStatus().equals("com.samsaodev.pnp.LOCAL_VIDEO_DOWNLOADED") && !localVideo.isWatchable()) {
                triggerNotVisible();
            } else if (localVideo.getLocalStatus().equals("com.samsaodev.pnp.LOCAL_VIDEO_FLAT_IN_PROGRESS")) {
                triggerFlatteningOverlay();
            } else if (localVideo.getLocalStatus().equals("com.samsaodev.pnp.LOCAL_VIDEO_DOWNLOAD_IN_PROGRESS")) {
                triggerDownloadingOverlay();
            } else {
                // Any other local status is logged together with the server status, and the whole
                // row is hidden.
                Log.e(LOG_TAG, "Unhandeled status for item " + video.getId() + ": " + state);
                setVisibility(GONE); // Hide the view
            }
        }
    }

    private void setThumbnail() {
        Picasso.with(mContext).load(mVideo.getImagePerso()).into(mThumbnail);
    }

    /**
     * The name comes from getToFirstName, then getToFirstNameA, each used only when data exists
     * and the value is non-empty, otherwise the new-video text; the app typeface is applied in
     * every case.
     */
    private void setName() {
        if (mVideo.getData() != null && !TextUtils.isEmpty(mVideo.getData().getToFirstName())) {
            mName.setText(mVideo.getData().getToFirstName());
        } else if (mVideo.getData() != null && !TextUtils.isEmpty(mVideo.getData().getToFirstNameA())) {
            mName.setText(mVideo.getData().getToFirstNameA());
        } else {
            mName.setText(mContext.getString(R.string.new_video));
        }

       mName.setTypeface(PNPApplication.getInstance().getTypeface());
    }

    /**
     * Parses the stored update time with the shared DateUtil format and reformats it with the
     * pattern in a string resource; on a parse failure the stack trace is printed and the text is
     * left as it was.
     */
    private void setLastUpdate() {
        try {
            Date updated_at = DateUtil.FORMAT_DATE.parse(mVideo.getUpdatedAt());

            // Applying local date format to result
            DateFormat formatter = new SimpleDateFormat(getResources().getString(R.string.settings_date_format));
            mLastUpdate.setText(formatter.format(updated_at));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Differs from triggerNotVisible only in the icon drawable; both show the gray kids-section
     * label.
     */
    private void triggerVisible() {
        mVisibilityIcon.setVisibility(VISIBLE);
        mVisibilityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_visible));
        mVisibilityText.setText(getResources().getString(R.string.productsvideo_kids_section));
        mVisibilityText.setTextColor(getResources().getColor(R.color.gray));
    }

    private void triggerNotVisible() {
        mVisibilityIcon.setVisibility(VISIBLE);
        mVisibilityIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_unvisible));
        mVisibilityText.setText(getResources().getString(R.string.productsvideo_kids_section));
        mVisibilityText.setTextColor(getResources().getColor(R.color.gray));
    }

    /**
     * Synchronize and personalize both show the action icon, hide the visibility icon and set a
     * green action label, differing only in drawable and text.
     */
    private void triggerSynchronize() {
        mIcon.setVisibility(VISIBLE);
        mIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_download));
        mVisibilityIcon.setVisibility(GONE);
        mVisibilityText.setText(getResources().getString(R.string.productsvideo_button_synchronize));
        mVisibilityText.setTextColor(getResources().getColor(R.color.green));
    }

    private void triggerPersonalize() {
        mIcon.setVisibility(VISIBLE);
        mIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit));
        mVisibilityIcon.setVisibility(GONE);
        mVisibilityText.setText(getResources().getString(R.string.productscall_button_personalize));
        mVisibilityText.setTextColor(getResources().getColor(R.color.green));
    }

    /**
     * The flattening and downloading overlays differ only in their title and description strings.
     */
    private void triggerFlatteningOverlay() {
        mProcessingOverlayLayout.setVisibility(VISIBLE);
        mProcessingState.setText(R.string.productsvideo_video_processing_flattening);
        mProcessingDescription.setText(R.string.productsvideo_video_processing_flattening_description);
    }

    private void triggerDownloadingOverlay() {
        mProcessingOverlayLayout.setVisibility(VISIBLE);
        mProcessingState.setText(R.string.productsvideo_video_processing_download);
        mProcessingDescription.setText(R.string.productsvideo_video_processing_download_description);
    }

    /**
     * Starts hidden; an error status then gives a red badge, and a to-personalize status or a
     * video not yet viewed gives an orange one, both marked "!". Example: a validated video with
     * hasBeenViewed false gets the orange badge.
     */
    private void setBadge() {
        mBadgeLayout.setVisibility(GONE);
        if (mVideo.getStatus().equals(Video.VIDEO_STATE_ERROR)) {
            mBadge.setBackgroundResource(R.drawable.circle_red);
            mBadgeLayout.setVisibility(VISIBLE);
            mBadgeText.setText("!");
        } else if (mVideo.getStatus().equals(Video.VIDEO_STATE_TO_PERSONALIZE) || !mVideo.getHasBeenViewed()) {
            mBadgeText.setText("!");
            mBadge.setBackgroundResource(R.drawable.circle_orange);
            mBadgeLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // cancelRequest needs the thumbnail reference, so it runs before reset nulls it.
        Picasso.with(mContext).cancelRequest(mThumbnail); // Free memory
        // Nulls every bound field; setup injects them again.
        ButterKnife.reset(this); // Manually free view
    }
}
