/*
 * Gives the rest of the app one place to store and load the PIN, accounts, sound tracks and local
 * video records. Each method delegates to a single PnpDB instance created in the constructor. The
 * read methods turn result cursors into model objects through the cursor helper classes. open and
 * close just pass through to that database object. Most read and update methods query for the row
 * first, act only if it exists, and close the cursor before returning.
 */
package com.valnezo.pnp.data.access.layer;

import android.content.Context;
import android.database.Cursor;

import com.valnezo.pnp.business.layer.model.Account;
import com.valnezo.pnp.business.layer.model.LocalVideo;
import com.valnezo.pnp.business.layer.model.Pin;
import com.valnezo.pnp.business.layer.model.SoundsLike;
import com.valnezo.pnp.data.access.PnpDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataManager {

	private PnpDB db = null;

	public DataManager(Context context) {
		db = new PnpDB(context);
	}

	public void open() {
		db.open();
	}

	public void close() {
		db.close();
	}

	public boolean createPin(Context context, boolean mandatory, String pin) {
		// Only -1 is read as failure; any other returned value, including 0, counts as success.
		final long result = db.addPin(mandatory, pin);
		if (result != -1)
			return true;
		return false;
	}

	public boolean updatePin(Context context, String pin) {
		// Returns false and inserts nothing when no PIN row exists. In that case a new PIN has to
		// go through createPin.
		boolean result = false;
		final Cursor cursor = db.getPin();
		if(cursor != null) {
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				final PinCursorHelper helper = new PinCursorHelper(cursor);
				// Only the first row returned by getPin is updated, and that row is found through
				// its _id.
				db.updatePin(helper.getId(), pin);
				result = true;
			}
			cursor.close();
		}
		return result;
	}

	public Pin getPin(Context context) {
		Pin result = null;
		final Cursor cursor = db.getPin();
		if(cursor != null) {
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				final PinCursorHelper helper = new PinCursorHelper(cursor);
				// The Pin is built from the pin text alone.
				result = new Pin(helper.getPin());
			}
			cursor.close();
		}
		return result;
	}
	
	public boolean addAccount(Context context, String type, String firstName, String lastName,
			String email, String password, String userId, boolean infoEntered, boolean current)
	{
		final long result = db.addAccount(type, firstName, lastName, email, password, userId, infoEntered, current);
		if (result != -1)
			return true;
		return false;
	}
	
	/**
	 * Returns null when the cursor is null or has no rows. If several rows match, only the first
	 * is used.
	 */
	public Account getAccount(String id) {
		Account result = null;
		final Cursor cursor = db.getAccount(id);
		if (cursor != null) {
			final boolean moveToFirst = cursor.moveToFirst();
			if (moveToFirst) {
				final AccountCursorHelper helper = new AccountCursorHelper(cursor);
				result = new Account(
						helper.getType(),
						helper.getFirstName(), 
						helper.getLastName(), 
						helper.getEmail(), 
						helper.getPassword(), 
						helper.getGender(), 
						helper.getAge(), 
						helper.getCountry(),
						helper.getUserId(),
						helper.getInfoEntered(),
						helper.getCurrent());
			}
			cursor.close();
		}
		return result;
	}
	
	/**
	 * Uses the same mapping as getAccount, applied to the row PnpDB returns as current. Returns
	 * null when no such row exists.
	 */
	public Account getCurrentAccount() {
		Account result = null;
		final Cursor cursor = db.getCurrentAccount();
		if (cursor != null) {
			final boolean moveToFirst = cursor.moveToFirst();
			if (moveToFirst) {
				final AccountCursorHelper helper = new AccountCursorHelper(cursor);
				result = new Account(
						helper.getType(),
						helper.getFirstName(), 
						helper.getLastName(), 
						helper.getEmail(), 
						helper.getPassword(), 
						helper.getGender(), 
						helper.getAge(), 
						helper.getCountry(),
						helper.getUserId(),
						helper.getInfoEntered(),
						helper.getCurrent());
			}
			cursor.close();
		}
		return result;
	}
	
	public void updateAccount(String type, String firstName, String lastName,
				String email, String password, String userId) {
		// Replaces the stored account data by deleting it and adding it again. The new row always
		// has infoEntered and current set to true.
		db.deleteAccount();
		db.addAccount(type, firstName, lastName, email, password, userId, true, true);
	}
	
	public void setCurrentAccount(String id, boolean current) {
		db.setCurrentAccount(id, current);
	}
	
	public void deleteAccount() {
		db.deleteAccount();
	}
	
	public List<SoundsLike> getSoundsLike() {
		List<SoundsLike> results = new ArrayList<SoundsLike>();
		Cursor cursor = db.getSoundsLike();
		if(cursor != null) {
			boolean moveToFirst = cursor.moveToFirst();
			// Walks every row. moveToFirst returns false on an empty cursor, so an empty table
			// yields an empty list, never null.
			while(moveToFirst) {
				final SoundsLikeCursorHelper helper = new SoundsLikeCursorHelper(cursor);
				results.add(helper.getSoundsLike());
				moveToFirst = cursor.moveToNext();
			}
			cursor.close();
		}
		return results;
	}
	
	public void saveSoundsLike(SoundsLike sl) {
		db.insertSoundsLike(sl);
	}
	
	public void deleteSoundsLike() {
		db.deleteSoundsLike();
	}
	
	public LocalVideo getLocalVideo(String itemId) {
		LocalVideo video = null;
		final Cursor cursor = db.getLocalVideo(itemId);
		if(cursor != null) {
			boolean moveToFirst = cursor.moveToFirst();
			if (moveToFirst) {
				final LocalVideoHelper videoHelper = new LocalVideoHelper(cursor);
				video = videoHelper.getLocalVideo();
			}
			cursor.close();
		}
		return video;
	}
	
	public HashMap<String, LocalVideo> getAllLocalVideo() {
		// The map is keyed by the itemId column. If two rows share an itemId, the later row
		// replaces the earlier one.
		final HashMap<String, LocalVideo> result = new HashMap<String, LocalVideo>();
		final Cursor cursor = db.getAllLocalVideo();
		if(cursor != null) {
			boolean moveToFirst = cursor.moveToFirst();
			while(moveToFirst) {
				final LocalVideoHelper helper = new LocalVideoHelper(cursor);
				result.put(helper.getItemId(), helper.getLocalVideo());
				moveToFirst = cursor.moveToNext();
			}
			cursor.close();
		}
		return result;
	}

	public void insertLocalVideo(String itemId, String itemCode, String localStatus, String recipientName, String updatedAt, String url) {
		// The stored row for itemId is deleted first and the new values are then inserted.
		// Watchable is not among the inserted values.
		final Cursor cursor = db.getLocalVideo(itemId);
		if (cursor != null) {
			final boolean moveToFirst = cursor.moveToFirst();
			if (moveToFirst) {
				db.deleteLocalVideo(itemId);
			}
			cursor.close();
		}
		
		db.insertLocalVideo(itemId, itemCode, localStatus, recipientName, updatedAt, url);
	}
	
	public void setLocalVideoStatus(String itemId, String localStatus) {
		// Does nothing when no row exists for itemId. A status can therefore only be set after
		// insertLocalVideo has added the record.
		final Cursor cursor = db.getLocalVideo(itemId);
		if (cursor != null) {
			final boolean moveToFirst = cursor.moveToFirst();
			if (moveToFirst) {
				db.setLocalVideoStatus(itemId, localStatus);
			}
			cursor.close();
		}
	}
	
	public void setLocalVideoWatchable(String itemId, boolean watchable) {
		// Like setLocalVideoStatus, this changes the flag only when a row for itemId already
		// exists.
		final Cursor cursor = db.getLocalVideo(itemId);
		if (cursor != null) {
			final boolean moveToFirst = cursor.moveToFirst();
			if (moveToFirst) {
				db.setLocalVideoWatchable(itemId, watchable);
			}
			cursor.close();
		}
	}
	
	public void deleteLocalVideo(String itemId) {
		// For an unknown itemId, the existence check means the method only opens and closes a
		// cursor.
		final Cursor cursor = db.getLocalVideo(itemId);
		if (cursor != null) {
			final boolean moveToFirst = cursor.moveToFirst();
			if (moveToFirst) {
				db.deleteLocalVideo(itemId);
			}
			cursor.close();
		}
	}
	
	public void deleteAllLocalVideo() {
		db.deleteAllLocalVideo();
	}
}
