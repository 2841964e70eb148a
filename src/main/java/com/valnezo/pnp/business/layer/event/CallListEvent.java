/*
 * Carries a call list reply: the JSON response on success or the Volley error on failure.
 */
package com.valnezo.pnp.business.layer.event;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class CallListEvent extends PnpEvent{
	public CallListEvent(JSONObject json){
		super(json);
	}
	public CallListEvent(VolleyError error){
		super(error);
	}
}
