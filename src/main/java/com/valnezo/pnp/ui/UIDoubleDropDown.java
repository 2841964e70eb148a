/*
 * Shows two linked spinners: the first lists top-level choices, and the second is refilled with
 * the sub-choices of the selected choice, hiding itself when there are none. The constructor
 * parses the choices and gives each one a sub-choice array, empty when sub_choices is absent, so
 * the listener and getData can read its length without null checks. In both spinners position 0 is
 * a placeholder, so position p maps to index p - 1 of the matching array. isCompleted and getData
 * read the spinners built by getView and the visibility the listener sets.
 */
package com.valnezo.pnp.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.valnezo.pnp.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UIDoubleDropDown extends UIField {
	
	/**
	 * The same class serves both levels; sub-entries built in the constructor keep choices null.
	 */
	public static class Choice {
		private String message = null;
		private String value = null;
		private Choice[] choices = null;
		
		public Choice(String message, String value) {
			this.message = message;
			this.value = value;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public Choice[] getChoices() {
			return choices;
		}

		public void setChoices(Choice[] choices) {
			this.choices = choices;
		}
	}
	
	private LinearLayout ll = null;
	private Spinner firstView = null;
	private Spinner secondView = null;
	
	private ArrayAdapter<String> firstAdapter = null;
	private ArrayAdapter<String> secondAdapter = null;
	
	private String firstFormId = null;
	private String firstPlaceholder = null;
	private String secondFormId = null;
	private String secondPlaceholder = null;
	private String description = null;
	
	private Choice[] choices = null;

	public UIDoubleDropDown(JSONObject parameters, boolean required) throws JSONException {
		super(required);

		description = parameters.getString("description");

		JSONObject firstDropdown = parameters.getJSONObject("first_dropdown");
		firstFormId = firstDropdown.getString("form_id");
		firstPlaceholder = firstDropdown.getString("placeholder");
		
		JSONObject secondDropdown = parameters.getJSONObject("second_dropdown");
		secondFormId = secondDropdown.getString("form_id");
		secondPlaceholder = secondDropdown.getString("placeholder");

		JSONArray array = parameters.getJSONArray("choices");
		choices = new Choice[array.length()];
		for (int i=0;i<array.length();i++) {
			JSONObject o = array.getJSONObject(i);
			choices[i] = new Choice(o.getString("message"), o.getString("value"));
			// optJSONArray yields null when the key is missing or is not an array, which leads to
			// the empty-array branch below.
			JSONArray arraySubChoices = o.optJSONArray("sub_choices");
			if (arraySubChoices != null) {
				Choice subChoices[] = new Choice[arraySubChoices.length()];
				for (int j = 0; j < arraySubChoices.length(); j++) {
					subChoices[j] = new Choice(arraySubChoices.getJSONObject(j).getString("message"),
							                   arraySubChoices.getJSONObject(j).getString("value"));
				}
				choices[i].setChoices(subChoices);
			}
			else {
				// An empty array rather than null keeps getChoices().length usable in the
				// listener.
				Choice subChoices[] = new Choice[0];
				choices[i].setChoices(subChoices);
			}
		}
	}
	
	@Override
	public View getView(final Context context) {
		if(ll != null)
			return ll;
		try{
			ll = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.form_double_spinner, null);
			TextView desc = (TextView) ll.findViewById(R.id.description);
			desc.setText(description);
			firstView = (Spinner)ll.findViewById(R.id.firstSpinner);
			// Placeholder first, then each message; two choices give {placeholder, message0,
			// message1}.
			String[] sChoices = new String[choices.length + 1];
			sChoices[0] = firstPlaceholder;
			for (int i = 0; i < choices.length; i++) {
				sChoices[i+1] = choices[i].getMessage();
			}
			
			firstAdapter = new ArrayAdapter<String>(context,
													 R.layout.form_spinner_list_item,
													 R.id.item,
													 sChoices);
			firstView.setAdapter(firstAdapter);
			firstView.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int pos, long id) {
					
					// Selecting the placeholder yields a one-entry list holding only the second
					// placeholder.
					int selectedItem = firstView.getSelectedItemPosition();
					String[] sSubChoices = null;
					if (selectedItem == 0) {
						sSubChoices = new String[1];
						sSubChoices[0] = secondPlaceholder;
					}
					else {
						// The first spinner's position minus one is the index of the selected
						// top-level choice; for example, position 3 selects choices[2].
						final int index = selectedItem - 1;
						sSubChoices = new String[choices[index].getChoices().length + 1];
						sSubChoices[0] = secondPlaceholder;
						for(int i = 0; i < choices[index].getChoices().length; i++) {
							sSubChoices[i+1] = choices[index].getChoices()[i].getMessage();
						}
					}
					
					// A single entry means there are no sub-choices: the second spinner is hidden
					// and set back to its placeholder, a state isCompleted accepts. Otherwise a
					// new adapter with the sub-choice messages replaces the previous one.
					if (sSubChoices.length == 1) {
						secondView.setVisibility(View.GONE);
						secondView.setSelection(0);
					}
					else {
						secondView.setVisibility(View.VISIBLE);
						secondAdapter =  new ArrayAdapter<String>(context, R.layout.form_spinner_list_item, R.id.item, sSubChoices);
						secondView.setAdapter(secondAdapter);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
			
			// The listener reads secondView only when it runs, so this assignment must be in place
			// before the first selection callback arrives.
			secondView = (Spinner)ll.findViewById(R.id.secondSpinner);
			// The second spinner starts with only its placeholder, matching an unselected first
			// spinner.
			String[] sSubChoices = new String[1];
			sSubChoices[0] = secondPlaceholder;
			secondAdapter =  new ArrayAdapter<String>(context, R.layout.form_spinner_list_item, R.id.item, sSubChoices);
			secondView.setAdapter(secondAdapter);
			
		} catch (Throwable t) {
			 t.printStackTrace();
		}
		
		return ll;
	}

	@Override
	public void refresh() {
	}

	@Override
	public void clear() {
		if(ll != null) 
			ll.removeAllViews();
		ll = null;
		firstView = null;
		secondView = null;
		firstAdapter = null;
		secondAdapter = null;
		firstFormId = null;
		firstPlaceholder = null;
		secondFormId = null;
		secondPlaceholder = null;
		description = null;
		choices = null;
	}
	
	@Override
	public boolean isCompleted() {
		boolean ret = false;
		
		// Three outcomes: not required; a top choice whose sub-spinner is hidden; or both spinners
		// moved off their placeholders.
		if( !isRequired() ) {
			ret = true;
		}
		else if (
				isRequired()
				&& firstView.getSelectedItemPosition() != 0
				&& secondView.getVisibility() == View.GONE
			) {
			ret = true;
		}
		else if (
				isRequired()
				&& firstView.getSelectedItemPosition() != 0
				&& secondView.getSelectedItemPosition() != 0
			) {
			ret = true;	
		}


		return ret;
	}
	
	@Override
	public JSONObject getData() {
		JSONObject data = new JSONObject();
		
		try {
			if(firstView.getSelectedItemPosition() != 0
				&& secondView.getSelectedItemPosition() != 0) {
				
				// For example, first position 2 and second position 1 submit choices[1].getValue()
				// and choices[1].getChoices()[0].getValue().
				String firstChoice = choices[firstView.getSelectedItemPosition()-1].getValue();
				String secondChoice = choices[firstView.getSelectedItemPosition()-1].getChoices()[secondView.getSelectedItemPosition()-1].getValue();

				data.put(firstFormId, firstChoice);
				data.put(secondFormId, secondChoice);
			}
			else if(firstView.getSelectedItemPosition() != 0) {
				// Only the first spinner is off its placeholder, so the second form id is
				// submitted as an empty string.
				String firstChoice = choices[firstView.getSelectedItemPosition()-1].getValue();
				data.put(firstFormId, firstChoice);
				data.put(secondFormId, "");
			}
			else {
				data.put(firstFormId, "");
				data.put(secondFormId, "");
			}
		}
		catch (Exception e) {
			// Any exception, not only JSONException, makes the method return null instead of
			// partial data.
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
