/*
 * Carries a video status reply: either the JSON response or the Volley error.
 */
package com.valnezo.pnp.business.layer.event;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class RequestVideoStatusEvent extends PnpEvent{
	public RequestVideoStatusEvent(JSONObject json){
		super(json);
	}
	
	public RequestVideoStatusEvent(VolleyError error){
		super(error);
	}
}
