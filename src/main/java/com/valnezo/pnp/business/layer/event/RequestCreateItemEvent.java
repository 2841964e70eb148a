/*
 * Carries the outcome of creating an item: either its JSON response or the Volley error.
 */
package com.valnezo.pnp.business.layer.event;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class RequestCreateItemEvent extends PnpEvent{
	public RequestCreateItemEvent(JSONObject json){
		super(json);
	}
	public RequestCreateItemEvent(VolleyError error){
		super(error);
	}
}
