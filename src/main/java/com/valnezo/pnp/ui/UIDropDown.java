/*
 * A single spinner field with a placeholder entry, an optional description and an "optional"
 * marker shown only when the field is not required. The chosen entry's value is submitted under
 * the form id. The constructor turns the choices array into Choice objects, and getView builds the
 * view once and caches it. isCompleted and getData map spinner position p to choices[p - 1] and
 * need the spinner that getView creates.
 */
package com.valnezo.pnp.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.valnezo.pnp.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UIDropDown extends UIField {
	
	public static class Choice {
		private String value = null;
		private String message = null;
		
		public Choice(String value, String message) {
			this.value = value;
			this.message = message;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}
	}
	
	private LinearLayout view = null;
	private TextView mDescriptionTextView = null;
	private TextView mOptionalTextView = null;
	private Spinner spinner = null;
	
	private String formId = null;
	private String description = null;
	private String placeholder = null;
	
	private Choice[] choices = null;

	public UIDropDown(JSONObject parameters, boolean required) throws JSONException {
		super(required);
		
		formId = parameters.getString("form_id");
		
		// A description that is absent or JSON null stays null, and getView then hides the
		// description text.
		if(!parameters.isNull("description"))
			description = parameters.getString("description");
		
		placeholder = parameters.getString("placeholder");

		final JSONArray array = parameters.getJSONArray("choices");
		choices = new Choice[array.length()];
		for (int i=0;i<array.length();i++) {
			final JSONObject o = array.getJSONObject(i);
			// An entry missing value or message, or holding JSON null for either, becomes a Choice
			// with the literal "INVALID VALUE" for both, so it does not throw from the
			// constructor.
			if ( o.isNull("value") || o.isNull("message")) {
				choices[i] = new Choice("INVALID VALUE", "INVALID VALUE");
			}
			else {
				choices[i] = new Choice(o.getString("value"), o.getString("message"));
			}
		}
	}
	
	@Override
	public View getView(final Context context) {
		if(view != null)
			return view;

		view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.form_spinner, null);
		
		mDescriptionTextView = (TextView) view.findViewById(R.id.description);
		if (description != null) {
			mDescriptionTextView.setText(description);
			mDescriptionTextView.setVisibility(View.VISIBLE);
		} else {
			mDescriptionTextView.setVisibility(View.GONE);
		}
		
		mOptionalTextView = (TextView) view.findViewById(R.id.optional);
		// The optional marker shows only for fields that are not required.
		if (isRequired()) {
			mOptionalTextView.setVisibility(View.GONE);
		}
		else {
			mOptionalTextView.setVisibility(View.VISIBLE);
		}
		

		spinner = (Spinner) view.findViewById(R.id.spinner);
		// The id is the String hash of the form id, so the same form id always produces the same
		// spinner id.
		spinner.setId(formId.hashCode());

		// Index 0 is the placeholder, and entry i + 1 shows the message of choices[i].
		String[] strs = new String[choices.length + 1];
		strs[0] = placeholder;
		for (int i = 0; i < choices.length; i++) {
			strs[i + 1] = choices[i].getMessage();
		}

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				context, R.layout.form_spinner_list_item, R.id.item, strs);

		spinner.setAdapter(adapter);
		
		final TextView desc = (TextView) view.findViewById(R.id.description);
		if (description != null) {
			desc.setVisibility(View.VISIBLE);
            desc.setText(description);
		}
		else {
		    desc.setVisibility(View.GONE);
		}
		
		return view;
	}

	@Override
	public void refresh() {
	}

	@Override
	public void clear() {
		if(view != null)
			view.removeAllViews();
		// Nulling view makes the next getView inflate and fill a new layout.
		view = null;
		spinner = null;

		mDescriptionTextView = null;
		mOptionalTextView = null;

		formId = null;
		description = null;
		placeholder = null;
		
		choices = null;
	}
	
	@Override
	public boolean isCompleted() {
		boolean ret = false;
		
		// A field that is not required passes; a required one passes only when its spinner is off
		// the placeholder.
		if( !isRequired() ) {
			ret = true;
		}
		else if (
				isRequired() 
				&& spinner.getSelectedItemPosition() != 0)	{
			ret = true;	
		}


		return ret;
	}
	
	@Override
	public JSONObject getData() {
		JSONObject data = new JSONObject();
		
		try {
			// Position 0 submits an empty string; position 3, for example, submits
			// choices[2].getValue().
			if(spinner.getSelectedItemPosition() != 0) {
				String firstChoice = choices[spinner.getSelectedItemPosition()-1].getValue();
				data.put(formId, firstChoice);
			}
			else {
				data.put(formId, "");
			}
		}
		catch (JSONException e) {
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
