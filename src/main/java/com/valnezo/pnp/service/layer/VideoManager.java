/*
 * Wraps the video endpoints: listing the user's video items, requesting flattening, polling
 * status, fetching upsale products, marking a video viewed and counting unviewed videos. Each
 * method formats an item id into a relative path, prefixes the flavor-selected server address, and
 * adds URLLib headers. It then queues the request through NetworkManager, and results reach the
 * caller's listeners.
 */
package com.valnezo.pnp.service.layer;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoManager
{
	/**
	 * The query string carries type=video and watchable=false, fixed for every call.
	 */
	private final static String HTTP_VIDEO_LIST = "api/1.0/items.json?type=video&watchable=false";
	private final static String HTTP_VIDEO_FLATTENING = "api/1.0/video/%s/flat.json";
	private final static String HTTP_VIDEO_STATUS = "api/1.0/video/%s/status.json";
	private final static String HTTP_VIDEO_UPSALE = "api/1.0/store/upsaleProducts/USD/%s.json?persoItemId=%s";
	private final static String HTTP_VIDEO_UPDATE_STATUS_TO_VIEWED = "api/1.0/update-status/%s.json";
	private final static String HTTP_VIDEO_GET_NOT_VIEWED_COUNT = "api/1.0/number-not-viewed.json";

	private static VideoManager mInstance;

	/**
	 * Lazy single instance; the static request methods do not use it.
	 */
	public static VideoManager getInstance()
	{
		if (mInstance == null)
			mInstance = new VideoManager();
		return mInstance;
	}

	public static void getUserVideos(Response.Listener listener, Response.ErrorListener errorListener)
	{
		NetworkManager.get(listener, errorListener, "get_user_videos", APIManager.getHttpServerAddress() + HTTP_VIDEO_LIST, URLLib.getHeaders());

	}

	public static void requestVideoFlattening(Response.Listener listener, Response.ErrorListener errorListener, String itemId)
	{
		final String url = String.format(HTTP_VIDEO_FLATTENING, itemId);
		// A null body is passed, so the PUT carries no payload; the item id in the path is its
		// only input.
		NetworkManager.put(listener, errorListener, "request_video_flattening", APIManager.getHttpServerAddress() + url, URLLib.getHeaders(), null);
	}

	public static void getVideoStatus(Response.Listener listener, Response.ErrorListener errorListener, String itemId)
	{
		final String url = String.format(HTTP_VIDEO_STATUS, itemId);
		NetworkManager.get(listener, errorListener, "get_video_status", APIManager.getHttpServerAddress() + url, URLLib.getHeaders());
	}

	public static void getUpsale(Response.Listener listener, Response.ErrorListener errorListener, String itemCode, String persoItemId)
	{
		// Currency is fixed to USD, e.g. itemCode "A1" and persoItemId "9" give
		// "api/1.0/store/upsaleProducts/USD/A1.json?persoItemId=9".
		final String url = String.format(HTTP_VIDEO_UPSALE, itemCode, persoItemId);
		NetworkManager.get(listener, errorListener, "get_video_upsale", APIManager.getHttpServerAddress() + url, URLLib.getHeaders());
	}

	public static void requestVideoStatusUpdateToViewed(Response.Listener listener, Response.ErrorListener errorListener, String itemId)
	{
		JSONObject json = new JSONObject();
		try
		{
			// The flag is the string "true", so the body is {"hasBeenViewed":"true"}, not a JSON
			// boolean.
			json.put("hasBeenViewed", "true");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		final String url = String.format(HTTP_VIDEO_UPDATE_STATUS_TO_VIEWED, itemId);
		NetworkManager.put(listener, errorListener, "video_status_update_to_viewed", APIManager.getHttpServerAddress() + url, URLLib.getHeaders(), json.toString().getBytes());
	}

	public static void requestVideoNotViewedCount(Response.Listener listener, Response.ErrorListener errorListener)
	{
		NetworkManager.get(listener, errorListener, "video_get_not_viewed_count", APIManager.getHttpServerAddress() + HTTP_VIDEO_GET_NOT_VIEWED_COUNT, URLLib.getHeaders());

	}
}
