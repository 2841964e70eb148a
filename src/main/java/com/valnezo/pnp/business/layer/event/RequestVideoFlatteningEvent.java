/*
 * Wraps a video flattening reply and builds a Video from it on demand.
 */
package com.valnezo.pnp.business.layer.event;

import com.android.volley.VolleyError;
import com.valnezo.pnp.network.entity.Video;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestVideoFlatteningEvent extends PnpEvent{
	public RequestVideoFlatteningEvent(JSONObject json){
		super(json);
	}
	public RequestVideoFlatteningEvent(VolleyError error){
		super(error);
	}
	
	/**
	 * Parses the response's "result" object again on each call; a missing or malformed "result"
	 * gives null.
	 */
	public Video getVideo(){
		Video ret = null;
		try{
			ret = Video.newInstanceFromJson(getResponse().getJSONObject("result"));
		}catch(JSONException e){
			
		}
		return ret;
	}
}
