/*
 * Keeps the activity registered on the application event bus only while resumed, so it receives
 * events only in the foreground; unregistering tolerates an activity that is not registered.
 */
package com.valnezo.pnp.activity;

import com.valnezo.pnp.PNPActivity;
import com.valnezo.pnp.PNPApplication;

public abstract class BusActivity extends PNPActivity {

	@Override
	protected void onResume() {
		super.onResume();
		
		 PNPApplication.getInstance().getBus().register(this);
	}
	
	@Override
	protected void onPause() {
		try {
        PNPApplication.getInstance().getBus().unregister(this);
    } catch (IllegalArgumentException e) {
    }
		
		super.onPause();
	}
}
