/*
 * Offers a single choice among call scenarios, each holding a sound URL, a submitted value and a
 * message, shown in a list. The constructor parses the choices array into Choice objects, and
 * getView builds the list once and hands those objects to CallScenarioListAdapter. isCompleted and
 * getData both read the adapter's selected position. getView must therefore run before either of
 * them, because mAdapter is only assigned there.
 */
package com.valnezo.pnp.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valnezo.pnp.R;
import com.valnezo.pnp.adapter.CallScenarioListAdapter;
import com.valnezo.pnp.util.UIUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UICallScenario extends UIField {

	/**
	 * One list entry; its selected flag starts false from the constructor and can be changed
	 * through setSelected.
	 */
	public static class Choice {
		private String mSoundUrl = null;

		private String mValue = null;

		private String mDescription = null;

		private boolean mSelected = false;

		public Choice(String soundUrl, String value, String description, boolean choose) {
			mSoundUrl = soundUrl;
			mValue = value;
			mDescription = description;
			mSelected = choose;
		}

		public String getSoundUrl() {
			return mSoundUrl;
		}

		public void setSoundUrl(String soundUrl) {
			mSoundUrl = soundUrl;
		}

		public String getValue() {
			return mValue;
		}

		public void setValue(String value) {
			mValue = value;
		}

		public String getDescription() {
			return mDescription;
		}

		public void setDescription(String description) {
			mDescription = description;
		}

		public boolean isSelected() {
			return mSelected;
		}

		public void setSelected(boolean choose) {
			mSelected = choose;
		}
	}

	private LinearLayout mLinearView = null;
	private ListView mListView = null;

	private CallScenarioListAdapter mAdapter = null;

	private String mFormId = null;
	private String mDescription = null;
	private ArrayList<Choice> mChoices = null;


	public UICallScenario(JSONObject parameters, boolean required) throws JSONException {
		super(required);

		mFormId = parameters.getString("form_id");
		mDescription = parameters.getString("description");

		// Every element needs sample, value and message strings, or JSONException leaves the
		// constructor; sample becomes the sound URL and message the description.
		JSONArray array = parameters.getJSONArray("choices");
		mChoices = new ArrayList<UICallScenario.Choice>(array.length());
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.getJSONObject(i);
			mChoices.add(new Choice(o.getString("sample"), o.getString("value"), o.getString("message"), false));
		}
	}

	@Override
	public View getView(Context context) {
		if (mLinearView != null) {
			return mLinearView;
		}
		
		mLinearView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.form_call_scenario, null);
		mListView = (ListView) mLinearView.findViewById(R.id.list_view);
		// The adapter receives the same Choice list the constructor built, so the positions it
		// reports index into those choices.
		mAdapter = new CallScenarioListAdapter(context, mChoices);
		mListView.setAdapter(mAdapter);
		UIUtils.setListViewHeightBasedOnChildren(mListView);
		
		return mLinearView;
	}

	@Override
	public void refresh() {
	}

	@Override
	public void clear() {
		mListView = null;
		mFormId = null;
		mDescription = null;
		mChoices = null;
	}

	@Override
	public boolean isCompleted() {
		if (!isRequired()) {
			return true;
		}
		// Required fields count as complete only when the adapter reports a position other than
		// ListView.INVALID_POSITION.
		if (isRequired() && mAdapter.getSelectedPosition() != ListView.INVALID_POSITION) {
			return true;
		}
		return false;
	}

	@Override
	public JSONObject getData() {
		JSONObject data = new JSONObject();
		try {
			int position = mAdapter.getSelectedPosition();
			// No selection maps to an empty string; the item at the position is cast to Choice, so
			// the adapter's getItem must return Choice entries.
			String value = position == ListView.INVALID_POSITION ? "" : ((Choice) mAdapter.getItem(position)).getValue();
			// Both branches put a string under mFormId, so a choice whose value is empty is
			// submitted exactly like no selection.
			if (!value.isEmpty()) {
				data.put(mFormId, value);
			}
			else {
				data.put(mFormId, "");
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
