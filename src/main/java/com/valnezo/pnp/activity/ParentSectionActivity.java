/*
 * Drives the parents' home screen. onCreate binds views, styles the children label and the action
 * bar, and may notify AppRater. onResume registers on the app bus and asks AppController for the
 * unwatched video count; the reply comes back through onEvent and shows or hides the badge. Each
 * button opens another screen: products and settings depend on whether an account is logged in,
 * and the children button depends on whether a PIN exists. resetActivityStackToThisActivity lets
 * other screens clear the task and restart here.
 */
package com.valnezo.pnp.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.valnezo.pnp.PNPApplication;
import com.valnezo.pnp.R;
import com.valnezo.pnp.business.layer.AppController;
import com.valnezo.pnp.business.layer.event.RequestVideoGetNotViewedCountEvent;

import org.codechimp.apprater.AppRater;

public class ParentSectionActivity extends BusActivity {
	// Log variables
	private final String TAG = getClass().getName();	
	/**
	 * Boolean extra key; when a starter sets it to true, onCreate reports a launch to AppRater,
	 * and when it is absent getBooleanExtra yields false.
	 */
	public static final String EXTRA_INCREMENT_APP_RATE_COUNT = "com.valnezo.pnp.activity.ParentSectionActivity";

    /**
     * Public because ParentSectionActivity$$ViewInjector assigns these fields directly; they stay
     * null until ButterKnife.inject runs in onCreate.
     */
    @InjectView(R.id.children_textview) public TextView mChildrenButtonTextView;
    @InjectView(R.id.badge_layout) public FrameLayout mBadgeLayout;

    private int mEasterEggCounter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_parent_section);
        // Must follow setContentView, since the injector finds views in the inflated layout, and
        // must precede the typeface call below, which uses an injected field.
        ButterKnife.inject(this);

        mEasterEggCounter = 0;

        mChildrenButtonTextView.setTypeface(PNPApplication.getInstance().getTypeface());

        // Configure action bar
        ActionBar bar = getActionBar();
        bar.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_HOME);
        bar.setLogo(R.drawable.ic_ab_logo);

        Intent i = getIntent();
        boolean incrementAppRateCounter = i.getBooleanExtra(EXTRA_INCREMENT_APP_RATE_COUNT, false);
        if (incrementAppRateCounter) {
            AppRater.app_launched(this);
        }
	}

    @Override
	protected void onResume() {
		super.onResume();

		// Registering before the count request lets a reply posted on the bus reach onEvent.
		PNPApplication.getInstance().getBus().register(this);

        // If not currently logged in, then no watched count
        if (AppController.getInstance().getCurrentAccount() == null) {
            setBadgeCount(0);
        } else {
            // request badgeCount
            AppController.getInstance().requestVideoNotViewedCount();
        }
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.parent_section, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.action_info:
            Intent showCopyrightIntent = new Intent(this, ShowCopyrightActivity.class);
            startActivity(showCopyrightIntent);
            // Returning true consumes the info item; any other item falls through to the
            // superclass.
            return true;
            
        default:
            return super.onOptionsItemSelected(item);
        }
    }	
    
    @OnClick(R.id.video)
    public void onClickVideo() {
    	Intent intent = new Intent(this, BuyVideoActivity.class);
    	startActivity(intent);
    }

    @OnClick(R.id.call)
    public void onClickCall() {
    	Intent intent = new Intent(this, BuyCallActivity.class);
    	startActivity(intent);
    }

    @OnClick(R.id.product)
    public void onClickProduct() {
    	// Logged-in users go to products; otherwise the login screen opens instead.
    	if (AppController.getInstance().getCurrentAccount() != null) {
	    	Intent intent = new Intent(this, ProductActivity.class);
	    	startActivity(intent);
    	} else {
    		Intent intent = new Intent(this, LoginHomeActivity.class);
        	startActivity(intent);
    	}
    }

    @OnClick(R.id.setting)
    public void onClickSetting() {
    	if (AppController.getInstance().getCurrentAccount() != null) {
	    	Intent intent = new Intent(this, ParentSettingsActivity.class);
	    	startActivity(intent);
    	} else {
        	Intent intent = new Intent(this, ParentSettingsUnloggedActivity.class);
        	startActivity(intent);
    	}
    }    

    @OnClick(R.id.children)
    public void onClickKids() {
    	Intent intent = null;
    	// Without a stored PIN, the passcode screen opens in create mode and goes on to
    	// MainSectionActivity itself after saving. With a PIN, MainSectionActivity starts in a
    	// cleared task. finish runs on both paths.
    	if (!AppController.getInstance().isPinCreated(this)) {    		
    		intent = new Intent(this, PasscodeCreateActivity.class);
    		intent.putExtra("mode", "create");
    		startActivity(intent);
    	} else {
    		intent = new Intent(this, MainSectionActivity.class);
    		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
    				        Intent.FLAG_ACTIVITY_CLEAR_TASK 
    				        );
        	startActivity(intent);
    	}
    	finish();
    }
    
    private void setBadgeCount(Integer count) {
        // Example: a count of 3 shows the badge with the text "3", while a count of 0 sets it
        // GONE.
        if (count == 0) {
            mBadgeLayout.setVisibility(View.GONE);
        } else {
            mBadgeLayout.setVisibility(View.VISIBLE);
            TextView badgeTextView = (TextView) mBadgeLayout.findViewById(R.id.badge_text);
            badgeTextView.setText(Integer.toString(count));
        }
    }

    @Subscribe
    public void onEvent(RequestVideoGetNotViewedCountEvent event){
        // A failed request leaves the badge as it was.
        if (event.isSuccessful()) {
            setBadgeCount(event.getCount());
        }
    }


    /**
     * Starts a fresh ParentSectionActivity in a cleared task and finishes the caller; the app-rate
     * extra is not set, so AppRater is not notified.
     */
    public static void resetActivityStackToThisActivity(Activity activity){
        Intent i = new Intent(activity, ParentSectionActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                   Intent.FLAG_ACTIVITY_CLEAR_TASK
                   );
        activity.startActivity(i);
        activity.finish();
    }
    
    @Override
    public String getScreenName() {
    	return "PARENTS_main"; 	
    }
}
