/*
 * Base activity that opens an analytics session on each start and closes it on each stop. It also
 * reports the subclass's screen name on every start and owns at most one blocking progress dialog
 * at a time. Subclasses must supply getScreenName; a null or empty name turns off the automatic
 * screen report. The analytics tracker is built lazily on first use and then reused for the
 * activity's lifetime.
 */
package com.valnezo.pnp;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.WindowManager;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

public abstract class PNPActivity extends Activity {

    private ProgressDialog mProcessDialog;

    private Tracker mTracker;

    @Override
    protected void onStart() {
        super.onStart();

        // The session is paired with onEndSession in onStop, so each visible period is one
        // session.
        FlurryAgent.onStartSession(this, getString(R.string.flurry_api_key));

        sendAnalyticsDefaultScreen();
    }

    @Override
    protected void onStop() {
        super.onStop();

        FlurryAgent.onEndSession(this);
    }

    public void showProgressDialog() {
        showProgressDialog(R.string.loading);
    }

    public void showProgressDialog(String message) {
        // Only one dialog is tracked, so an existing one is dismissed before a new one replaces
        // it.
        if (mProcessDialog != null) {
            dismissProgressDialog();
        }

        // show() throws BadTokenException when the window can no longer host a dialog, such as
        // while finishing; it is ignored, and the field keeps the unshown dialog until the next
        // dismiss.
        try {
            mProcessDialog = new ProgressDialog(PNPActivity.this);
            mProcessDialog.setMessage(message);
            mProcessDialog.setCancelable(false);
            mProcessDialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
    }

    public void showProgressDialog(int resId) {
        showProgressDialog(getString(resId));
    }

    public void dismissProgressDialog() {
        if (mProcessDialog != null) {
            try {
                mProcessDialog.dismiss();
            } catch (IllegalArgumentException e) {

            } finally {
                // Cleared in finally so a dismiss that throws, for a dialog whose window is gone,
                // still leaves no stale reference.
                mProcessDialog = null;
            }
        }
    }

    public Tracker getTracker() {
        // Built lazily from the analytics XML configuration and cached, so all screen hits share
        // one tracker.
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.analytics);
        }

        return mTracker;
    }

    public void sendAnalyticsDefaultScreen() {
        sendAnalyticsCustomScreen(getScreenName());
    }

    public void sendAnalyticsCustomScreen(String screenName) {
        // Null or empty names send nothing to either service.
        if (!TextUtils.isEmpty(screenName)) {
            FlurryAgent.logEvent(screenName);

            getTracker().setScreenName(screenName);
            getTracker().send(new HitBuilders.AppViewBuilder().build());
        }
    }

    /**
     * Sends event to Flurry
     */
    public void sendAnalyticsEvent(String eventName) {
        FlurryAgent.logEvent(eventName);
    }

    /**
     * Sends iap related events to Flurry
     */
    public void sendAnalyticsIapEvent(String eventName, String itemCode, Double price) {
        Map<String, String> params = new HashMap<>();
        params.put("itemCode", itemCode);
        params.put("price", Double.toString(price));
        FlurryAgent.logEvent(eventName, params);
    }

    public void showDialogFragmentAllowingStateLoss(DialogFragment fragment) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(fragment, fragment.getClass().getName());

        // Allowing state loss keeps the commit from throwing after onSaveInstanceState, though the
        // dialog may then be lost on restore; the tag is the fragment's class name.
        ft.commitAllowingStateLoss();
    }

    /**
     * @return Name of the screen for analytics
     */
    public abstract String getScreenName();
}
