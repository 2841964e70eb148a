/*
 * Carries the outcome of storing a video: either its JSON response or the Volley error.
 */
package com.valnezo.pnp.business.layer.event;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class RequestVideoStoreEvent extends PnpEvent{
	public RequestVideoStoreEvent(JSONObject json){
		super(json);
	}
	
	public RequestVideoStoreEvent(VolleyError error){
		super(error);
	}
}
