/*
 * Reports the count of videos not yet viewed, or the Volley error when the request failed.
 */
package com.valnezo.pnp.business.layer.event;

import com.android.volley.VolleyError;

public class RequestVideoGetNotViewedCountEvent{

	private VolleyError mError;
	private Integer mCount;
	
	public RequestVideoGetNotViewedCountEvent(Integer count) {
		mError = null;
		mCount = count;
	}
	public RequestVideoGetNotViewedCountEvent(VolleyError error) {
		mError = error;
	}
	public Integer getCount() {
		return mCount;
	}
	
	public VolleyError getError() {
		return mError;
	}
	
	/**
	 * Success depends only on the error; the count is null for events built from an error.
	 */
	public boolean isSuccessful(){
		return mError == null;
	}
	
}
