/*
 * Reads account fields by column name from the cursor's current row. The caller must move the
 * cursor onto a row first and stays responsible for closing it. Each getter looks up the column
 * index again on every call.
 */
package com.valnezo.pnp.data.access.layer;

import android.database.Cursor;

public class AccountCursorHelper {
	
	private Cursor cursor = null;

	public AccountCursorHelper(Cursor cursor) {
		this.cursor = cursor;
	}

	public int getId() {
		return cursor.getInt(cursor.getColumnIndex("_id"));
	}

	public String getType() {
		return cursor.getString(cursor.getColumnIndex("type"));
	}
	
	public String getFirstName() {
		return cursor.getString(cursor.getColumnIndex("firstName"));
	}
	
	public String getLastName() {
		return cursor.getString(cursor.getColumnIndex("lastName"));
	}
	
	public String getEmail() {
		return cursor.getString(cursor.getColumnIndex("email"));
	}
	
	public String getPassword() {
		return cursor.getString(cursor.getColumnIndex("password"));
	}
	
	public String getGender() {
		return cursor.getString(cursor.getColumnIndex("gender"));
	}
	
	public String getAge() {
		return cursor.getString(cursor.getColumnIndex("age"));
	}
	
	public String getCountry() {
		return cursor.getString(cursor.getColumnIndex("country"));
	}
	
	public String getUserId() {
		return cursor.getString(cursor.getColumnIndex("userId"));
	}
	
	public boolean getInfoEntered() {
		// Only the stored value 1 counts as true; 0 or any other integer gives false.
		return cursor.getInt(cursor.getColumnIndex("infoEntered")) == 1;
	}
	
	public boolean getCurrent() {
		// Same rule as getInfoEntered: only 1 means current.
		return cursor.getInt(cursor.getColumnIndex("current")) == 1;
	}
}
