/*
 * Describes one selectable sound track with a code, display text, a default flag and an asset URL.
 * getTracks turns a JSON array into a list with the default track first. DataManager stores these
 * objects in the database and loads them back.
 */
package com.valnezo.pnp.business.layer.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SoundsLike {
	private String code = null;
	private String text = null;
	private boolean isDefault = false;
	private String url = null;
	
	public SoundsLike(String code, String txt, boolean _default, String url) {
		this.code = code;
		this.text = txt;
		this.isDefault = _default;
		this.url = url;
	}
	
	public SoundsLike(JSONObject value) throws JSONException {
		this.code = value.getString("code");
		this.text = value.getString("text");
		this.isDefault = value.getBoolean("isDefault");
		// The JSON key for the URL is "asset_url". Every key must be present, or getString and
		// getBoolean throw JSONException.
		this.url = value.getString("asset_url");
	}
	
	public String getCode() {
		return code;
	}
	
	public void setCode(String code) {
		this.code = code;
	}
	
	public String getText() {
		return text;
	}
	
	public void setText(String text) {
		this.text = text;
	}
	
	public boolean isDefault() {
		return isDefault;
	}
	
	public void setDefault(boolean _default) {
		this.isDefault = _default;
	}
	
	public String getUrl() {
		return url;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		// Prints the code, the text and the default flag on separate lines, each followed by a
		// newline. The URL is left out.
		StringBuffer sb = new StringBuffer();
		sb.append(code).append("\n");
		sb.append(text).append("\n");
		sb.append(Boolean.toString(isDefault)).append("\n");
		
		return sb.toString();
	}
	
	// Parses the tracks and moves the default one (the last flagged, else the first) to the front.
	public static ArrayList<SoundsLike> getTracks(JSONArray results) throws JSONException {
		ArrayList<SoundsLike> tracks = new ArrayList<SoundsLike>();
		// The index stays 0 when no track is flagged. The first track is then moved to the front,
		// which leaves the order unchanged.
		int defaultTrackIndex = 0;

		for (int i = 0; i < results.length(); i++) {
			final SoundsLike sl = new SoundsLike(results.getJSONObject(i));
			if(sl.isDefault()) {
				defaultTrackIndex = i;
			} 
			tracks.add(sl);
		}
		// Without this check, tracks.get(0) on an empty array would throw
		// IndexOutOfBoundsException.
		if (tracks.isEmpty()) {
			return tracks;
		}
		// For example, flags [false, true, true] on tracks A, B, C give index 2, so the list
		// becomes C, A, B.
		final SoundsLike defaultTrack = tracks.get(defaultTrackIndex);
		tracks.remove(defaultTrackIndex);
		tracks.add(0, defaultTrack);
		
		return tracks;
	}
	

}
