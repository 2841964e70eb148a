/*
 * Turns a user calls reply into a list of Call objects by binding the JSON text to
 * ProductCallListResponse with Gson.
 */
package com.valnezo.pnp.business.layer.event;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.valnezo.pnp.network.entity.Call;
import com.valnezo.pnp.network.entity.ProductCallListResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RequestUserCallsEvent extends PnpEvent {

	private List<Call> mCallList;

	public RequestUserCallsEvent(JSONObject json) {
		super(json);
		final GsonBuilder builder = new GsonBuilder();
		final Gson gson = builder.create();
		// A reply whose text does not fit that type gives an empty list, not null; the error
		// constructor leaves the list null.
		try {
			final ProductCallListResponse result = gson.fromJson(json.toString(), ProductCallListResponse.class);
			mCallList = result.getResult();
		} catch (JsonSyntaxException e) {
			mCallList = new ArrayList<>();
		}
	}

	public RequestUserCallsEvent(VolleyError error) {
		super(error);
	}

	public List<Call> getCallList() {
		return mCallList;
	}
	
	

}
