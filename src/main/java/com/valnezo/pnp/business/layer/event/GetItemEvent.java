/*
 * Carries the outcome of fetching an item: either its JSON response or the Volley error.
 */
package com.valnezo.pnp.business.layer.event;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetItemEvent extends PnpEvent{
	public GetItemEvent(JSONObject json){
		super(json);
	}
	public GetItemEvent(VolleyError error){
		super(error);
	}
}
