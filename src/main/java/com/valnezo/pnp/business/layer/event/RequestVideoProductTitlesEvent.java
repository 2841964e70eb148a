/*
 * Hands a map of video product titles to listeners, holding the map the caller passed rather than
 * a copy.
 */
package com.valnezo.pnp.business.layer.event;

import java.util.HashMap;

public class RequestVideoProductTitlesEvent {

	private HashMap<String, String> mVideoProductTitles;

	public RequestVideoProductTitlesEvent(HashMap<String, String> items) {
		mVideoProductTitles = items;
	}

	public HashMap<String, String> getVideoProductTitles() {
		return mVideoProductTitles;
	}
}
