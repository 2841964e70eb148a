/*
 * Carries the outcome of storing a call: the JSON response on success, the Volley error otherwise.
 */
package com.valnezo.pnp.business.layer.event;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class RequestCallStoreEvent extends PnpEvent{
	public RequestCallStoreEvent(JSONObject json){
		super(json);
	}
	
	public RequestCallStoreEvent(VolleyError error){
		super(error);
	}
}
