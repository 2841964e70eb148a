/*
 * Shows a labelled date field whose button opens a date picker that cannot go past the current
 * moment, and submits the chosen day as a JSON date object under the form id. getView inflates the
 * layout once and caches it, so later calls return the same view until clear drops it. The picker
 * callback writes the shared year, month and day fields and redraws the date text, and getData
 * reads those same fields.
 */
package com.valnezo.pnp.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnezo.pnp.R;
import com.valnezo.pnp.util.DateUtil;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class UIBirthday extends UIField {

	private static final String TAG = UIBirthday.class.getName();

	private LinearLayout mLayout = null;

	private String mFormId = null;

	private String mDescription = null;

	/**
	 * These defaults are shown and submitted until the user picks a date; month is zero-based, as
	 * the picker reports it, so 0 is January.
	 */
	private int mYear = 2011;
	private int mMonth = 0;
	private int mDay = 1;

	public UIBirthday(JSONObject parameters, boolean required) throws JSONException {
		super(required);
		mFormId = parameters.getString("form_id");
		mDescription = parameters.getString("description");
	}

	@Override
	public View getView(final Context context) {
		// Caching keeps the click listener and the displayed date tied to one view; after clear
		// the next call inflates a fresh layout.
		if (mLayout != null)
			return mLayout;
		else
			mLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.form_date_picker, null);

		TextView desc = (TextView) mLayout.findViewById(R.id.description);
		desc.setText(mDescription);

		TextView dateHolder = (TextView) mLayout.findViewById(R.id.date);
		dateHolder.setText(DateUtil.createDateString(mYear, mMonth, mDay));

		Button changeBtn = (Button) mLayout.findViewById(R.id.change);
		changeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DatePickerDialog dateDlg = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int month, int day) {
						// The values stored here are what getData serialises, and the dialog
						// reopens on them next time.
						mYear = year;
						mMonth = month;
						mDay = day;
						TextView dateHolder = (TextView) mLayout.findViewById(R.id.date);
						dateHolder.setText(DateUtil.createDateString(mYear, mMonth, mDay));
					}
				}, mYear, mMonth, mDay);
				dateDlg.setMessage(context.getResources().getString(R.string.productsvideo_label_birthday));
				// setMaxDate takes epoch milliseconds, so today is the latest selectable day.
				dateDlg.getDatePicker().setMaxDate(new Date().getTime());
				dateDlg.show();
			}
		});

		return mLayout;
	}

	@Override
	public void refresh() {

	}

	@Override
	public void clear() {
		if (mLayout != null) {
			mLayout.removeAllViews();
		}
		mLayout = null;

		mDescription = null;
	}

	@Override
	public boolean isCompleted() {
		// Returns true unconditionally, since the date fields start with a default value.
		return true;
	}

	@Override
	public JSONObject getData() {
		JSONObject data = new JSONObject();
		JSONObject date = new JSONObject();
		try {
			// The month is shifted to 1-based and no field is zero-padded, e.g. 2011, 0, 1 gives
			// "2011-1-1 00:00:00".
			date.put("date", String.valueOf(mYear) + "-" + String.valueOf(mMonth + 1) + "-" + String.valueOf(mDay) + " 00:00:00");
			date.put("timezone_type", 3);
			date.put("timezone", "UTC");
		} catch (JSONException e) {
			e.printStackTrace();
			// If building the date fails, the caller gets null rather than a partial object.
			return null;
		}

		try {
			data.put(mFormId, date);
		} catch (JSONException e) {
			e.printStackTrace();
			data = null;
		}

		return data;
	}

	@Override
	public void visit(Visitor visitor) {
		visitor.visit(this);
	}
}
