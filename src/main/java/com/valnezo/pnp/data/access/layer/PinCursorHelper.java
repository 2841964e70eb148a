/*
 * Reads the _id, the pin text and the mandatory flag from the cursor's current row. Mandatory is
 * true only when stored as 1, and the caller positions and closes the cursor.
 */
package com.valnezo.pnp.data.access.layer;

import android.database.Cursor;

public class PinCursorHelper {
	
	private Cursor cursor = null;

	public PinCursorHelper(Cursor cursor) {
		this.cursor = cursor;
	}

	public int getId() {
		return cursor.getInt(cursor.getColumnIndex("_id"));
	}

	public String getPin() {
		return cursor.getString(cursor.getColumnIndex("pin"));
	}
	
	public boolean isMandatory() {
		return cursor.getInt(cursor.getColumnIndex("mandatory")) == 1;
	}
}
