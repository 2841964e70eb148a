/*
 * Renders one row of a call history list: a coloured badge, a status text, an attempt counter, the
 * formatted call date, and the country and number. The constructor inflates the row layout into
 * itself, sets list layout params, padding and horizontal orientation, then binds the views. setup
 * maps the record's numeric status to a text and a success-or-failure flag, and that flag drives
 * the colours of the badge, the status and the counter. Rows alternate background colour by
 * position, and the bound fields are cleared when the view leaves the window.
 */
package com.valnezo.pnp.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valnezo.pnp.R;
import com.valnezo.pnp.network.entity.CallHistory;
import com.valnezo.pnp.util.DateUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CallHistoryView extends LinearLayout {

    private final String LOG_TAG = getClass().getName();
    /**
     * Fallback limit used when the constructor receives a null limit.
     */
    private final Integer DEFAULT_ALLOWED_CALL_ATTEMPTS_COUNT = 3;
    /**
     * Flags that drive the colours; 0 is also setup's starting value, so failure is the fallback.
     */
    private final int STATUS_FAILURE = 0, STATUS_SUCCESS = 1;

    @InjectView(R.id.badge_layout)
    public FrameLayout mBadgeLayout;

    @InjectView(R.id.badge_drawable)
    public ImageView mBadge;

    @InjectView(R.id.badge_text)
    public TextView mBadgeText;

    @InjectView(R.id.call_attempt_count)
    public TextView mCallAttemptsCount;

    @InjectView(R.id.call_status)
    public TextView mCallStatus;

    @InjectView(R.id.call_date)
    public TextView mCallDate;

    @InjectView(R.id.call_phone_number)
    public TextView mCallPhoneNumber;

    private Context mContext;
    /**
     * Boxed so that null can be passed in; after the constructor it is never null.
     */
    private Integer mAllowedCallAttemptsCount;


    public CallHistoryView(Context context, Integer allowedCallAttemptsCount) {
        super(context);
        mContext = context;
        mAllowedCallAttemptsCount = allowedCallAttemptsCount;
        if (mAllowedCallAttemptsCount == null) {
            mAllowedCallAttemptsCount = DEFAULT_ALLOWED_CALL_ATTEMPTS_COUNT;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot true makes this LinearLayout the parent of the inflated content, so the ids
        // bound at the end of the constructor are found inside this view.
        inflater.inflate(R.layout.list_item_call_history, this, true);
        // AbsListView params make the row fill the list's width and wrap its content height.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        setPadding(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.vertical_margin),
                getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin), getResources().getDimensionPixelSize(R.dimen.vertical_margin));
        setOrientation(HORIZONTAL);
        ButterKnife.inject(this, this);
    }

    public void setup(CallHistory callHistory, int positionInCallHistory, int callAttemptsCount) {
        // An unlisted status leaves the flag at 0, which equals STATUS_FAILURE. The badge and
        // counter then show as failure, while the status text keeps whatever it held before.
        int callStatusToInt = 0;

        // Codes 5, 6, 7, 10 and 11 count as failure and 8 and 12 as success, each with its own
        // status string.
        switch (callHistory.getStatus()) {
            case 6:
                callStatusToInt = STATUS_FAILURE;
                setCallStatus(mContext.getResources().getString(R.string.call_status_no_answer), callStatusToInt);
                break;
            case 11:
                callStatusToInt = STATUS_FAILURE;
                setCallStatus(mContext.getResources().getString(R.string.call_status_hangup), callStatusToInt);
                break;
            case 10:
                callStatusToInt = STATUS_FAILURE;
                setCallStatus(mContext.getResources().getString(R.string.call_status_timeout), callStatusToInt);
                break;
            case 7:
                callStatusToInt = STATUS_FAILURE;
                setCallStatus(mContext.getResources().getString(R.string.call_status_failure), callStatusToInt);
                break;
            case 5:
                callStatusToInt = STATUS_FAILURE;
                setCallStatus(mContext.getResources().getString(R.string.call_status_busy), callStatusToInt);
                break;
            case 12:
                callStatusToInt = STATUS_SUCCESS;
                setCallStatus(mContext.getResources().getString(R.string.call_status_complete), callStatusToInt);
                break;
            case 8:
                callStatusToInt = STATUS_SUCCESS;
                setCallStatus(mContext.getResources().getString(R.string.call_status_answered), callStatusToInt);

        }
        setCallAttemptsCount(callAttemptsCount, callStatusToInt, positionInCallHistory);
        setBadge(callStatusToInt);
        setCallDate(callHistory.getDate());
        setCallPhoneNumber(callHistory.getCountry() + " - " + callHistory.getNumber());
        // Position parity picks the background, and the same position numbers the attempt in the
        // counter.
        setBackgroundColorAccordingToPosition(positionInCallHistory);
    }

    private void setBadge(int callStatusToInt) {
        switch (callStatusToInt) {
            case STATUS_FAILURE:
                mBadgeLayout.setVisibility(VISIBLE);
                mBadge.setBackgroundResource(R.drawable.circle_red);
                mBadgeText.setText("!");
                break;

            case STATUS_SUCCESS:
                mBadgeLayout.setVisibility(VISIBLE);
                mBadge.setBackgroundResource(R.drawable.circle_green);
                mBadgeText.setText("\u2713");
                break;
        }
    }

    private void setCallAttemptsCount(int callAttemptsCount, int callStatusToInt, int positionInCallHistory) {
        // The numerator is always position + 1. Example: with a limit of 3, position 1 and three
        // attempts, the text ends "2/3". With five attempts the limit is exceeded, the denominator
        // becomes 5, and it ends "2/5".
        if (callAttemptsCount <= mAllowedCallAttemptsCount) {
            mCallAttemptsCount.setText(getContext().getResources().getString(R.string.calldetails_label_attempts) + " " + (positionInCallHistory + 1) + "/" + Integer.toString(mAllowedCallAttemptsCount));
        } else {
            //more calls than allowed: display the actual number of calls
            mCallAttemptsCount.setText(getContext().getResources().getString(R.string.calldetails_label_attempts) + " " + (positionInCallHistory + 1) + "/" + Integer.toString(callAttemptsCount));
        }

        // The counter colour follows the status flag: red for failure, green for success.
        switch (callStatusToInt) {
            case STATUS_FAILURE:
                mCallAttemptsCount.setTextColor(mContext.getResources().getColor(R.color.red));
                break;

            case STATUS_SUCCESS:
                mCallAttemptsCount.setTextColor(mContext.getResources().getColor(R.color.green));
                break;
        }
    }

    private void setCallStatus(String callStatus, int callStatusToInt) {
        mCallStatus.setText(callStatus);
        switch (callStatusToInt) {
            case STATUS_FAILURE:
                mCallStatus.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case STATUS_SUCCESS:
                mCallStatus.setTextColor(mContext.getResources().getColor(R.color.green));
                break;
        }
    }

    private void setCallPhoneNumber(String countryCallPhoneNumber) {
        mCallPhoneNumber.setText(countryCallPhoneNumber);
    }


    private void setCallDate(String callDateToString) {
        Date callDate;
        try {
            // The stored string is parsed with the shared DateUtil format and reformatted with a
            // pattern from resources. If parsing fails, the date view is hidden instead of showing
            // raw text.
            callDate = DateUtil.FORMAT_DATE.parse(callDateToString);
            DateFormat dateFormatter = new SimpleDateFormat(getContext().getResources().getString(R.string.settings_date_format));
            mCallDate.setVisibility(VISIBLE);
            mCallDate.setText(dateFormatter.format(callDate));

        } catch (ParseException e) {
            mCallDate.setVisibility(GONE);
        }
    }


    private void setBackgroundColorAccordingToPosition(int positionInCallHistory) {
        // Example: positions 0 and 2 get transparent white, 1 and 3 transparent gray.
        if (positionInCallHistory % 2 == 0) {
            setBackgroundColor(getResources().getColor(R.color.transparent_white));
        } else {
            setBackgroundColor(getResources().getColor(R.color.transparent_gray));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nulls the bound view fields. They are bound only in the constructor, so setup must not
        // run on this view after it is detached.
        ButterKnife.reset(this);
    }

}
