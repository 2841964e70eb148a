/*
 * Shows one call's scenario and recipient and asks AppController for that call's attempt history.
 * The reply arrives as a RequestCallHistoryEvent through the @Subscribe handler. On success, one
 * CallHistoryView row is built per attempt, and the code decides whether the retry button may
 * show. Retry opens CallActivity with call later hidden, and a RESULT_OK back closes this screen
 * as well. mCall survives recreation through Icepick.
 */
package com.valnezo.pnp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.valnezo.pnp.PNPApplication;
import com.valnezo.pnp.R;
import com.valnezo.pnp.business.layer.AppController;
import com.valnezo.pnp.business.layer.event.RequestCallHistoryEvent;
import com.valnezo.pnp.network.entity.Call;
import com.valnezo.pnp.network.entity.CallHistory;
import com.valnezo.pnp.view.CallHistoryView;

import icepick.Icepick;
import icepick.Icicle;

import java.util.List;

public class CallHistoryActivity extends BusActivity {

    public static final String EXTRA_CALL = "com.valnezo.pnp.activity.CallHistoryActivity.EXTRA_CALL";

    private static final String TAG = CallHistoryActivity.class.getName();

    private final int CALL_REQ_CODE = 23424;

    @InjectView(R.id.title)
    public TextView mTitle;

    @InjectView(R.id.scenario)
    public TextView mScenarioView;

    @InjectView(R.id.recipient_name)
    public TextView mRecipientNameView;

    @InjectView(R.id.call_history)
    public LinearLayout mCallHistoryLayout;

    @InjectView(R.id.start_call_layout)
    public LinearLayout mCallButtonLayout;

    @Icicle
    public Call mCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);

        setContentView(R.layout.activity_call_history);

        ButterKnife.inject(this);

        // mCall comes from the intent only on first creation, otherwise from saved state; the
        // lines below dereference it, so it must be present.
        if (savedInstanceState == null) {
            mCall = getIntent().getParcelableExtra(EXTRA_CALL);
        }

        mTitle.setTypeface(PNPApplication.getInstance().getTypeface());

        mScenarioView.setText(mCall.getScenario());
        mScenarioView.setTypeface(PNPApplication.getInstance().getTypeface());

        mRecipientNameView.setText(String.format(
                getString(R.string.videodetails_label_for),
                mCall.getFirstName()));

        // The request is sent on every onCreate, including after recreation, so rows are rebuilt
        // into the newly inflated layout.
        AppController.getInstance().requestCallHistory(mCall.getId().toString());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CALL_REQ_CODE:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe
    public void onEvent(RequestCallHistoryEvent event) {
        // A failed event adds no rows and leaves the button layout at its layout-defined
        // visibility.
        if (event.isSuccessful()) {
            List<CallHistory> callHistoryList = event.getCallHistoryList();
            addHistoryViews(callHistoryList);
            setCallButtonVisibility(callHistoryList);
        }
    }

    @OnClick(R.id.retry_call)
    public void call() {
        sendAnalyticsEvent("PRODUCTS_call_details_retry");
        Intent callIntent = new Intent(this, CallActivity.class);
        callIntent.putExtra(CallActivity.EXTRA_NAME, mCall.getFirstName());
        // This key must match the one CallActivity reads its call id from.
        callIntent.putExtra("com.valnezo.pnp14.ITEM_ID", mCall.getId());
        // With call later hidden, CallActivity finishes with RESULT_OK after a successful call,
        // which triggers finish in onActivityResult here.
        callIntent.putExtra(CallActivity.EXTRA_HIDE_CALL_LATER, true);

        startActivityForResult(callIntent, CALL_REQ_CODE);
    }

    /**
     * Each row gets its index and the list size; for three entries, the rows get indexes 0, 1 and
     * 2, each with a total of 3.
     */
    private void addHistoryViews(List<CallHistory> callHistoryList) {
        int count = 0;

        for (CallHistory callHistory : callHistoryList) {
            CallHistoryView historyView = new CallHistoryView(this, mCall.getCallAllowedNbAttempts());
            historyView.setup(callHistory, count, callHistoryList.size());
            mCallHistoryLayout.addView(historyView);
            count++;
        }
    }

    /**
     * Returns false as soon as any entry has status 8 or 12, and true for an empty list.
     */
    private boolean isCallable(List<CallHistory> callHistoryList) {
        for (CallHistory callHistory : callHistoryList) {
            if (callHistory.getStatus().intValue() == 8
                    || callHistory.getStatus().intValue() == 12) {
                return false;
            }
        }
        return true;
    }

    private void setCallButtonVisibility(List<CallHistory> callHistoryList) {
        // Example: with 3 allowed attempts, a history of 3 hides the button, while a history of 2
        // without status 8 or 12 shows it.
        if (callHistoryList.size() >= mCall.getCallAllowedNbAttempts()
                || !isCallable(callHistoryList)) {
            mCallButtonLayout.setVisibility(View.GONE);
        } else {
            mCallButtonLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getScreenName() {
        return "PRODUCTS_call_details";
    }
}
