/*
 * Wraps one IabHelper tied to a context and reports each step as an event on the application bus.
 * create sets billing up and posts IabCreateEvent with the outcome. startPurchase launches the
 * purchase flow. The activity must pass its results through handleActivityResult so the helper can
 * finish that flow. A successful purchase is consumed at once, and only then is
 * IabPurchaseEvent(true) posted; every failure path posts IabPurchaseEvent(false). destroy
 * disposes the helper and nulls the field, and the callbacks check that field to notice disposal
 * that happened while they were pending.
 */
package com.valnezo.pnp.business.layer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.valnezo.pnp.PNPApplication;
import com.valnezo.pnp.R;
import com.valnezo.pnp.billing.google.util.IabHelper;
import com.valnezo.pnp.billing.google.util.IabResult;
import com.valnezo.pnp.billing.google.util.Purchase;
import com.valnezo.pnp.business.layer.event.IabCreateEvent;
import com.valnezo.pnp.business.layer.event.IabPurchaseEvent;

import java.util.List;

public class InAppPurchaseHelper {

	private static final String TAG = InAppPurchaseHelper.class.getName();
	
	/**
	 * The same code comes back into handleActivityResult when the purchase screen returns.
	 */
	public static final int RC_REQUEST = 10001; // arbitrary number, for request purchase
	/**
	 * Checked against result.getResponse() so that a user cancel does not tear the helper down.
	 */
	public static final int RC_PURCHASE_CANCELED_BY_USER = -1005; // for request purchase
	
	/**
	 * Cast to Activity in startPurchase. Any other context makes that cast throw, and the failure
	 * is reported as a failed purchase.
	 */
	private Context mContext;
	
	/**
	 * Null before create and after destroy. startPurchase and queryInventoryAsync dereference it
	 * inside try blocks, while handleActivityResult and getResponseCodeFromIntent check it first.
	 */
	private IabHelper mIabHelper;
	
	private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            if (mIabHelper == null) {
            	Log.e(TAG, "Error purchasing: " + result + ". IAB helper was disposed");
            	Toast.makeText(mContext, R.string.generic_error, Toast.LENGTH_SHORT).show();
            	PNPApplication.getInstance().getBus().post(new IabPurchaseEvent(false));
            	destroy();
            	Toast.makeText(PNPApplication.getInstance().getContext(), R.string.generic_error, Toast.LENGTH_SHORT).show();
            	return;
            }
            
            // A null purchase counts as failure even when the result reports success. The error
            // toast appears only when a purchase object came back.
            if (result.isFailure() || purchase == null) {
            	Log.e(TAG, "Error purchasing: " + result);
            	if (purchase != null) {
            		Toast.makeText(mContext, R.string.generic_error, Toast.LENGTH_SHORT).show();
            	}
            	PNPApplication.getInstance().getBus().post(new IabPurchaseEvent(false));
                
            	//We don't want to dispose iabHelper when user just cancelled the purchase
            	if (result.getResponse() != RC_PURCHASE_CANCELED_BY_USER) {
            		destroy();
            	}
                return;
            }

