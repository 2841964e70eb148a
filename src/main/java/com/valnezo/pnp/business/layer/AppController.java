/*
 * Serves as the single process-wide entry point between screens and the network, database and
 * analytics layers. Most request methods build a Volley success listener and error listener, pass
 * them to APIManager, LoginManager, VideoManager or CallManager, and post an event carrying either
 * the response or the VolleyError to the application bus, so results reach bus subscribers rather
 * than the caller. The singleton also caches the current account, local videos, the user's videos
 * and calls, video product titles, built forms, equations and radar messages. Writes to accounts
 * or local videos null the matching cache so the next read reloads from DataManager, and init must
 * run before any database-backed method.
 */
package com.valnezo.pnp.business.layer;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.listeners.OnLogoutListener;
import com.valnezo.pnp.PNPActivity;
import com.valnezo.pnp.PNPApplication;
import com.valnezo.pnp.R;
import com.valnezo.pnp.activity.ParentSectionActivity;
import com.valnezo.pnp.activity.SoundsLikeActivity;
import com.valnezo.pnp.business.layer.event.AccountEvent;
import com.valnezo.pnp.business.layer.event.GetItemEvent;
import com.valnezo.pnp.business.layer.event.RequestBuyItemEvent;
import com.valnezo.pnp.business.layer.event.RequestBuyUpsaleEvent;
import com.valnezo.pnp.business.layer.event.RequestCallHistoryEvent;
import com.valnezo.pnp.business.layer.event.RequestCallStoreEvent;
import com.valnezo.pnp.business.layer.event.RequestCreateItemEvent;
import com.valnezo.pnp.business.layer.event.RequestDeleteAccountEvent;
import com.valnezo.pnp.business.layer.event.RequestFormEvent;
import com.valnezo.pnp.business.layer.event.RequestUpdateItemEvent;
import com.valnezo.pnp.business.layer.event.RequestUserCallsEvent;
import com.valnezo.pnp.business.layer.event.RequestUserVideosEvent;
import com.valnezo.pnp.business.layer.event.RequestVideoFlatteningEvent;
import com.valnezo.pnp.business.layer.event.RequestVideoGetNotViewedCountEvent;
import com.valnezo.pnp.business.layer.event.RequestVideoProductTitlesEvent;
import com.valnezo.pnp.business.layer.event.RequestVideoStatusEvent;
import com.valnezo.pnp.business.layer.event.RequestVideoStoreEvent;
import com.valnezo.pnp.business.layer.event.RequestVideoUpdateStatusToViewedEvent;
import com.valnezo.pnp.business.layer.event.RequestVideoUpsaleEvent;
import com.valnezo.pnp.business.layer.event.UploadImageEvent;
import com.valnezo.pnp.business.layer.model.Account;
import com.valnezo.pnp.business.layer.model.Equation;
import com.valnezo.pnp.business.layer.model.LocalVideo;
import com.valnezo.pnp.business.layer.model.Pin;
import com.valnezo.pnp.business.layer.model.Radar;
import com.valnezo.pnp.business.layer.model.SoundsLike;
import com.valnezo.pnp.data.access.layer.DataManager;
import com.valnezo.pnp.network.entity.BadgeCountResult;
import com.valnezo.pnp.network.entity.Call;
import com.valnezo.pnp.network.entity.Video;
import com.valnezo.pnp.raw.PnpRaw;
import com.valnezo.pnp.service.layer.APIManager;
import com.valnezo.pnp.service.layer.CallManager;
import com.valnezo.pnp.service.layer.LoginManager;
import com.valnezo.pnp.service.layer.VideoManager;
import com.valnezo.pnp.ui.UIForm;
import com.valnezo.pnp.ui.UIFormJSONBuilder;
import com.valnezo.pnp.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppController {
	
	/**
	 * Log or request TAG
	 */
	private static final String TAG = AppController.class.getName();
	
	/**
	 * Intent extra keys for passing form, item and video data between screens; a sender and its
	 * receiver must use the same constant, because extras are looked up by exact key.
	 */
	public static final String EXTRA_FORM_ID = "com.valnezo.pnp14.FORM_ID";
	public static final String EXTRA_FORM = "com.valnezo.pnp14.FORM";
	public static final String EXTRA_ITEM_CODE = "com.valnezo.pnp14.ITEM_CODE";
	public static final String EXTRA_ITEM_ID = "com.valnezo.pnp14.ITEM_ID";
	public static final String EXTRA_ITEM_UPDATED_AT = "com.valnezo.pnp14.ITEM_UPDATED_AT";
	public static final String EXTRA_ITEM_URL = "com.valnezo.pnp14.ITEM_URL";
	public static final String EXTRA_ITEM_RECIPIENT_NAME = "com.valnezo.pnp14.ITEM_RECIPIENT_NAME";
	public static final String EXTRA_VIDEO = "com.valnezo.pnp14.VIDEO";
	public static final String EXTRA_VIDEO_FILENAME = "com.valnezo.pnp14.VIDEO_FILENAME";
	public static final String EXTRA_VIDEO_URL = "com.valnezo.pnp14.VIDEO_URL";
	public static final String EXTRA_WEB_URL = "com.valnezo.pnp14.WEB_URL";
	public static final int NOTIFICATION_RETENTION_MESSAGE_ID = 2;
	public static final int NOTIFICATION_NEW_MESSAGE_ID = 1;
	/**
	 * ACTION_LOGOUT is the action of the broadcast that logout sends; a receiver must register for
	 * this exact string to react to it.
	 */
	public static final String ACTION_PUSH = "com.samsaodev.pnp14.PUSH";
	public static final String ACTION_LOGOUT = "com.samsaodev.pnp14.LOGOUT";
	
	
	/**
	 * Account
	 */
	private Account currentAccount = null;
	
	/**
	 * Local video
	 */
	private HashMap<String, LocalVideo> localVideos = null;
	
	/**
	 * Context
	 */
	private Context context = null;
	
	/**
	 * Database
	 */
	private DataManager manager = null;
	
	/**
	 * Sole instance, created lazily by getInstance; the private constructor keeps any other
	 * instance from being made.
	 */
	private static AppController mInstance;
	
	/**
	 * Last form list built by any form getter. Each getter clears it before building a new one, so
	 * a list a caller received earlier is emptied when the next form is built.
	 */
	private ArrayList<UIForm> forms = null;
	
	/**
	 * Loaded once from raw resources by getEquation and reused for every later call.
	 */
	private ArrayList<Equation> equations = null; 
	/**
	 * Built once by getRadar; every later call returns this same list.
	 */
	private ArrayList<Radar> radar = null;
	
	//videos list
	private ArrayList<Video> videos = new ArrayList<Video>();
	
	//calls list
	private ArrayList<Call> calls = new ArrayList<Call>();
	
	//videos product titles
	private HashMap<String, String> videoProductTitles = new HashMap<String, String>();
	
	/**
	 * Held only in memory by the singleton through its getter and setter, so it does not survive
	 * the process.
	 */
	private SoundsLike mConfirmedSoundLike;
	private AppController() {
	}
	
	/**
	 * 
	 * @return
	 * Singleton AppController instance
	 */
    public static AppController getInstance() {
        // Created on the first call; every later call returns the same object.
        if (mInstance == null) mInstance = new AppController();
        return mInstance;
    }
	
	/**
	 * Stores the context used by getContext and getUDID and opens the database. Every method that
	 * uses manager needs this call first, since manager stays null until then.
	 */
	public void init(Context context) {
		this.context = context;
		// open database connection
		manager = new DataManager(context);
		manager.open();
	}
	
	/**
	 * After this, database-backed methods fail until init runs again; in-memory caches such as
	 * currentAccount and localVideos are left as they were.
	 */
	public void terminate() {
		// close database
		manager.close();
		manager = null;
	}

	/**
	 * 
	 * @return
	 * Context
	 */
	public Context getContext() {
		return context;
	}
	
	/**
	 * 
	 * Requests the server for login
	 */
	public void login(Context context, String type, final String email, final String password) {
		// The outcome reaches callers only through the bus: an AccountEvent built from the JSON on
		// success or from the VolleyError on failure. The password is captured final so the
		// listener can hand it to AccountHelper.
		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            	// Save the account in database and set it as current.
            	AccountHelper.login(AppController.this, response, password);
            	
            	// Posted only after AccountHelper.login has handled the response, so subscribers
            	// run once that work is done.
            	PNPApplication.getInstance().getBus().post(new AccountEvent(response));
            }
        };
        
        // Failures use the same event type as success; subscribers tell them apart by what the
        // event holds.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	PNPApplication.getInstance().getBus().post(new AccountEvent(error));
            }
        };
        
        LoginManager.getAccount(listener, errorListener, email, password);
	}
	
	/**
	 * 
	 * Requests the server to add a new account
	 */
	public void requestCreateAccount(Context context, final String firstName, final String lastName, String email, final String password) {
		// Same flow as login: AccountHelper.createAccount handles the response with the password
		// captured here, then an AccountEvent is posted; a failure posts the VolleyError in an
		// AccountEvent.
		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            	Log.d(TAG, response.toString());
            	AccountHelper.createAccount(AppController.this, response, password);
            	
            	PNPApplication.getInstance().getBus().post(new AccountEvent(response));
            }
        };
        
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	PNPApplication.getInstance().getBus().post(new AccountEvent(error));
            }
        };
        
        LoginManager.createAccount(listener, errorListener, firstName, lastName, email, password);
	}
	
	/**
	 * 
	 * Connect with Facebook using the server
	 */
	public void requestFacebookConnect(Context context, String fbUserId, String firstName, String lastName, String email) {
		// Only the response goes to AccountHelper.facebookConnect; no password is involved on this
		// path.
		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            	Log.d(TAG, response.toString());
            	AccountHelper.facebookConnect(AppController.this, response);
            	PNPApplication.getInstance().getBus().post(new AccountEvent(response));
            }
        };
        
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	PNPApplication.getInstance().getBus().post(new AccountEvent(error));
            }
        };
        LoginManager.facebookConnect(listener, errorListener, fbUserId, firstName, lastName, email);
	}
	
	/**
	 * 
	 * Update the account on the server
	 */
	public void requestUpdateAccount(Context context, final String newFirstName, final String newLastName, final String newEmail, final String newPassword) {
		// The new password is kept final so the success listener can pass it to
		// AccountHelper.updateAccount once the server accepts the change.
		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            	AccountHelper.updateAccount(AppController.this, response, newPassword);
            	PNPApplication.getInstance().getBus().post(new AccountEvent(response));
            }
        };
        
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	PNPApplication.getInstance().getBus().post(new AccountEvent(error));
            }
        };
        LoginManager.updateAccount(listener, errorListener, newFirstName, newLastName, newEmail, newPassword);
	}
	
	/**
	 * 
	 * Requests the server to handle a forgotten password
	 */
	public void requestForgotPassword(final String sendEmail) {
		// Unlike the other account requests, success posts no AccountEvent here;
		// AccountHelper.forgotPassword receives the response, and only a failure reaches the bus.
		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) { 
            	AccountHelper.forgotPassword(AppController.this, response);
            }
        };
        
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	PNPApplication.getInstance().getBus().post(new AccountEvent(error));
            }
        };
        LoginManager.forgotPassword(listener, errorListener, sendEmail);
	}
	
	/**
	 * 
	 * Requests the server to delete the active account
	 */
	public void requestDeleteAccount(Context context) {
		// The server result arrives as an Integer and is forwarded as is in
		// RequestDeleteAccountEvent; local account data is not touched here, that happens in
		// logout.
		Response.Listener<Integer> listener = new Response.Listener<Integer>() {
            @Override
            public void onResponse(Integer response) {
            	PNPApplication.getInstance().getBus().post(new RequestDeleteAccountEvent(response));
            }
        };
        
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	PNPApplication.getInstance().getBus().post(new RequestDeleteAccountEvent(error));
            }
        };
        
        LoginManager.deleteAccount(listener, errorListener);
	}
	
	/**
	 * 
	 * Registers the device to the server for push notification
	 */
	public void requestRegisterPushService(String registrationId) {
		// No listeners are passed, so no bus event follows the registration.
		LoginManager.registerPush(registrationId);
	}	
	
	
	/**
	 * 
	 * Add a new account to the database
	 */
	public boolean addAccount(String type, String firstName, String lastName, String email, String password, String userId, boolean infoEntered, boolean current) {
		// Clearing the cache before the write makes the next getCurrentAccount reload from the
		// database. The analytics user id is set before the insert, so it changes even when this
		// returns false.
		currentAccount = null;
		
		setAnalyticsUserId(userId);
		
		return manager.addAccount(context, type, firstName, lastName, email, password, userId, infoEntered, current);
	}
	
	/**
	 * 
	 * Update an account in the database
	 */
	public void updateAccount(String type, String firstName, String lastName, String email, String password, String userId) {
		// The cache is dropped so the next getCurrentAccount reads the updated row; analytics are
		// not touched here.
		currentAccount = null;
		
		manager.updateAccount(type, firstName, lastName, email, password, userId);
	}
	
	/**
	 * 
	 * Returns an account in the database by userId
	 */
	public Account getAccount(String userId) {
		return manager.getAccount(userId);
	}
	/**
	 * 
	 * Gets the current account
	 */
	public Account getCurrentAccount() {
		// The database is read only when the cache is null, which is the case after any account
		// write. Each call that finds an account goes through setAnalyticsUserId, which sends a
		// User Sign In event every time, not only on the first load. Returns null when the
		// database holds no current account.
		if (currentAccount == null) {
			currentAccount = manager.getCurrentAccount();
		}
		
		if (currentAccount != null) {
			setAnalyticsUserId(currentAccount.getUserId());
		}
		
		return currentAccount;
	}
	
	/**
	 * 
	 * Sets the current account
	 */
	public void setCurrentAccount(String id, boolean current) {
		currentAccount = null;

		// Analytics receive this id whether current is true or false.
		manager.setCurrentAccount(id, current);
		
		setAnalyticsUserId(id);
	}
	
	/**
	 * Steps run in this order: drop the cached and stored account, broadcast ACTION_LOGOUT, cancel
	 * every notification of the app, delete the local video rows and the .mp4 files, start the
	 * Facebook logout, then reset the activity stack. The Facebook logout is asynchronous and its
	 * callbacks only log, so the stack reset does not wait for it.
	 */
	public void logout(final Activity activity) {
		final SimpleFacebook simpleFacebook = SimpleFacebook.getInstance(activity);

		currentAccount = null;
		manager.deleteAccount();

		// Broadcast LOGOUT intent
		final Intent intent = new Intent();
		intent.setAction(ACTION_LOGOUT);
		activity.sendBroadcast(intent);
		
		// Remove all notifications
		NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// Cancels every notification this app has posted, of any id.
		notificationManager.cancelAll();		

		// Remove all local videos from the database
		AppController.getInstance().deleteAllLocalVideo();

		// Remove all .mp4 files
		File dir = activity.getFilesDir();
		// Only files directly inside the app's internal files directory are checked;
		// subdirectories are not searched, and the result of delete is ignored.
		for (File file : dir.listFiles()) {
		    if (file.getName().endsWith(".mp4")) {
		        file.delete();
		    }
		}

		// Logout from Facebook
		if (simpleFacebook.isLogin()) {
			// onThinking is left empty and failures are only logged; the account has already been
			// removed locally whatever Facebook reports.
			simpleFacebook.logout(new OnLogoutListener() {
				@Override
				public void onLogout() {
					Log.i(TAG, "Logged out from Facebook");
				}
				@Override
				public void onThinking() {
				}
				@Override
				public void onException(Throwable throwable) {
					Log.e(TAG, "Caught exception while trying to logout from Facebook", throwable);
				}
				@Override
				public void onFail(String reason) {
					Log.w(TAG, "Could not logout from Facebook: " + reason);
				}
			});
		}

		// Reseting the app to it's original state
		ParentSectionActivity.resetActivityStackToThisActivity(activity);
	}
	
	/**
	 * 
	 * Request to get the form generation structure from the server by itemCode
	 */
	public void requestForm(final String itemCode, final String itemId) {
		// itemCode is what goes to the server; itemId only travels back inside the success event
		// so the subscriber knows which item the form belongs to.
		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            	Log.d(TAG, response.toString());
            	PNPApplication.getInstance().getBus().post(new RequestFormEvent(itemCode, itemId, response));
            }
        };
        
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	PNPApplication.getInstance().getBus().post(new RequestFormEvent(error));
            }
        };
        
        APIManager.getFormById(listener, errorListener, itemCode);
	}
	
	/**
	 * 
	 * It parses the form structure from a JSON object and generate UIForm objects
	 */
	public ArrayList<UIForm> getFormsFromJSON(Context context, JSONObject jsonObject) {
		
		// The old list is cleared, not just dropped, so any caller still holding it sees it empty.
		if (forms != null){
			forms.clear();
			forms = null;
		}
		
		// The new list is kept in forms so the next form build can clear it the same way.
		forms = UIFormJSONBuilder.build(context, jsonObject);
		return forms;
	}
	
	public SoundsLike getConfirmedSoundLike() {
		return mConfirmedSoundLike;
	}
	
	public void setConfirmedSoundLike(SoundsLike confirmedSoundLike) {
		mConfirmedSoundLike = confirmedSoundLike;
	}
	
	/**
	 * Read straight from the database on each call, with no in-memory cache.
	 */
	public List<SoundsLike> getSoundsLike() {
		return manager.getSoundsLike();

	}
	
	public void addSoundsLike(JSONArray soundsLikeJSON) throws JSONException {
		// All tracks are parsed before the loop, so a JSONException from parsing stops before any
		// row is saved; each track is then saved one at a time.
		ArrayList<SoundsLike> soundsLike = SoundsLike.getTracks(soundsLikeJSON);
		for (int i = 0; i < soundsLike.size(); i++) {
			manager.saveSoundsLike(soundsLike.get(i));
		}

	}
	
	public void deleteSoundsLike() {
		manager.deleteSoundsLike();
	}
	
	
	/**
	 * 
	 * Retrieves from the server the pronunciation tracks matching the first name string passed.
	 */
	public void requestSoundsLike(final Context context, String firstName) {
		((PNPActivity)context).showProgressDialog(R.string.pronunciation_fetching);
		
		// The name goes through the StringUtil space and accent helpers before it is sent. The
		// context must be a PNPActivity, since it is cast to show and dismiss the progress dialog.
		String firstNameTmp = StringUtil.removeSpacesFromString(firstName);
		String firstNameClean = StringUtil.removeAccentsFromString(firstNameTmp);
		
		Response.Listener<JSONArray> listener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
            	Log.d(TAG, response.toString());
            	((PNPActivity)context).dismissProgressDialog();
            	
				try {
					// Old tracks are deleted before the new ones are added; if adding throws, the
					// old ones are already gone, a toast is shown and SoundsLikeActivity is not
					// opened.
					AppController.getInstance().deleteSoundsLike();
	            	AppController.getInstance().addSoundsLike(response);
	            	Intent i = new Intent(context, SoundsLikeActivity.class);
	        		context.startActivity(i);
	            	
	            	
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(context.getApplicationContext(), R.string.generic_error, Toast.LENGTH_SHORT).show();
				} 
				
            }
        };
        
        // Errors only dismiss the dialog and show a toast; nothing is posted to the bus for this
        // request.
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	((PNPActivity)context).dismissProgressDialog();
            	Toast.makeText(context.getApplicationContext(), R.string.generic_error, Toast.LENGTH_SHORT).show();
            }
        };
		
        APIManager.getSoundsLike(listener, errorListener, firstNameClean);
	}
	
	/**
	 * 
	 * Upload an image to the server
	 */
	public void requestUploadImage(final Context context, final String base64EncodedImage, final String formId) {
		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            	Log.d(TAG, response.toString());
            	PNPApplication.getInstance().getBus().post(new UploadImageEvent(response));
            }
        };
        
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	PNPApplication.getInstance().getBus().post(new UploadImageEvent(error));
            	// The toast is shown besides the bus event, through the application context so it
            	// does not depend on the calling screen.
            	Toast.makeText(context.getApplicationContext(), R.string.generic_error, Toast.LENGTH_SHORT).show();
            }
        };
        APIManager.uploadImage(listener, errorListener, base64EncodedImage, formId);
	}
	
	/**
	 * 
	 * Create a new item on the server
	 */
	public void requestCreateItem(final String itemCode, String form) {

		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            	Log.d(TAG, response.toString());
            	PNPApplication.getInstance().getBus().post(new RequestCreateItemEvent(response));
            }
        };
        
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	PNPApplication.getInstance().getBus().post(new RequestCreateItemEvent(error));
            }
        };
		
        APIManager.createItem(listener, errorListener, itemCode, form);
	}
	
	/**
	 * 
	 * Update a item on the server
	 */
	public void requestUpdateItem(final String itemId, String form) {
		
		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            	Log.d(TAG, response.toString());
            	PNPApplication.getInstance().getBus().post(new RequestUpdateItemEvent(response));
            }
        };
        
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	PNPApplication.getInstance().getBus().post(new RequestUpdateItemEvent(error));
            }
        };
        
		APIManager.updateItem(listener, errorListener, itemId, form);
	}
	
	/**
	 * 
	 * Buy by checkout an item in the store
	 */
	public void requestBuyItem(final String itemCode) {

		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            	Log.d(TAG, response.toString());
            	// Only the success event carries itemCode; the error event holds just the
            	// VolleyError.
            	PNPApplication.getInstance().getBus().post(new RequestBuyItemEvent(response, itemCode));
            }
        };
        
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	PNPApplication.getInstance().getBus().post(new RequestBuyItemEvent(error));
            }
        };
        
		APIManager.buyItem(listener, errorListener, itemCode);
	}

	/**
	 * 
	 * Buy by checkout an upsale item
	 */
	public void requestBuyUpsaleItem(final String itemCode, final String persoItemId) {

		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            	Log.d(TAG, response.toString());
            	// Both itemCode and persoItemId travel with the success event so the subscriber
            	// can match the purchase to the personalised item.
            	PNPApplication.getInstance().getBus().post(new RequestBuyUpsaleEvent(response, itemCode, persoItemId));
            }
        };
        
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	PNPApplication.getInstance().getBus().post(new RequestBuyUpsaleEvent(error));
            }
        };
        
		APIManager.buyUpsale(listener, errorListener, itemCode, persoItemId);
	}
	
	
	
	/**
	 * 
	 * Read the video product titles from the server
	 */
	public void requestVideoProductTitles(Context context) {
		
		// Titles are fetched only while the map is empty; once filled, later calls post the cached
		// map without a request. If a response yields no titles, the map stays empty and the next
		// call requests again.
		if (videoProductTitles == null || videoProductTitles.isEmpty()) {
			Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject response) {
	            	Log.d(TAG, response.toString());
	            	
	            	try {
						
	            		videoProductTitles.clear();
	            		
	            		// Each key of result maps to an object whose itemCode becomes the map key
	            		// and whose i18nEntries.mobileTitle becomes the value; for example an
	            		// entry with itemCode A and mobileTitle T adds A mapped to T.
	            		final JSONObject result = response.getJSONObject("result"); 
		           		Iterator<String> keysIt = result.keys();
		     
		        	    while(keysIt.hasNext()){
		        	      
		        	    	String key = keysIt.next();
		        	        // A malformed entry is skipped on its own; the remaining entries are
		        	        // still read.
		        	        try {
								
		        	            JSONObject valuesJSONObj = result.getJSONObject(key);
		        	           
		        	            final String itemCode = valuesJSONObj.getString("itemCode");
		        	            final String mobileTitle = valuesJSONObj.getJSONObject("i18nEntries").getString("mobileTitle");
		        	            
		        	            if (itemCode != null && mobileTitle != null) {
		        	            	videoProductTitles.put(itemCode, mobileTitle);
		        	            }
	        	    
							} catch (JSONException e) {
								e.printStackTrace();
							}
		        	         
		        	    }

					} catch (JSONException e) {
						// When result is missing or not an object, nothing is added after the
						// clear, and the finally block still posts the map, so subscribers get an
						// event either way.
						e.printStackTrace();
					} finally {
						// send callback
	            		PNPApplication.getInstance().getBus().post(new RequestVideoProductTitlesEvent(videoProductTitles));
					}
	            }
	        };
	        
	        Response.ErrorListener errorListener = new Response.ErrorListener() {
	            @Override
	            public void onErrorResponse(VolleyError error) {
	            	
	            }
	        };
	        
	        // Same video store request as requestVideoStore; only the titles are kept from its
	        // response.
	        APIManager.getStore(listener, errorListener, "video");
		} else {
			//if videoProductTitle already was found before
			PNPApplication.getInstance().getBus().post(new RequestVideoProductTitlesEvent(videoProductTitles));
		}
	}
	
	
	
	
	
	/**
	 * 
	 * Read the video store from the server
	 */
	public void requestVideoStore() {

		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            	Log.d(TAG, response.toString());
            	PNPApplication.getInstance().getBus().post(new RequestVideoStoreEvent(response));
            }
        };
        
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	PNPApplication.getInstance().getBus().post(new RequestVideoStoreEvent(error));
            }
        };
        
        // Unlike requestVideoProductTitles, the raw response goes to subscribers unparsed.
        APIManager.getStore(listener, errorListener, "video");
	}
	
	
	/**
	 * 
	 * Read the user video store from the server
	 */
	public void requestUserVideos() {

		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            	Log.d(TAG, response.toString());
            	
            	final JSONArray result;
            	
        		try {
        			// The list is cleared before parsing and refilled from this response only. If
        			// parsing fails partway, it is emptied again and an empty VolleyError is
        			// posted.
        			videos.clear();
					result = response.getJSONArray("result");
				
					
					for (int i = 0; i < result.length(); i++) {
	        			JSONObject videoJSON = result.getJSONObject(i);

            			final String videoStatus = videoJSON.getString("status");

	        			// Entries whose status fails Video.isValidStatus are left out; an entry
	        			// with no status key makes getString throw, which ends the whole parse in
	        			// the catch below.
	        			if (videoStatus != null && Video.isValidStatus(videoStatus)) {
	        				Video newVideo = Video.newInstanceFromJson(videoJSON);
	        				
	        				videos.add(newVideo);
	    				}
	        		}
	        		
	        		//send callback
	            	PNPApplication.getInstance().getBus().post(new RequestUserVideosEvent(response));
					
				} catch (JSONException e) {
					e.printStackTrace();
					videos.clear();
					PNPApplication.getInstance().getBus().post(new RequestUserVideosEvent(new VolleyError()));
				}
            }
        };
        
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	PNPApplication.getInstance().getBus().post(new RequestUserVideosEvent(error));
            }
        };
        
        
        VideoManager.getInstance();
        VideoManager.getUserVideos(listener, errorListener);
        
	}
	
	
	/**
	 * 
	 * Return the set of videos created by the user
	 */
	public ArrayList<Video> getUserVideos() {
		// Returns the live list itself, which each requestUserVideos response clears and refills,
		// so callers holding it see those changes.
		if (videos == null) {
			videos = new ArrayList<Video>();
		}
		
		return videos;
	}
	
	
	/**
	 * 
	 * Requests the flattening of a video on the server
	 */
	public void requestVideoFlattening(String itemId) {

		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            	Log.d(TAG, response.toString());
            	PNPApplication.getInstance().getBus().post(new RequestVideoFlatteningEvent(response));
            }
        };
        
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	PNPApplication.getInstance().getBus().post(new RequestVideoFlatteningEvent(error));
            }
        };
        
        VideoManager.requestVideoFlattening(listener, errorListener, itemId);
        
	}
	
	/**
	 * Request video status
	 */
	public void requestVideoStatus(final String itemId) {
		
		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            	Log.d(TAG, response.toString());
            	PNPApplication.getInstance().getBus().post(new RequestVideoStatusEvent(response));
            }
        };
        
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	PNPApplication.getInstance().getBus().post(new RequestVideoStatusEvent(error));
            }
        };
        
        VideoManager.getVideoStatus(listener, errorListener, itemId);
        
	}
	
	
	/**
	 * Returns the local video stored in the database for the itemId, or null if there is none.
	 */
	public LocalVideo getLocalVideo(String itemId) {
		
		// Filled from the database on first use and again after any local-video write has nulled
		// it; lookups in between are served from memory.
		if (localVideos == null) {
			localVideos = (HashMap<String, LocalVideo>) manager.getAllLocalVideo();
		}
		
		// Returns null for an id the map does not contain.
		return localVideos.containsKey(itemId) ? localVideos.get(itemId) : null;
		
	}
	
	/**
	 * 
	 * Returns a list of local videos marked as watchable
	 */
	public ArrayList<LocalVideo> getWatchableVideos() {
		
		ArrayList<LocalVideo> output = new ArrayList<LocalVideo>();
		
		// Reads the database on every call, bypassing the localVideos cache; this local variable
		// hides the field of the same name.
		Map<String, LocalVideo> localVideos = manager.getAllLocalVideo();
		
		for (String localVideoId : localVideos.keySet()) {
			LocalVideo localVideo = localVideos.get(localVideoId);
			
			// Output order follows the map's key iteration order.
			if (localVideo.isWatchable()) {
				output.add(localVideos.get(localVideoId));
			}
		}
		
		return output;
	}
	
	/**
	 * Requests the upsale of a personalized item
	 */
	public void requestVideoUpsale(String itemCode, final String persoItemId) {

		// itemCode goes to the server; persoItemId comes back only in the success event.
		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            	Log.d(TAG, response.toString());
            	PNPApplication.getInstance().getBus().post(new RequestVideoUpsaleEvent(response, persoItemId));
            }
        };
        
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	PNPApplication.getInstance().getBus().post(new RequestVideoUpsaleEvent(error));
            }
        };
        
        VideoManager.getUpsale(listener, errorListener, itemCode, persoItemId);
	}
	
	/**
	 * Updates the video status on the server to viewed, meaning it has been already viewed by the user 
	 */
	public void requestVideoStatusUpdateToViewed(final String itemId) {
		
		Response.Listener<Integer> listener = new Response.Listener<Integer>() {
            @Override
            public void onResponse(Integer response) {
            	Log.d(TAG, response.toString());
            	// itemId is put in both the success and error events so subscribers can tell which
            	// video the result concerns; the Integer response is only logged.
            	PNPApplication.getInstance().getBus().post(new RequestVideoUpdateStatusToViewedEvent(itemId));
            }
        };
        
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	PNPApplication.getInstance().getBus().post(new RequestVideoUpdateStatusToViewedEvent(error, itemId));
            }
        };
        
        VideoManager.requestVideoStatusUpdateToViewed(listener, errorListener, itemId);
        
	}
	
	/**
	 * Returns not viewed videos count
	 */
	public void requestVideoNotViewedCount() {
		
		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            	Log.d(TAG, response.toString());
            	
            	// create gson builder
                GsonBuilder builder = new GsonBuilder();
                
                // gson instance
        		Gson gson = builder.create();
            	
                BadgeCountResult result;
                try {
                	// A fresh Gson parses the whole response into BadgeCountResult and the event
                	// carries result.getResult(); malformed JSON posts an empty VolleyError
                	// instead, so subscribers still get an event.
                	result = gson.fromJson(response.toString(), BadgeCountResult.class);
                    
                    PNPApplication.getInstance().getBus().post(new RequestVideoGetNotViewedCountEvent(result.getResult()));      
                    
                } catch (JsonSyntaxException ex) {
                    Log.e(TAG, "Error badge count JSON: " + ex.getMessage());
                    
                    PNPApplication.getInstance().getBus().post(new RequestVideoGetNotViewedCountEvent(new VolleyError()));
                }
            	
            	
            }
        };
        
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	PNPApplication.getInstance().getBus().post(new RequestVideoGetNotViewedCountEvent(error));
            }
        };
        
        VideoManager.requestVideoNotViewedCount(listener, errorListener);
        
	}
	
	/**
	 * Force the explicit refresh of the local video map
	 */
	public void refreshLocalVideo() {
		// Reloads at once, while the write methods below only null the cache for a lazy reload in
		// getLocalVideo.
		localVideos = (HashMap<String, LocalVideo>) manager.getAllLocalVideo();
	}
	
	/**
	 * 
	 * Insert a local video
	 */
	public void insertLocalVideo(String itemId, String itemCode, String itemStatus, String recipientName, String updateAt, String url) {
		// Each local-video write nulls the cache before calling DataManager, so the next
		// getLocalVideo reloads and never serves a map from before the write.
		localVideos = null;
		
		manager.insertLocalVideo(itemId, itemCode, itemStatus, recipientName, updateAt, url);
	}
	
	/**
	 * 
	 * Update the local video status 
	 */
	public void setLocalVideoStatus(String itemId, String itemStatus) {
		localVideos = null;

		manager.setLocalVideoStatus(itemId, itemStatus);
	}
	
	/**
	 * 
	 * Update a local video as watchable
	 */
	public void setLocalVideoWatchable(String itemId, boolean watchable) {
		localVideos = null;
		
		manager.setLocalVideoWatchable(itemId, watchable);
	}
	
	/**
	 * 
	 * Delete a local video from the database
	 */
	public void deleteLocalVideo(String itemId) {
		localVideos = null;
		
		manager.deleteLocalVideo(itemId);
	}
	
	/**
	 * 
	 * Delete all the local videos from the database
	 */
	public void deleteAllLocalVideo() {
		localVideos = null;
		
		// Called by logout; with the cache nulled, the next getLocalVideo reloads from the
		// database.
		manager.deleteAllLocalVideo();
	}

	
	/**
	 * Request the call store products
	 */
	public void requestCallStore() {
		
		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            	Log.d(TAG, response.toString());
            	PNPApplication.getInstance().getBus().post(new RequestCallStoreEvent(response));
            }
        };
        
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	PNPApplication.getInstance().getBus().post(new RequestCallStoreEvent(error));
            }
        };
        
        // Same store endpoint as the video requests, with call as the store type.
        APIManager.getStore(listener, errorListener, "call");
	}
	
	/**
	 * 
	 * Read the user calls list from the server
	 */
	public void requestUserCalls() {

		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            	Log.d(TAG, response.toString());
            	
            	final JSONArray result;
            	
        		try {
        			// Cleared and refilled from this response only; if parsing fails partway,
        			// the list is emptied again and an empty VolleyError is posted.
        			calls.clear();
					result = response.getJSONArray("result");
				
					
					for (int i = 0; i < result.length(); i++) {
	        			JSONObject callJSON = result.getJSONObject(i);

            			final String callStatus = callJSON.getString("status");

	        			// Unlike user videos, the status value is not validated; every entry whose
	        			// status reads without error is added, and a missing status key ends the
	        			// parse in the catch.
	        			if (callStatus != null) {
	        				Call newCall = Call.newInstanceFromJson(callJSON);
	        				
	        				calls.add(newCall);
	    				}
	        		}
	        		
	        		//send callback
	            	PNPApplication.getInstance().getBus().post(new RequestUserCallsEvent(response));
					
				} catch (JSONException e) {
					e.printStackTrace();
					calls.clear();
					PNPApplication.getInstance().getBus().post(new RequestUserCallsEvent(new VolleyError()));
				}
            }
        };
        
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	PNPApplication.getInstance().getBus().post(new RequestUserCallsEvent(error));
            }
        };
        
        
        CallManager.getInstance();
        CallManager.getUserCalls(listener, errorListener);
        
	}
	
	/**
	 * Place a call from itemId to the given phone number. Asynchronous call.
	 */
	public void requestSendCall(String itemId, String phoneNumber, String countryCode) {

		// Neither listener posts to the bus, so callers get no result event; the response is only
		// logged.
		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            	Log.d(TAG, response.toString());
            }
        };
        
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
        
        CallManager.requestSendCall(listener, errorListener, itemId, phoneNumber, countryCode);		
	}
	
	/**
	 * Requests the call history of the given itemId. Asynchronous call.
	 */
	public void requestCallHistory(String itemId) {

		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            	Log.d(TAG, response.toString());
            	// The event carries the raw response; unlike requestUserCalls, nothing is stored
            	// in this class.
            	PNPApplication.getInstance().getBus().post(new RequestCallHistoryEvent(response));
            }
        };
        
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	PNPApplication.getInstance().getBus().post(new RequestCallHistoryEvent(error));
            }
        };
        
        CallManager.getInstance();
        CallManager.getCallHistory(listener, errorListener, itemId);
        
	}
	
	/**
	 * 
	 * Return the set of calls created by the user
	 */
	public ArrayList<Call> getUserCalls() {
		// Returns the live list that each requestUserCalls response clears and refills.
		if (calls == null) {
			calls = new ArrayList<Call>();
		}
		
		return calls;
	}
	
	/**
	 * 
	 * Get the item from the server using the itemId
	 */
	public void getItem(Context context, String itemId) {

		// The result reaches only GetItemEvent subscribers, built from the JSON on success or the
		// VolleyError on failure.
		Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            	Log.d(TAG, response.toString());
            	
            	PNPApplication.getInstance().getBus().post(new GetItemEvent(response));
            }
        };
        
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            	PNPApplication.getInstance().getBus().post(new GetItemEvent(error));
            }
        };
        
        APIManager.getItem(listener, errorListener, itemId);
	}
	
	/**
	 * 
	 * Returns an equation from a predefined list of equations (local resources)
	 */
	public Equation getEquation(Context context){
		// Equations are read from raw resources once and kept; each call then picks one uniformly
		// at random, for example with 5 equations nextInt(5) yields an index from 0 to 4.
		if(equations == null){
			JSONArray arr;
			try {
				arr = PnpRaw.getEquations(context);
				equations = Equation.getEquations(arr);
			} catch (JSONException e) {
				equations=null;
			}
		}
		Random rand = new Random();
		int  n = rand.nextInt(equations.size());
		return equations.get(n);
	}
	
	/**
	 * 
	 * Saves the pin in the database
	 */
	public boolean savePin(Context context, String pin){
		// Stores the pin as enabled; saveNoPin uses the same DataManager call with false and an
		// empty string.
		return manager.createPin(context, true, pin);
	}
	
	/**
	 * 
	 * Updates the pin in the database
	 */
	public boolean updatePin(Context context, String pin){
		return manager.updatePin(context, pin);
		
	}
	
	/**
	 * 
	 * Save the pin as disabled in the database
	 */
	public boolean saveNoPin(Context context){
		return manager.createPin(context, false, "");
	}
	
	/**
	 * 
	 * Returns the pin from the database
	 */
	public Pin getPin(Context context){
		if(manager==null){
			System.out.println("*********************** getPin manager ");
		}
		if(context==null){
			System.out.println("*********************** getPin context ");
		}
		return manager.getPin(context);
	}
	
	/**
	 * 
	 * Returns true if the pin is created in the database
	 */
	public boolean isLocked(Context context){
		Pin pin = getPin(context);
		// True whenever getPin returns any Pin, the same test isPinCreated makes.
		return (pin!=null);
	}
	
	public boolean isPinCreated(Context context){
		return getPin(context)!=null;
	}
	
	/**
	 * 
	 * Returns the radar messages (local resources)
	 */
	public ArrayList<Radar> getRadar(Context context){
		// Built on the first call only; later calls return the cached list whatever context is
		// passed.
		if(radar!=null)
			return radar;
		
		radar = new ArrayList<Radar>();
		JSONArray ary = PnpRaw.getRadarList(context);
		for(int i=0; i < ary.length();++i){
			JSONObject jsonObj = null;
			try {
				jsonObj = ary.getJSONObject(i);
				radar.add(new Radar(jsonObj));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return radar;
	}
	
	
	/**
	 * 
	 * Returns current application language
	 */
	public String getLanguage(){
		// Any French locale such as fr_CA or fr_FR gives fr; every other language, for example de,
		// falls back to en.
		return  (Locale.getDefault().getLanguage().trim().toLowerCase().equalsIgnoreCase("fr")) ? "fr" : "en";
	}
	
	/**
	 * Returns UDID for the device
	 */
	public String getUDID(){
	   // Uses the context saved by init rather than a parameter, so init must have run first.
	   return Settings.Secure.getString(getContext().getContentResolver(),
	                              Settings.Secure.ANDROID_ID);
	}
	
	/**
	 * Returns the local IP address of the device on Wi-Fi, or an empty string
	 */
	public String getDeviceIPAddress(Context context){
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
	    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
	    int ip = wifiInfo.getIpAddress();

	    String ipString = "";
	    // The int holds the address in little-endian order; zero means no address and returns an empty string.
	    if (ip != 0 ){
	    	// For example ip 0x0100A8C0 gives low byte 0xC0 = 192, then 0xA8 = 168, 0x00 = 0 and
	    	// 0x01 = 1, producing 192.168.0.1.
	    	ipString =  ((ip & 0xFF) + "." + ((ip >> 8 ) & 0xFF) + "." + ((ip >> 16 ) & 0xFF) + "." + ((ip >> 24 ) & 0xFF));
	    	return ipString;
	    }
	    return ipString ;  
	 }
	
	/**
	 * 
	 * Returns the forms for the premium video from local resources (raw)
	 */
	public ArrayList<UIForm> getVideoPremiumForm(Context context){
		// Same pattern as every form getter: the shared forms list is cleared and replaced, here
		// from the raw premium video structure.
		if (forms != null){
			forms.clear();
			forms = null;
		}
		
		forms = UIFormJSONBuilder.build(context, PnpRaw.getVideoPremiumForm(context));
		
		return forms;
	}
	
	/**
	 * 
	 * Returns the forms for the discovery video from local resources (raw)
	 */
	public ArrayList<UIForm> getVideoDiscoveryForm(Context context){
		if (forms != null){
			forms.clear();
			forms = null;
		}
		
		forms = UIFormJSONBuilder.build(context, PnpRaw.getVideoDiscoveryForm(context));
		
		return forms;
	}
	
	
	/**
	 * 
	 * Returns the forms for Eve from local form structure resources
	 */
	public ArrayList<UIForm> getEveForm(Context context){
		if (forms != null){
			forms.clear();
			forms = null;
		}
		
		forms = UIFormJSONBuilder.build(context, PnpRaw.getEveForm(context));
		
		return forms;
	}
	
	/**
	 * 
	 * Returns the forms for Birthday from local form structure resources
	 */
	public ArrayList<UIForm> getBirthdayForm(Context context){
		if (forms != null){
			forms.clear();
			forms = null;
		}
		
		forms = UIFormJSONBuilder.build(context, PnpRaw.getBirthdayForm(context));
		
		return forms;
	}
	
	
	/**
	 * 
	 * Returns the forms for Premium call from local form structure resources
	 */
	public ArrayList<UIForm> getCallPremiumForm(Context context){
		if (forms != null){
			forms.clear();
			forms = null;
		}
		
		forms = UIFormJSONBuilder.build(context, PnpRaw.getCallPremiumForm(context));
		
		return forms;
	}
	
	/**
	 * Called from addAccount, getCurrentAccount and setCurrentAccount. Sets the Flurry user id and
	 * the tracker's &uid field, then sends a UX User Sign In event, so each of those calls records
	 * one such event.
	 */
	private void setAnalyticsUserId(String userId) {
		FlurryAgent.setUserId(userId);
		

        Tracker tracker = PNPApplication.getInstance().getTracker();
        tracker.set("&uid", userId);
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("UX")
                .setAction("User Sign In")
                .build());
	}
}
