/*
 * Splash screen that waits SPLASHTIME milliseconds and then moves on. onCreate posts a delayed
 * STOPSPLASH message to a static handler that holds the activity only through a weak reference.
 * When the message arrives, the handler opens MainSectionActivity if a PIN has been created,
 * otherwise ParentSectionActivity with a flag extra, each in a cleared task, and then finishes the
 * splash. Back or destroy runs cleanUp, which removes the pending message so the redirect does not
 * fire later.
 */
package com.valnezo.pnp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.valnezo.pnp.PNPActivity;
import com.valnezo.pnp.R;
import com.valnezo.pnp.business.layer.AppController;

import java.lang.ref.WeakReference;

public class SplashScreenActivity extends PNPActivity {

    private final static String TAG = SplashScreenActivity.class.getName();
    private static final int SPLASHTIME = 2000; // in Milliseconds
    private static final int STOPSPLASH = 0;
    private Context context;
    /**
     * MESSAGE Handler for the classes messages
     */
    private SplashScreenActivityHandler handler = null;


    /**
     * The handler is static so it holds no hidden reference to the activity; the weak reference
     * lets a destroyed activity be collected while a message is still queued.
     */
    public static class SplashScreenActivityHandler extends Handler {
        /**
         * Reference to the activity
         */
        private final WeakReference<SplashScreenActivity> activity;

        /**
         * The constructor which stores the activity
         *
         * @param activity the activity
         */
        public SplashScreenActivityHandler(final SplashScreenActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        /**
         * Called when the activity gets destroyed
         */
        public void onDestroy() {
            activity.clear();
        }

        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case STOPSPLASH: {
                    Intent intent;
                    /* Check if we need parental control or not */
                    if (AppController.getInstance().isPinCreated(activity.get())) {
                        /* Switch form the splash activity to the main activity */
                        intent = new Intent(activity.get(), MainSectionActivity.class);
                        // These flags start the new screen in a fresh task, so Back cannot return
                        // to the splash.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.get().startActivity(intent);
                    } else {
                        /* Switch form the splash activity to the parent section activity */
                        intent = new Intent(activity.get(), ParentSectionActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The extra is keyed by the ParentSectionActivity class name and set to
                        // true on this path only.
                        intent.putExtra(ParentSectionActivity.class.getName(), true);
                        activity.get().startActivity(intent);
                    }
                    break;
                }
            }

            // finish runs for any message this handler receives, not only STOPSPLASH.
            activity.get().finish();
        }

    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        context = getApplicationContext();
        handler = new SplashScreenActivityHandler(this);
        Message msg = handler.obtainMessage(STOPSPLASH);
        // The redirect fires 2000 ms after creation unless cleanUp removes the message first.
        handler.sendMessageDelayed(msg, SPLASHTIME);
    }

    private void cleanUp() {
        if (handler != null) {
            // The pending message is removed before the reference is cleared, so handleMessage
            // cannot run once the activity is gone.
            handler.removeMessages(STOPSPLASH);
            handler.onDestroy();
            // Setting the field to null makes a second call a no-op; Back followed by onDestroy
            // calls cleanUp twice.
            handler = null;
        }
    }

    @Override
    public void onBackPressed() {
        cleanUp();
        finish();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        cleanUp();
        super.onDestroy();
    }

    @Override
    public String getScreenName() {
        return "SPLASH";
    }

}
