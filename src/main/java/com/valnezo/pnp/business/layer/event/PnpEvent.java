/*
 * Base for request result events: each constructor stores either the JSON response or the Volley
 * error and nulls the other, and the two checks test which one is set.
 */
package com.valnezo.pnp.business.layer.event;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class PnpEvent {
	
	private JSONObject response;
	private VolleyError error;
	public PnpEvent(JSONObject response){
		this.response = response;
		this.error = null;
	}
	
	public PnpEvent(VolleyError error){
		this.response = null;
		this.error = error;
	}
	
	public boolean isError(){
		return (this.error!=null);
	}
	
	public boolean isSuccessful(){
		return (this.response!=null);
	}
	
	public JSONObject getResponse(){
		return response;
	}
	
	public VolleyError getError(){
		return error;
	}
}
