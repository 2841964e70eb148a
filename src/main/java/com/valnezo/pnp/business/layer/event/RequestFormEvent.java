/*
 * Carries a form request reply with the caller's item code and id; this constructor takes the JSON
 * last, and the error constructor leaves both null.
 */
package com.valnezo.pnp.business.layer.event;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class RequestFormEvent extends PnpEvent{
	
	private String mItemId;
	private String mItemCode;
	
	public RequestFormEvent(String itemCode, String itemId, JSONObject json){
		super(json);
		mItemCode = itemCode;
		mItemId = itemId;
	}
	
	public RequestFormEvent(VolleyError error){
		super(error);
	}

	public String getItemCode() {
		return mItemCode;
	}

	public String getItemId() {
		return mItemId;
	}

}
