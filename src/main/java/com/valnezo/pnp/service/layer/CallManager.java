/*
 * Wraps the call endpoints: listing the user's call items, starting a call for an item with a
 * phone number and country code, and fetching an item's call history. Each request goes through
 * NetworkManager against the flavor-selected server address.
 */
package com.valnezo.pnp.service.layer;

import com.android.volley.Response;
import com.valnezo.pnp.util.PhoneUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CallManager
{
	private final static String HTTP_CALL_LIST = "api/1.0/items.json?type=call";
	private final static String HTTP_CALL_START = "api/1.0/call/%s/start.json";
	private final static String HTTP_CALL_HISTORY = "/api/1.0/call/%s/history.json";

	private static CallManager mInstance;

	/**
	 * Lazily creates one shared instance on first use; the request methods are static and do not
	 * touch it.
	 */
	public static CallManager getInstance()
	{
		if (mInstance == null)
			mInstance = new CallManager();
		return mInstance;
	}

	public static void getUserCalls(Response.Listener listener, Response.ErrorListener errorListener)
	{
		NetworkManager.get(listener, errorListener, "get_user_calls", APIManager.getHttpServerAddress() + HTTP_CALL_LIST, URLLib.getHeaders());

	}

	public static void requestSendCall(Response.Listener listener, Response.ErrorListener errorListener, String itemId, String telephoneNumber, String cc)
	{
		JSONObject json = new JSONObject();
		try
		{
			// The number passes through PhoneUtil.trimPhoneNumber before it goes into the body,
			// while cc is sent as given.
			json.put("phoneNumber", PhoneUtil.trimPhoneNumber(telephoneNumber));
			json.put("countryCode", cc);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		final String url = String.format(HTTP_CALL_START, itemId);
		NetworkManager.put(listener, errorListener, "request_send_call", APIManager.getHttpServerAddress() + url, URLLib.getHeaders(), json.toString().getBytes());
	}

	public static void getCallHistory(Response.Listener listener, Response.ErrorListener errorListener, String itemId)
	{
		final String url = String.format(HTTP_CALL_HISTORY, itemId);
		// The tag is the same for every itemId.
		NetworkManager.get(listener, errorListener, "get_call_history", APIManager.getHttpServerAddress() + url, URLLib.getHeaders());
	}
}
