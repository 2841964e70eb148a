/*
 * Reports an account deletion as either an HTTP status code or a Volley error.
 */
package com.valnezo.pnp.business.layer.event;

import com.android.volley.VolleyError;

public class RequestDeleteAccountEvent {

	private VolleyError mError;
	private Integer mStatusCode;
	
	public RequestDeleteAccountEvent(Integer results){
		mStatusCode = results;	
	}
	
	public RequestDeleteAccountEvent(VolleyError error){
		mError = error;
	}

	/**
	 * Success needs no error and a status of 200 or 204; an event built from an error returns
	 * false before the status is read.
	 */
	public boolean isSuccessfull(){
		return (mError==null) && (mStatusCode==200 || mStatusCode==204);
	}
	
	public Integer getStatusCode() {
		return mStatusCode;
	}
	

	public VolleyError getError() {
		return mError;
	}
	
	
}