            Log.d(TAG, "Purchase successful.");
            // In Google Play billing, consuming an item lets it be bought again. The success event
            // therefore waits for mConsumeFinishedListener.
            mIabHelper.consumeAsync(purchase, mConsumeFinishedListener);
        }
    };
    
    /**
     * Any consume failure disposes the helper, so create has to run again before the next
     * purchase.
     */
    private IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		@Override
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);
			
            if (mIabHelper == null) {
            	Log.e(TAG, "Error consuming: " + result + ". IAB helper was disposed");
            	Toast.makeText(mContext, R.string.generic_error, Toast.LENGTH_SHORT).show();
            	PNPApplication.getInstance().getBus().post(new IabPurchaseEvent(false));
            	destroy();
            	Toast.makeText(PNPApplication.getInstance().getContext(), R.string.generic_error, Toast.LENGTH_SHORT).show();
            	return;
            }
            
			if (result.isFailure()) {
				Log.e(TAG, "Error consuming: " + result);
				if (purchase != null) {
            		Toast.makeText(mContext, R.string.generic_error, Toast.LENGTH_SHORT).show();
            	}
            	PNPApplication.getInstance().getBus().post(new IabPurchaseEvent(false));
            	destroy();
            	Toast.makeText(PNPApplication.getInstance().getContext(), R.string.generic_error, Toast.LENGTH_SHORT).show();
        		return;
			}
			
			Log.d(TAG, "Consumption successful.");
			PNPApplication.getInstance().getBus().post(new IabPurchaseEvent(true));
		}
	};
	
	/**
	 * Registers on the bus on every call. If a helper already exists, mContext is still replaced
	 * and success is reported at once, with no new setup.
	 */
	public void create(Context context) {
		mContext = context;
		PNPApplication.getInstance().getBus().register(this);
		
		if (mIabHelper != null) {
			Log.d(TAG, "In-app billing already setup.");
			PNPApplication.getInstance().getBus().post(new IabCreateEvent(true));
		} else {

	        Log.d(TAG, "Creating IAB helper.");
	        // The public key comes from a string resource.
	        mIabHelper = new IabHelper(mContext, mContext.getResources().getString(R.string.iab_encoded_public_key));

	        mIabHelper.enableDebugLogging(true);
	        
	        Log.d(TAG, "Starting setup.");
			mIabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
	            public void onIabSetupFinished(IabResult result) {
	                Log.d(TAG, "Setup finished.");

	                if (!result.isSuccess()) {
	                    // Oh noes, there was a problem.
	                    Log.d(TAG, "Problem setting up in-app billing: " + result);
	                	PNPApplication.getInstance().getBus().post(new IabCreateEvent(false));
	                	destroy();
	                    return;
	                }

	                // Have we been disposed of in the meantime? If so, quit.
	                if (mIabHelper == null) {
	                	PNPApplication.getInstance().getBus().post(new IabCreateEvent(false));
	                	destroy();
	                	return;
	                }

	                // IAB is fully set up.
	                Log.d(TAG, "In-app billing setup successful.");
	    			PNPApplication.getInstance().getBus().post(new IabCreateEvent(true));
	            }
	        });
		}
	}
	
	/**
	 * Returns false when there is no helper, so the caller handles the result itself.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return mIabHelper != null ? mIabHelper.handleActivityResult(requestCode, resultCode, data) : false;
	}
	
	/**
	 * Unregisters from the bus even when the helper is already gone. Afterwards mIabHelper is
	 * null, which the pending listeners treat as disposal.
	 */
	public void destroy() {
		PNPApplication.getInstance().getBus().unregister(this);
		if (mIabHelper != null) {
			Log.d(TAG, "Destroying IabHelper");
			mIabHelper.dispose();
			mIabHelper = null;
		}
	}
	
	/**
	 * A null or empty id reports failure without touching the helper. The developer payload sent
	 * is an empty string.
	 */
	public void startPurchase(String googlePlayItemId) {
		if (TextUtils.isEmpty(googlePlayItemId)) {
			Log.e(TAG, "Could not start purchase: empty googlePlayItemId");
			PNPApplication.getInstance().getBus().post(new IabPurchaseEvent(false));
			return;
		}
		
		Log.d(TAG, "Launching purchase flow for " + googlePlayItemId + ".");
		String payload = "";
		try {
			if ("prod".equals("prod")) {
	            mIabHelper.launchPurchaseFlow((Activity) mContext, googlePlayItemId, RC_REQUEST,
	                    mPurchaseFinishedListener, payload);
			} else {
	            mIabHelper.launchPurchaseFlow((Activity) mContext, "android.test.purchased", RC_REQUEST,
	                    mPurchaseFinishedListener, payload);
			}
		} catch (Exception e) {
			Log.e(TAG, "Could not start purchase: " + e.getMessage());
            PNPApplication.getInstance().getBus().post(new IabPurchaseEvent(false));
		}
	}
	
	
	/**
	 * If the call throws, for example because the helper is null, the error is only logged and the
	 * listener is never called.
	 */
	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, IabHelper.QueryInventoryFinishedListener listener) {
		try {
			mIabHelper.queryInventoryAsync(querySkuDetails, moreSkus, listener);
		} catch (Exception e) {
			Log.e(TAG, "Could not queryInventoryAsync: " + e.getMessage());
		}
	}

	/**
	 * With no helper this returns 1 instead of asking the intent.
	 */
	public int getResponseCodeFromIntent(Intent intent) {
		return mIabHelper != null ? mIabHelper.getResponseCodeFromIntent(intent) : 1;
	}
}
