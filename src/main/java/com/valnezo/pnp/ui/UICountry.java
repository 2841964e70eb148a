/*
 * Builds a country spinner with a placeholder first entry, an area-code label and a phone number
 * box, and picking a country shows its area code. The constructor reads the country and phone
 * settings and turns the choices array into Choice objects. getView lists the placeholder followed
 * by each country name, so spinner position p maps to choices[p - 1]. For a required field,
 * isCompleted reads the spinner and phone widgets, so getView must have built them first.
 */
package com.valnezo.pnp.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.valnezo.pnp.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UICountry extends UIField {
	
	/**
	 * Each choice carries a submitted value, the country name shown in the spinner and the area
	 * code shown when it is selected.
	 */
	public static class Choice {
		
		private String value = null;
		private String country = null;
		private String areaCode = null;
		
		public Choice(String value, String country, String areaCode) {
			this.value = value;
			this.country = country;
			this.areaCode = areaCode;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String getCountry() {
			return country;
		}

		public void setCountry(String country) {
			this.country = country;
		}

		public String getAreaCode() {
			return areaCode;
		}

		public void setAreaCode(String areaCode) {
			this.areaCode = areaCode;
		}
	}
	
	private RelativeLayout rl = null;
	private Spinner countries = null;
	private ArrayAdapter<String> countriesAdapter = null;
	private TextView regionalCode = null;
	private EditText phone = null;
	
	private String countryId = null;
	private String countryPlaceHolder = null;
	private String phoneId = null;
	private String phonePlaceHolder = null;
	
	private Choice[] choices = null;

	public UICountry(JSONObject parameters, boolean required) throws JSONException {
		super(required);

		// The nested country and phone objects are both mandatory, each with form_id and
		// placeholder; a missing key throws JSONException.
		JSONObject country = parameters.getJSONObject("country");
		countryId = country.getString("form_id");
		countryPlaceHolder = country.getString("placeholder");
		
		JSONObject phone = parameters.getJSONObject("phone");
		phoneId = phone.getString("form_id");
		phonePlaceHolder = phone.getString("placeholder");

		JSONArray array = parameters.getJSONArray("choices");
		choices = new Choice[array.length()];
		for (int i=0;i<array.length();i++) {
			JSONObject o = array.getJSONObject(i);
			choices[i] = new Choice(o.getString("value"), o.getString("country"), o.getString("areacode"));
		}
	}
	
	@Override
	public View getView(Context context) {
		if(rl != null)
			return rl;
		try{
			rl = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.form_country, null);
			regionalCode = (TextView)rl.findViewById(R.id.regionalCode);
			phone = (EditText)rl.findViewById(R.id.phoneNumber);
			countries = (Spinner)rl.findViewById(R.id.countries);
			
			// One extra slot holds the placeholder; three choices give four entries, with index 0
			// being the placeholder.
			String[] sChoices = new String[choices.length + 1];
			sChoices[0] = countryPlaceHolder;
			for (int i = 0; i < choices.length; i++) {
				sChoices[i+1] = choices[i].getCountry();
			}
			
			countriesAdapter = new ArrayAdapter<String>(context,
													 		R.layout.form_spinner_list_item,
													 		R.id.item,
													 		sChoices);
			countries.setAdapter(countriesAdapter);
			countries.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int pos, long id) {
					// Reads the spinner's current position rather than pos; position 0 clears the
					// area-code label.
					int index = countries.getSelectedItemPosition();
					if(index == 0)
						regionalCode.setText("");
					else
						// position 0 is the placeholder, so choices are shifted by one
						regionalCode.setText(choices[index - 1].getAreaCode());
				}
				@Override
				public void onNothingSelected(AdapterView<?> arg0) {}
			});
		} catch (Throwable t) {
			 // Any failure while building is only printed, and the method returns whatever rl
			 // holds, which is null if inflation itself failed.
			 t.printStackTrace();
		}
		
		return rl;
	}

	@Override
	public void refresh() {
	}

	@Override
	public void clear() {
		if(rl != null) 
			rl.removeAllViews();
		// Nulling rl makes the next getView inflate a fresh layout.
		rl = null;
		choices = null;
	}
	
	@Override
	public boolean isCompleted() {
		boolean ret = false;
		
		if( !isRequired() ) {
			ret = true;
		}
		else {
			// Complete only when a real country is chosen and the trimmed phone text is non-empty;
			// for example, "  " counts as empty.
			if(isRequired() && (countries.getSelectedItemPosition() != 0 &&
					phone.getText().toString().trim().length() > 0) ) {
				ret = true;
			}
		}

		return ret;
	}
	
	@Override
	public JSONObject getData() {
		JSONObject data = new JSONObject();
		
		return null;
	}

	@Override
	public void visit(Visitor visitor) {
		visitor.visit(this);
	}
}
