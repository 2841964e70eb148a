/*
 * Reads the row id and Android id from the cursor's current row. The caller positions the cursor
 * and closes it.
 */
package com.valnezo.pnp.data.access.layer;

import android.database.Cursor;

public class AndroidIdCursorHelper {
	
	private Cursor cursor = null;

	public AndroidIdCursorHelper(Cursor cursor) {
		this.cursor = cursor;
	}

	public int getId() {
		return cursor.getInt(cursor.getColumnIndex("_id"));
	}

	public String getAndroidId() {
		return cursor.getString(cursor.getColumnIndex("androidId"));
	}
	
}
