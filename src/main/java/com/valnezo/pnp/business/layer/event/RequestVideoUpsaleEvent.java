/*
 * Carries a video upsale reply with the caller's persoItemId; the error constructor leaves that id
 * null.
 */
package com.valnezo.pnp.business.layer.event;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class RequestVideoUpsaleEvent extends PnpEvent{
	
	String mPersoItemId;
	
	public RequestVideoUpsaleEvent(JSONObject json, String persoItemId){
		super(json);
		mPersoItemId = persoItemId;
	}
	
	public RequestVideoUpsaleEvent(VolleyError error){
		super(error);
	}

	public String getPersoItemId() {
		return mPersoItemId;
	}
	
	
}
