/*
 * Carries a buy-item reply, the caller's item code and the item id read from the reply.
 */
package com.valnezo.pnp.business.layer.event;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestBuyItemEvent extends PnpEvent{
	
	private String mItemId;
	private String mItemCode;
	
	public RequestBuyItemEvent(JSONObject json, String itemCode){
		super(json);
		mItemCode = itemCode;
		// The id is the int "id" of the first "result" entry, as a string, so 42 gives "42"; a
		// malformed reply leaves it null.
		try {
			mItemId = String.valueOf(json.getJSONArray("result").getJSONObject(0).getInt("id"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public RequestBuyItemEvent(VolleyError error){
		super(error);
	}

	public String getItemId() {
		return mItemId;
	}

	public String getItemCode() {
		return mItemCode;
	}
}
