/*
 * Maps the cursor's current row of local video data to a LocalVideo, reading each column by name.
 * The caller positions the cursor and closes it.
 */
package com.valnezo.pnp.data.access.layer;

import android.database.Cursor;

import com.valnezo.pnp.business.layer.model.LocalVideo;

public class LocalVideoHelper {
	
	private Cursor cursor = null;

	public LocalVideoHelper(Cursor cursor) {
		this.cursor = cursor;
	}

	public String getItemId() {
		return cursor.getString(cursor.getColumnIndex("itemId"));
	}
	
	public String getItemCode() {
		return cursor.getString(cursor.getColumnIndex("itemCode"));
	}

	public String getLocalStatus() {
		return cursor.getString(cursor.getColumnIndex("localStatus"));
	}
	
	public String getRecipientName() {
		return cursor.getString(cursor.getColumnIndex("recipientName"));
	}
	
	public String getUpdatedAt() {
		return cursor.getString(cursor.getColumnIndex("updatedAt"));
	}
	
	public String getUrl() {
		return cursor.getString(cursor.getColumnIndex("url"));
	}
	
	public boolean isWatchable() {
		// The flag is stored as an integer, and only 1 means watchable.
		final int intWatchable = cursor.getInt(cursor.getColumnIndex("watchable"));
		return intWatchable == 1;
	}
	
	public LocalVideo getLocalVideo() {
		// The itemId column becomes the LocalVideo id. getId on the result therefore returns the
		// same item id that DataManager uses as a key.
		return new LocalVideo(getItemId(), getItemCode(), getLocalStatus(), getRecipientName(), getUpdatedAt(), getUrl(), isWatchable());
	}
	
}
