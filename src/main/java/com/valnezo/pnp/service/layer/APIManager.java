/*
 * Builds URLs and JSON bodies for the form, first-name, image upload, item and store endpoints,
 * and queues each request through NetworkManager with URLLib headers. Every relative path is
 * appended to the base address that getHttpServerAddress picks from the build flavor. Results
 * reach the caller's Volley listeners asynchronously. No state is kept: each method formats a URL,
 * serialises a body where one is needed, and queues the request under a tag.
 */
package com.valnezo.pnp.service.layer;

import com.android.volley.Response;
import com.valnezo.pnp.BuildConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class APIManager
{
	public static final String HTTP_SERVER_PROD = "https://www.portablenorthpole.com/";
	public static final String HTTP_SERVER_BETA = "https://beta.portablenorthpole.com/";
	public static final String HTTP_SERVER_RC = "https://rc.portablenorthpole.com/";

	/**
	 * Absolute URL with two %s slots that String.format fills; unlike the api paths, it is not
	 * joined to the server address.
	 */
	public static final String HTTP_ASSET_ITEM_THUMBNAIL = "https://assets.portablenorthpole.com/web/2014/%s/%s/mobile_perso.png";

	private final static String HTTP_GET_PRONUNCIATION = "api/1.0/firstname.json";
	private final static String HTTP_UPLOAD_IMAGE = "api/1.0/imageupload.json";
	private final static String HTTP_GET_FORM_BY_ID = "api/1.0/form.json";
	/**
	 * Same path as HTTP_GET_FORM_BY_ID; createItem sends it as POST and updateItem as PUT, so the
	 * HTTP method alone tells the actions apart.
	 */
	private final static String HTTP_CREATE_ITEM = "api/1.0/form.json";
	private final static String HTTP_GET_ITEM = "/api/1.0/item/%s.json";

	private final static String HTTP_GET_STORE = "/api/1.0/store/products/%s/USD.json";
	private final static String HTTP_BUY_ITEM = "api/1.0/store/buy/%s.json";
	private final static String HTTP_BUY_UPSALE = "api/1.0/store/buy/%s.json?persoItemId=%s";

	/**
	 * Flavor "prod" gives the production host and "rc" the RC host. Any other flavor, e.g. "dev",
	 * falls through to the beta host. Every returned address ends in '/', so relative paths append
	 * directly.
	 */
	public static String getHttpServerAddress()
	{
		return BuildConfig.FLAVOR.equals("prod") ? HTTP_SERVER_PROD : BuildConfig.FLAVOR.equals("rc") ? HTTP_SERVER_RC : HTTP_SERVER_BETA;
	}

	public static void getFormById(Response.Listener listener, Response.ErrorListener errorListener, String formId)
	{
		LinkedHashMap<String, String> parameters = URLLib.asArray("formName", formId);

		NetworkManager.get(listener, errorListener, "get_form_by_id",
				getHttpServerAddress() + HTTP_GET_FORM_BY_ID + URLLib.stringifyNoEncoding(parameters), URLLib.getHeaders());
	}

	/**
	 * Every Java runtime must support UTF-8, so the checked exception is wrapped in an unchecked
	 * one. Encoding turns spaces into '+', e.g. "Anne Marie" becomes "Anne+Marie".
	 */
	private static String encodeQueryValue(String value)
	{
		try
		{
			return URLEncoder.encode(value, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public static void getSoundsLike(Response.Listener listener, Response.ErrorListener errorListener, String sounds)
	{
		// Only the first name is percent-encoded here; the language value goes into the query
		// exactly as URLLib returns it.
		LinkedHashMap<String, String> parameters = URLLib.asArray("firstName", encodeQueryValue(sounds), "language", URLLib.getLanguage());

		// getArray makes the listener receive a JSON array rather than an object.
		NetworkManager.getArray(listener, errorListener, "get_firstname",
				getHttpServerAddress() + HTTP_GET_PRONUNCIATION + URLLib.stringifyNoEncoding(parameters), URLLib.getHeaders());
	}

	public static void uploadImage(Response.Listener listener, Response.ErrorListener errorListener, String image, String imageId)
	{
		JSONObject json = new JSONObject();
		try
		{
			json.put("image", image);
			json.put("type", "jpeg");
			json.put("name", imageId);

		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		NetworkManager.post(listener, errorListener, "upload_image", getHttpServerAddress() + HTTP_UPLOAD_IMAGE, URLLib.getHeaders(), json.toString().getBytes());
	}

	public static void createItem(Response.Listener listener, Response.ErrorListener errorListener, String itemId, String data)
	{
		JSONObject json = new JSONObject();
		try
		{
			json.put("itemCode", itemId);
			json.put("form", data);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		NetworkManager.post(listener, errorListener, "create_item", getHttpServerAddress() + HTTP_CREATE_ITEM, URLLib.getHeaders(), json.toString().getBytes());
	}

	public static void updateItem(Response.Listener listener, Response.ErrorListener errorListener, String itemId, String data)
	{
		JSONObject json = new JSONObject();
		try
		{
			// Updates key the body by itemId where createItem uses itemCode; data goes in as a
			// string value under form.
			json.put("itemId", itemId);
			json.put("form", data);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		NetworkManager.put(listener, errorListener, "update_item", getHttpServerAddress() + HTTP_CREATE_ITEM, URLLib.getHeaders(), json.toString().getBytes());
	}


	public static void buyItem(Response.Listener listener, Response.ErrorListener errorListener, String itemId)
	{
		// e.g. itemId "42" gives "api/1.0/store/buy/42.json" and the tag "buy_item_42", so each
		// item's purchase is queued under its own tag.
		final String url = String.format(HTTP_BUY_ITEM, itemId);
		NetworkManager.get(listener, errorListener, "buy_item_" + itemId, getHttpServerAddress() + url, URLLib.getHeaders());
	}

	public static void buyUpsale(Response.Listener listener, Response.ErrorListener errorListener, String itemId, String perso)
	{
		// Arguments fill the pattern in order: itemId into the path and perso into the persoItemId
		// query value, with no URL encoding.
		final String url = String.format(HTTP_BUY_UPSALE, itemId, perso);
		NetworkManager.get(listener, errorListener, "buy_upsale_" + itemId, getHttpServerAddress() + url, URLLib.getHeaders());
	}

	public static void getStore(Response.Listener listener, Response.ErrorListener errorListener, String productClass)
	{
		final String url = String.format(HTTP_GET_STORE, productClass);
		NetworkManager.get(listener, errorListener, "get_" + productClass + "_store", getHttpServerAddress() + url, URLLib.getHeaders());
	}

	public static void getItem(Response.Listener listener, Response.ErrorListener errorListener, String itemId)
	{
		final String url = String.format(HTTP_GET_ITEM, itemId);
		NetworkManager.get(listener, errorListener, "get_item_" + itemId, getHttpServerAddress() + url, URLLib.getHeaders());
	}

}
