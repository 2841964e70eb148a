/*
 * Reads a sound track from the cursor's current row by column name. isDefault is true only for the
 * stored value 1.
 */
package com.valnezo.pnp.data.access.layer;

import android.database.Cursor;

import com.valnezo.pnp.business.layer.model.SoundsLike;

public class SoundsLikeCursorHelper {
	private Cursor cursor = null;

	public SoundsLikeCursorHelper(Cursor cursor) {
		this.cursor = cursor;
	}

	public int getId() {
		return cursor.getInt(cursor.getColumnIndex("_id"));
	}
	
	public String getCode() {
		return cursor.getString(cursor.getColumnIndex("code"));
	}
	
	public String getText() {
		return cursor.getString(cursor.getColumnIndex("text"));
	}
	
	public String getUrl() {
		return cursor.getString(cursor.getColumnIndex("url"));
	}
	
	public boolean isDefault() {
		return cursor.getInt(cursor.getColumnIndex("isDefault")) == 1;
	}
	
	public SoundsLike getSoundsLike() {
		// The _id column is not part of the result. DataManager.getSoundsLike calls this once for
		// each row.
		return new SoundsLike(getCode(), getText(), isDefault(), getUrl());
	}
}
