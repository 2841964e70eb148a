/*
 * Sends account requests: fetch, create, update and delete on one user path, plus password reset,
 * external account linking and push registration. Each method builds a JSON body where needed and
 * passes it to NetworkManager with URLLib headers. Only getAccount passes email and password to
 * getHeaders, so those credentials travel in headers rather than in a body. Create, update and
 * link also send countryId, taken from the device's default locale.
 */
package com.valnezo.pnp.service.layer;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager
{
	private final static String TAG = LoginManager.class.getName();
	/**
	 * Eagerly created single instance; the private constructor stops other code from creating
	 * more.
	 */
	public static LoginManager instance = new LoginManager();

	/**
	 * One path serves four methods, told apart by HTTP method: GET fetches, POST creates, PUT
	 * updates and DELETE deletes.
	 */
	private final static String HTTP_CREATE_UPDATE_DELETE_ACCOUNT = "api/1.0/user.json";

	private final static String HTTP_FORGOT_PASSWORD = "api/1.0/forgotPassword.json";

	private final static String HTTP_FACEBOOK_CONNECT = "api/1.0/user/facebook/link.json";

	private final static String HTTP_REGISTER_PUSH = "api/1.0/push/android.json";

	private LoginManager()
	{

	}

	public static void getAccount(Response.Listener listener, Response.ErrorListener errorListener, String email, String password)
	{
		NetworkManager.get(listener, errorListener, "get_account", APIManager.getHttpServerAddress() + HTTP_CREATE_UPDATE_DELETE_ACCOUNT, URLLib.getHeaders(email, password));
	}

	public static void createAccount(Response.Listener listener, Response.ErrorListener errorListener, String first_name, String last_name, String email, String password)
	{

		JSONObject json = new JSONObject();
		try
		{
			json.put("firstName", first_name);
			json.put("lastName", last_name);
			json.put("email", email);
			json.put("password", password);
			// getCountry returns the locale's region code, read at call time, e.g. "US" for Locale
			// en_US.
			json.put("countryId", Locale.getDefault().getCountry());
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		// Sent with URLLib.getHeaders() and no credentials, unlike getAccount.
		NetworkManager.post(listener, errorListener, "create_account", APIManager.getHttpServerAddress() + HTTP_CREATE_UPDATE_DELETE_ACCOUNT, URLLib.getHeaders(), json.toString().getBytes());

	}

	public static void facebookConnect(Response.Listener listener, Response.ErrorListener errorListener, String fb_user_id, String first_name, String last_name, String email)
	{

		JSONObject json = new JSONObject();
		try
		{
			// fbUserId carries the external account id; no password is sent on this path.
			json.put("fbUserId", fb_user_id);
			json.put("firstName", first_name);
			json.put("lastName", last_name);
			json.put("email", email);
			json.put("countryId", Locale.getDefault().getCountry());
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		NetworkManager.post(listener, errorListener, "facebook_connect", APIManager.getHttpServerAddress() + HTTP_FACEBOOK_CONNECT, URLLib.getHeaders(), json.toString().getBytes());

	}

	public static void updateAccount(Response.Listener listener, Response.ErrorListener errorListener, String first_name, String last_name, String email, String password)
	{

		JSONObject json = new JSONObject();
		try
		{
			json.put("email", email);
			json.put("password", password);
			json.put("firstName", first_name);
			json.put("lastName", last_name);
			json.put("countryId", Locale.getDefault().getCountry());
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		NetworkManager.put(listener, errorListener, "update_account", APIManager.getHttpServerAddress() + HTTP_CREATE_UPDATE_DELETE_ACCOUNT, URLLib.getHeaders(), json.toString().getBytes());

	}


	public static void forgotPassword(Response.Listener listener, Response.ErrorListener errorListener, String email)
	{
		JSONObject json = new JSONObject();
		try
		{
			json.put("email", email);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		NetworkManager.put(listener, errorListener, "forgot_password", APIManager.getHttpServerAddress() + HTTP_FORGOT_PASSWORD, URLLib.getHeaders(), json.toString().getBytes());
	}

	public static void deleteAccount(Response.Listener listener, Response.ErrorListener errorListener)
	{
		// NetworkManager.delete parses no body and hands the listener the HTTP status code as an
		// Integer.
		NetworkManager.delete(listener, errorListener, "delete_account", APIManager.getHttpServerAddress() + HTTP_CREATE_UPDATE_DELETE_ACCOUNT, URLLib.getHeaders());
	}

	/**
	 * Fire-and-forget: both callbacks discard what they receive, so the caller learns nothing of
	 * success or failure.
	 */
	public static void registerPush(String deviceId)
	{
		Response.Listener<Integer> listener = new Response.Listener<Integer>()
		{
			@Override
			public void onResponse(Integer response)
			{
			}
		};

		Response.ErrorListener errorListener = new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				// The message is read into a local and dropped; nothing is logged or rethrown.
				String message = error.getMessage();
			}
		};
		JSONObject json = new JSONObject();
		try
		{
			json.put("uuid", deviceId);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		NetworkManager.post(listener, errorListener, "register_push", APIManager.getHttpServerAddress() + HTTP_REGISTER_PUSH, URLLib.getHeaders(), json.toString().getBytes());

	}

}
