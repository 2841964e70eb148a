/*
 * Turns server account responses into local account records and tells the rest of the app about
 * them. Each static handler reads the account fields from the response's "result" object and
 * writes them into the AppController's account store. It then posts an AccountEvent with the whole
 * response on the application bus. The store is written before the event goes out, so subscribers
 * see the new data. If a JSONException is raised, the stack trace is printed and the event is
 * skipped, except in forgotPassword, which posts it anyway.
 */
package com.valnezo.pnp.business.layer;

import android.util.Log;

import com.valnezo.pnp.PNPApplication;
import com.valnezo.pnp.business.layer.event.AccountEvent;
import com.valnezo.pnp.business.layer.model.Account;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountHelper {
	
	private static final String TAG = AccountHelper.class.getName();

	/**
	 * When "lastName" is missing or JSON null, it is stored as an empty string instead of letting
	 * getString throw. The matching local record is overwritten through updateAccount.
	 */
	public static void login(AppController appController, JSONObject response, String password) {
		try {
			JSONObject account = response.getJSONObject("result");
			if (account.isNull("lastName")) {
				appController.updateAccount("pnp", account.getString("firstName"), "", account.getString("email"), password, account.getString("id"));
			} else {
				appController.updateAccount("pnp", account.getString("firstName"), account.getString("lastName"), account.getString("email"), password, account.getString("id"));
			}
			PNPApplication.getInstance().getBus().post(new AccountEvent(response));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The id is read as an int and turned into a string for the lookup, so 42 becomes "42". An id
	 * that is already stored is only made current, so signing up twice for the same id adds no
	 * second record. The last name is always stored empty here.
	 */
	public static void createAccount(AppController appController, JSONObject response, String password) {
		try {
			JSONObject accountJson = response.getJSONObject("result");
			int userId = accountJson.getInt("id");
			Account account = appController.getAccount(Integer.toString(userId));
			if (account == null) {
				appController.addAccount("pnp", accountJson.getString("firstName"), "", accountJson.getString("email"), password, accountJson.getString("id"), true, true);
			} else {
				appController.setCurrentAccount(account.getUserId(), true);
			}
			PNPApplication.getInstance().getBus().post(new AccountEvent(response));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes only when the id is already stored locally. The event is posted whether or not a
	 * record matched. A missing "lastName" makes getString throw, and then no event is sent.
	 */
	public static void updateAccount(AppController appController, JSONObject response, String password) {
		Log.d(TAG, response.toString());
		try {
			JSONObject accountJson = response.getJSONObject("result");
			int userId = accountJson.getInt("id");
			Account account = appController.getAccount(Integer.toString(userId));
			if (account != null) {
				Log.d(TAG, "Updating new account");
				appController.updateAccount("pnp", accountJson.getString("firstName"), accountJson.getString("lastName"), accountJson.getString("email"), password, accountJson.getString("id"));
			} else {
				Log.d(TAG, "Cannot Updating account " + userId);
			}
			PNPApplication.getInstance().getBus().post(new AccountEvent(response));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same flow as updateAccount: the new password comes from the caller and the other fields are
	 * refreshed from the response.
	 */
	public static void updatePassword(AppController appController, JSONObject response, String password) {
		Log.d(TAG, response.toString());
		try {	
			JSONObject accountJson = response.getJSONObject("result");
			int userId = accountJson.getInt("id");
			Account account = appController.getAccount(Integer.toString(userId));
			if (account != null) {
				Log.d(TAG, "Updating new account's new password");
				appController.updateAccount("pnp", accountJson.getString("firstName"), accountJson.getString("lastName"), accountJson.getString("email"), password, accountJson.getString("id"));
			} else {
				Log.d(TAG, "Cannot update new password for account " + userId);
			}
			PNPApplication.getInstance().getBus().post(new AccountEvent(response));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only logs the result. The event is posted outside the try, so it goes out even when "result"
	 * is absent.
	 */
	public static void forgotPassword(AppController appController, JSONObject response) {
		try {
			JSONObject accountJson = response.getJSONObject("result");
			Log.d(TAG, accountJson.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		PNPApplication.getInstance().getBus().post(new AccountEvent(response));
	}
	
	/**
	 * Unlike createAccount, the stored password comes from the response's "password" field, and
	 * the last name is kept.
	 */
	public static void facebookConnect(AppController appController, JSONObject response) {
		try {
			JSONObject accountJson = response.getJSONObject("result");
			int userId = accountJson.getInt("id");
			String password = accountJson.getString("password");
			Account account = appController.getAccount(Integer.toString(userId));
			if (account == null) {
				appController.addAccount("pnp", accountJson.getString("firstName"), accountJson.getString("lastName"), accountJson.getString("email"), password, accountJson.getString("id"), true, true);
			} else {
				appController.setCurrentAccount(account.getUserId(), true);
			}
			PNPApplication.getInstance().getBus().post(new AccountEvent(response));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
