/*
 * Shows one call as a list row: setup stores the Call, loads its thumbnail, hides the optional
 * views, then maps the call's numeric status to one of five presets (personalize, validated,
 * processing, error, completed). Each preset calls the same six helpers, setName, setBadge,
 * setScenario, setDate, setIcon and setOverlay, passing a mode constant that picks what that part
 * of the row shows. The helpers read the call from mCall, so setup assigns it before any of them
 * runs. Detaching cancels the thumbnail load and clears the view bindings, which setup restores on
 * its next call.
 */
package com.valnezo.pnp.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Picasso;
import com.valnezo.pnp.PNPApplication;
import com.valnezo.pnp.R;
import com.valnezo.pnp.network.entity.Call;
import com.valnezo.pnp.util.DateUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ProductCallView extends FrameLayout {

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

    @InjectView(R.id.video_processing_overlay_progress)
    public ProgressBar mOverlayProgressBar;

    @InjectView(R.id.video_processing_overlay_badge_layout)
    public FrameLayout mOverlayBadgeLayout;

    /**
     * Set at the start of each setup and read by every helper; null until the first setup.
     */
    private Call mCall;
    private Context mContext;

    /**
     * Mode codes for the helpers; each group is matched only by its own helper, so values repeat
     * across groups, and a code that no case matches leaves that part of the row unchanged.
     */
    private final int
            BADGE_NONE = 0,
            BADGE_WARNING = 1,
            BADGE_OK = 2,
            BADGE_ERROR = 3,
            ICON_NONE = 0,
            ICON_EDIT = 1,
            ICON_CALL = 2,
            DATE_DATE = 0,
            DATE_EDIT = 1,
            DATE_CALL = 2,
            NAME_DEFAULT = 0,
            NAME_NEW_CALL = 1,
            SCENARIO_NONE = 0,
            SCENARIO_DEFAULT = 1,
            OVERLAY_NONE = 0,
            OVERLAY_ERROR = 1,
            OVERLAY_IN_PROGRESS = 2;


    public ProductCallView(Context context) {
        super(context);
        mContext = context;
        // Attaches the layout's views as children of this frame; inject searches this hierarchy,
        // so inflation has to come first.
        LayoutInflater.from(context).inflate(R.layout.list_item_product_video, this, true);
        // Set the height
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Target and source are both this view, so ids are looked up among the children just
        // inflated.
        ButterKnife.inject(this,this);
    }

    /**
     * getStatus must not be null, because switching on it unboxes the value.
     */
    public void setup(Call call) {
        // The bound fields are set and cleared together, so one null field means
        // onDetachedFromWindow reset them all and they must be bound again before any is touched.
        if (null == mThumbnail) {
            ButterKnife.inject(this, this);
        }

        mCall = call;

        // Hide views by default
        mProcessingOverlayLayout.setVisibility(GONE);
        // The row may have shown another status before, so every optional view starts hidden and
        // each preset reveals only what it needs.
        mBadgeLayout.setVisibility(GONE);
        mIcon.setVisibility(GONE);
        mVisibilityIcon.setVisibility(GONE);
        mOverlayProgressBar.setVisibility(GONE);
        setOnClickListener(null); // By default, the view items are not clickable

        setThumbnail();

        // Example: status 9 falls in the processing group and gets the progress overlay; a status
        // not listed, such as 14, takes the default branch and renders like the completed group.
        int status = mCall.getStatus();
        switch (status) {
            case 0: {
                setToPersonalize();
                break;
            }
            case 1: {
                setValidated();
                break;
            }
            case 2:
            case 4:
            case 8:
            case 9:
            case 13: {
                setProcessing();
                break;
            }
            case 3: {
                setError();
                break;
            }
            case 5:
            case 6:
            case 7:
            case 10:
            case 11:
            case 12: {
                setCompleted();
                break;
            }
            default: {
                setCompleted();
                break;
            }
        }
    }

    /**
     * Picasso loads the call's image into the thumbnail asynchronously; onDetachedFromWindow
     * cancels the request.
     */
    private void setThumbnail() {
        Picasso.with(mContext).load(mCall.getImagePerso()).into(mThumbnail);
    }

    /**
     * NAME_DEFAULT shows getToFirstName when the call has data and that value is non-empty,
     * otherwise the same new-call text as NAME_NEW_CALL; the app typeface is applied in either
     * case.
     */
    private void setName(int name) {
        switch (name) {
            case NAME_NEW_CALL: {
                mName.setText(mContext.getString(R.string.new_call));
                break;
            }
            case NAME_DEFAULT: {
                if (mCall.getData() != null && !TextUtils.isEmpty(mCall.getData().getToFirstName())) {
                    mName.setText(mCall.getData().getToFirstName());
                } else {
                    mName.setText(mContext.getString(R.string.new_call));
                }
                break;
            }
        }

        mName.setTypeface(PNPApplication.getInstance().getTypeface());
    }

    /**
     * All three modes write to mVisibilityText and make it visible: DATE_DATE shows the update
     * time in gray, the other two a green action label.
     */
    private void setDate(int date) {
        DateFormat formatter;
        switch(date) {
            case DATE_DATE : {
                try {
                    // The stored timestamp is parsed with the shared DateUtil format and
                    // reformatted with a pattern from a string resource; if parsing fails the
                    // stack trace is printed and the text keeps its previous content and color.
                    Date theDate = DateUtil.FORMAT_DATE.parse(mCall.getUpdatedAt());
                    formatter = new SimpleDateFormat(getResources().getString(R.string.settings_date_format));
                    mVisibilityText.setVisibility(VISIBLE);
                    mVisibilityText.setTextColor(getResources().getColor(R.color.gray));
                    mVisibilityText.setText(formatter.format(theDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            }
            case DATE_EDIT: {
                mVisibilityText.setVisibility(VISIBLE);
                mVisibilityText.setText(mContext.getString(R.string.productsvideo_button_personalize));
                mVisibilityText.setTextColor(getResources().getColor(R.color.green));
                break;
            }
            case DATE_CALL:
                mVisibilityText.setVisibility(VISIBLE);
                mVisibilityText.setText(mContext.getString(R.string.call));
                mVisibilityText.setTextColor(getResources().getColor(R.color.green));
                break;
        }
    }

    /**
     * Only BADGE_NONE hides the badge; the other codes show it with a colored circle and a
     * one-character mark.
     */
    private void setBadge(int badge) {
        switch(badge) {
            case BADGE_ERROR: {
                mBadgeLayout.setVisibility(VISIBLE);
                mBadge.setBackgroundResource(R.drawable.circle_red);
                mBadgeText.setText("X");
                break;
            }
            case BADGE_OK: {
                mBadgeLayout.setVisibility(VISIBLE);
                mBadge.setBackgroundResource(R.drawable.circle_green);
                mBadgeText.setText("\u2713");
                break;
            }
            case BADGE_WARNING:{
                mBadgeLayout.setVisibility(VISIBLE);
                mBadge.setBackgroundResource(R.drawable.circle_orange);
                mBadgeText.setText("!");
                break;
            }
            case BADGE_NONE: {
                mBadgeLayout.setVisibility(GONE);
                break;
            }
        }
    }

    private void setIcon(int icon) {
        switch(icon) {
            case ICON_EDIT: {
                mIcon.setVisibility(VISIBLE);
                mIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit));
                break;
            }
            case ICON_CALL: {
                mIcon.setVisibility(VISIBLE);
                mIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_call_green));
                break;
            }
            case ICON_NONE: {
                mIcon.setVisibility(GONE);
                break;
            }
        }
    }

    /**
     * Here the last_update view holds the call's scenario text rather than a date; SCENARIO_NONE
     * hides it.
     */
    private void setScenario(int source) {
        switch (source) {
            case SCENARIO_NONE: {
                mLastUpdate.setVisibility(GONE);
                break;
            }
            case SCENARIO_DEFAULT: {
                mLastUpdate.setVisibility(VISIBLE);
                mLastUpdate.setText(mCall.getScenario());
                break;
            }
        }
    }

    /**
     * Each visible mode sets the description, progress bar and overlay badge explicitly, so
     * switching a reused row between error and in-progress never leaves the other mode's views
     * showing.
     */
    private void setOverlay(int overlay) {
        switch(overlay) {
            case OVERLAY_NONE: {
                mProcessingOverlayLayout.setVisibility(GONE);
                break;
            }
            case OVERLAY_ERROR: {
                mProcessingOverlayLayout.setVisibility(VISIBLE);
                mProcessingState.setText(mContext.getString(R.string.overlay_error_title));
                mProcessingDescription.setVisibility(VISIBLE);
                mProcessingDescription.setText(mContext.getString(R.string.overlay_error_description));
                mOverlayProgressBar.setVisibility(GONE);
                mOverlayBadgeLayout.setVisibility(VISIBLE);
                break;
            }
            case OVERLAY_IN_PROGRESS: {
                mProcessingOverlayLayout.setVisibility(VISIBLE);
                mProcessingState.setText(mContext.getString(R.string.call_in_progress));
                mProcessingDescription.setVisibility(GONE);
                mOverlayProgressBar.setVisibility(VISIBLE);
                mOverlayBadgeLayout.setVisibility(GONE);
                break;
            }
        }
    }

    /**
     * Status 0: new-call title, orange warning badge, green personalize label and edit icon, with
     * no scenario or overlay.
     */
    private void setToPersonalize() {
        setName(NAME_NEW_CALL);
        setBadge(BADGE_WARNING);
        setScenario(SCENARIO_NONE);
        setDate(DATE_EDIT);
        setIcon(ICON_EDIT);
        setOverlay(OVERLAY_NONE);
    }

    /**
     * Status 1: like the personalize preset but with the stored name, a green call label and the
     * call icon.
     */
    private void setValidated() {
        setName(NAME_DEFAULT);
        setBadge(BADGE_WARNING);
        setScenario(SCENARIO_NONE);
        setDate(DATE_CALL);
        setIcon(ICON_CALL);
        setOverlay(OVERLAY_NONE);
    }

    /**
     * Status 12 gets the OK badge; any other status here gets red once attempts reach the allowed
     * count and orange before that. Example: 3 attempts of 3 allowed gives red, 1 of 3 gives
     * orange.
     */
    private void setCompleted() {
        setName(NAME_DEFAULT);
        if (mCall.getStatus().intValue() == 12) {
            setBadge(BADGE_OK);
        } else {
            if (mCall.getCallNbAttempts() >= mCall.getCallAllowedNbAttempts()) {
                setBadge(BADGE_ERROR);
            } else {
                setBadge(BADGE_WARNING);
            }
        }
        setScenario(SCENARIO_DEFAULT);
        setDate(DATE_DATE);
        setIcon(ICON_NONE);
        setOverlay(OVERLAY_NONE);
    }

    /**
     * Statuses 2, 4, 8, 9 and 13: no badge, scenario and update date shown, plus the in-progress
     * overlay with its progress bar.
     */
    private void setProcessing() {
        setName(NAME_DEFAULT);
        setBadge(BADGE_NONE);
        setScenario(SCENARIO_DEFAULT);
        setDate(DATE_DATE);
        setIcon(ICON_NONE);
        setOverlay(OVERLAY_IN_PROGRESS);
    }

    /**
     * Status 3: red badge plus the error overlay, which shows its description and overlay badge
     * instead of the progress bar.
     */
    private void setError() {
        setName(NAME_DEFAULT);
        setBadge(BADGE_ERROR);
        setScenario(SCENARIO_DEFAULT);
        setDate(DATE_DATE);
        setIcon(ICON_NONE);
        setOverlay(OVERLAY_ERROR);
    }

    public void setButtonOnClickListener(View.OnClickListener listener) { }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // cancelRequest needs the ImageView reference, so it must run before reset nulls
        // mThumbnail.
        Picasso.with(mContext).cancelRequest(mThumbnail); // Free memory
        // Nulls every bound field; setup injects them again.
        ButterKnife.reset(this); // Manually free view
    }
}
