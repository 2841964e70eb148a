/*
 * Carries an image upload outcome: either the JSON response or the Volley error.
 */
package com.valnezo.pnp.business.layer.event;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class UploadImageEvent extends PnpEvent{
	public UploadImageEvent(JSONObject response){
		super(response);
	}
	public UploadImageEvent(VolleyError error){
		super(error);
	}
}
