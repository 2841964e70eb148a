/*
 * Carries the outcome of updating an item: either its JSON response or the Volley error.
 */
package com.valnezo.pnp.business.layer.event;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class RequestUpdateItemEvent extends PnpEvent{

	public RequestUpdateItemEvent(JSONObject response){
		super(response);
	}
	public RequestUpdateItemEvent(VolleyError error){
		super(error);
	}
	
}
