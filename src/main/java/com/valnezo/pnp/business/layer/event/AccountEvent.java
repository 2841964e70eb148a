/*
 * Wraps an account reply or failure. On failure it takes a user-facing message from the error
 * body's "errors.email" field and otherwise uses the generic error string.
 */
package com.valnezo.pnp.business.layer.event;

import com.android.volley.VolleyError;
import com.valnezo.pnp.PNPApplication;
import com.valnezo.pnp.R;
import com.valnezo.pnp.business.layer.AppController;

import org.json.JSONObject;

public class AccountEvent extends PnpEvent{

	String mErrorMessage = "";
	
	/**
	 * Any parse failure, including a missing network response, keeps the generic message; for
	 * example, the body {"errors":{"email":"taken"}} yields "taken".
	 */
	public AccountEvent(VolleyError error){
		super(error);
		mErrorMessage = AppController.getInstance().getContext().getResources().getString(R.string.generic_error);
		try{
			JSONObject obj = new JSONObject(new String(error.networkResponse.data));
			if(!obj.isNull("errors")){
				if(!obj.getJSONObject("errors").isNull("email")){
					mErrorMessage = obj.getJSONObject("errors").getString("email");
				}
			}
		}catch (Exception e) {
			mErrorMessage = PNPApplication.getInstance().getString(R.string.generic_error);
		}
	}
	public AccountEvent(JSONObject json){
		super(json);
	}
	public String getErrorMessage() {
		return mErrorMessage;
	}
}
