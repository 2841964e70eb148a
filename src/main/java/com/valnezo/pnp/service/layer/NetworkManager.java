package com.valnezo.pnp.service.layer;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.valnezo.pnp.PNPApplication;

import java.util.Map;

/**
 * Thin wrappers over Volley requests. Each adds its request to the application queue under the
 * given tag and reports results on the listeners.
 */
public class NetworkManager
{

	/**
	 * Initial timeout is 10 s with one retry and backoff multiplier 1. The retry's timeout
	 * therefore grows by 10 s × 1 to 20 s, so one call can wait about 30 s before the error
	 * listener fires. These settings apply to every request, POST and PUT included, so a write
	 * that timed out can reach the server twice.
	 */
	private static final DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(10000, 1, 1f);

	// Each request gets its own policy, since a policy keeps per-request retry state.
	private static DefaultRetryPolicy newRetryPolicy()
	{
		return new DefaultRetryPolicy(10000, 1, 1f);
	}

	public static void get(Response.Listener listener, Response.ErrorListener errorListener, String tag, String url, final Map<String, String> headers)
	{

		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url, null, listener, errorListener)
		{


			/**
			 * Passing some request headers
			 * */
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError
			{
				// The caller's map is returned as is on every call.
				return headers;
			}
		};

		jsonObjReq.setRetryPolicy(newRetryPolicy());

		// Adding request to request queue
		PNPApplication.getInstance().addToRequestQueue(jsonObjReq, tag);

	}

	public static void getArray(Response.Listener listener, Response.ErrorListener errorListener, String tag, String url, final Map<String, String> headers)
	{
		JsonArrayRequest jsonObjReq = new JsonArrayRequest(url, listener, errorListener)
		{


			/**
			 * Passing some request headers
			 * */
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError
			{
				return headers;
			}
		};

		jsonObjReq.setRetryPolicy(newRetryPolicy());

		// Adding request to request queue
		PNPApplication.getInstance().addToRequestQueue(jsonObjReq, tag);
	}

	public static void post(Response.Listener listener, Response.ErrorListener errorListener, String tag, String url, final Map<String, String> headers, final byte[] body)
	{

		// getBody overrides the null JSON argument, so the caller's bytes become the body, sent
		// with JsonRequest's JSON content type.
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, null, listener, errorListener)
		{

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError

			{
				return headers;
			}

			@Override
			public byte[] getBody() {return body;}

		};

		jsonObjReq.setRetryPolicy(newRetryPolicy());
		// POST responses are not stored in the Volley cache.
		jsonObjReq.setShouldCache(false);
		PNPApplication.getInstance().addToRequestQueue(jsonObjReq, tag);
	}

	public static void put(Response.Listener listener, Response.ErrorListener errorListener, String tag, String url, final Map<String, String> headers, final byte[] body)
	{

		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.PUT, url, null, listener, errorListener)
		{
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError
			{
				return headers;
			}

			// The body may be null, as in VideoManager.requestVideoFlattening; the PUT is then
			// sent with no content.
			@Override
			public byte[] getBody() {return body;}
		};

		jsonObjReq.setRetryPolicy(newRetryPolicy());

		PNPApplication.getInstance().addToRequestQueue(jsonObjReq, tag);
	}

	public static void delete(Response.Listener listener, Response.ErrorListener errorListener, String tag, String url, final Map<String, String> headers)
	{

		// Delivers the HTTP status code instead of a parsed JSON body
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.DELETE, url, null, listener, errorListener)
		{

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError

			{
				return headers;
			}

			@Override
			protected Response parseNetworkResponse(NetworkResponse response)
			{
				// Only reached for 2xx responses, since other statuses go to the error listener.
				// The response body is discarded.
				return Response.success(response.statusCode, HttpHeaderParser.parseCacheHeaders(response));
			}

		};

		jsonObjReq.setRetryPolicy(newRetryPolicy());
		jsonObjReq.setShouldCache(false);
		PNPApplication.getInstance().addToRequestQueue(jsonObjReq, tag);
	}

	// Helper method that's used to parse cache headers.
	public static Cache.Entry parseIgnoreCacheHeaders(NetworkResponse response)
	{
		// Builds a cache entry that ignores the server's caching headers and uses fixed windows
		// counted from parse time. Only Date and ETag are kept from the server.
		long now = System.currentTimeMillis();

		Map<String, String> headers = response.headers;
		// Stays 0 when the response has no Date header.
		long serverDate = 0;
		String serverEtag = null;
		String headerValue;

		headerValue = headers.get("Date");
		if (headerValue != null)
		{
			serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
		}

		serverEtag = headers.get("ETag");

		final long cacheHitButRefreshed = 3 * 60 * 1000; // in 3 minutes cache will be hit, but also refreshed on background
		// Both products are computed in int and widened to long afterwards. 24*60*60*1000 =
		// 86,400,000 fits, but a 25-day window (2,160,000,000) would overflow unless written with
		// a long literal.
		final long cacheExpired = 24 * 60 * 60 * 1000; // in 24 hours this cache entry expires completely
		// Parsed at time t, the entry is served fresh until t+180,000 ms, then served while
		// refreshing until t+86,400,000 ms.
		final long softExpire = now + cacheHitButRefreshed;
		final long ttl = now + cacheExpired;

		Cache.Entry entry = new Cache.Entry();
		entry.data = response.data;
		entry.etag = serverEtag;
		entry.softTtl = softExpire;
		entry.ttl = ttl;
		entry.serverDate = serverDate;
		entry.responseHeaders = headers;

		return entry;
	}


}
