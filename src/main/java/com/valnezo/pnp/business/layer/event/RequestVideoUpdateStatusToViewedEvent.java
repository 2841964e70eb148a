/*
 * Reports whether marking a video as viewed worked, keeping the item id in both cases.
 */
package com.valnezo.pnp.business.layer.event;

import com.android.volley.VolleyError;

public class RequestVideoUpdateStatusToViewedEvent {

	private VolleyError mError;
	private String mItemId;
	
	public RequestVideoUpdateStatusToViewedEvent(String itemId) {
		mError = null;
		mItemId = itemId;
	}

	public RequestVideoUpdateStatusToViewedEvent(VolleyError error, String itemId) {
		mError = error;
		mItemId = itemId;
	}

	/**
	 * An error still counts as success when its network response has status 204; a 404 or a
	 * missing response does not.
	 */
	public boolean isSuccessfull(){
		return (mError == null || mError.networkResponse!=null && mError.networkResponse.statusCode == 204);
	}

	public String getItemId() {
		return mItemId;
	}
}
