/*
 * Carries the outcome of fetching the user's videos: either the JSON response or the Volley error.
 */
package com.valnezo.pnp.business.layer.event;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class RequestUserVideosEvent extends PnpEvent{
	public RequestUserVideosEvent(JSONObject json){
		super(json);
	}
	
	public RequestUserVideosEvent(VolleyError error){
		super(error);
	}
}
