/*
 * Carries an upsale purchase reply along with the item code and id the caller supplies; the error
 * constructor leaves both null.
 */
package com.valnezo.pnp.business.layer.event;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class RequestBuyUpsaleEvent extends PnpEvent{
	
	private String mItemId;
	
	private String mItemCode;
	
	public RequestBuyUpsaleEvent(JSONObject json, String itemCode, String itemId){
		super(json);
		mItemId = itemId;
		mItemCode = itemCode;
	}
	
	public RequestBuyUpsaleEvent(VolleyError error){
		super(error);
	}

	public String getItemId() {
		return mItemId;
	}

	public String getItemCode() {
		return mItemCode;
	}
}
