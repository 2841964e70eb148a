/*
 * Holds a single-choice field built from a JSON array of choices, each shown as a tappable card
 * with a title, a description and a remote image loaded with Picasso. A tap resets every card to
 * the unselected background with its badge hidden. It then highlights the tapped card, shows a
 * success badge on it, and records the matching Choice. That recorded choice is the only state
 * isCompleted and getData read, and it stays null until a card is tapped after getView.
 */
package com.valnezo.pnp.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.valnezo.pnp.PNPApplication;
import com.valnezo.pnp.R;
import com.valnezo.pnp.service.layer.APIManager;
import com.valnezo.pnp.util.BadgeUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UIRadio extends UIField {

	private final static String TAG = UIRadio.class.getName();

    private LinearLayout layout = null;
    private FrameLayout[] views = null;
    private String formId = null;
    private String description = null;
	/**
	 * choices and views are parallel arrays: views[i] is the card for choices[i], and both are
	 * sized from the JSON array in the constructor.
	 */
	private Choice[] choices = null;
	private Choice currentChoice = null;

	public static class Choice {
		private String title = null;
		private String description = null;
		private String value = null;
		private String imageUrl = null;
		
		public Choice(String title, String description, String value, String imageUrl) {
			this.title = title;
			this.description = description;
			this.value = value;
			this.imageUrl = imageUrl;
		}
		
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getDescription() {
			return description;
		}
		public void setDescription(String description) {
			this.description = description;
		}
		public String getValue() {
			return value;
		}
		public void setValue(String value) {
			this.value = value;
		}
		public String getImageUrl() {
			return imageUrl;
		}
		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}
	}
	
    /**
     * Every choice needs title, description, value and image_url, or getString throws
     * JSONException. An empty choices array gives zero cards, so a required field can then never
     * be completed.
     */
    public UIRadio(JSONObject parameters, boolean required) throws JSONException {
        super(required);
        formId = parameters.getString("form_id");
        description = parameters.getString("description");
		currentChoice = null;
		JSONArray array = parameters.getJSONArray("choices");
		choices = new Choice[array.length()];
		for (int i = 0; i < array.length(); ++i) {
			JSONObject o = array.getJSONObject(i);
			choices[i] = new Choice(o.getString("title"), o.getString("description"), o.getString("value"), o.getString("image_url"));
		}
		views = new FrameLayout[choices.length];
    }

    /**
     * Returns the cached layout on repeat calls, so cards are inflated and listeners attached only
     * once.
     */
    public View getView(final Context context) {
        if (layout != null)
            return layout;

		LayoutInflater inflater = LayoutInflater.from(context);
        layout = (LinearLayout)inflater.inflate(R.layout.form_verdict, null);
        int idx = 0;
        for (Choice choice : choices) {
        	LinearLayout ll = (LinearLayout)layout.findViewById(R.id.verdicts);
        	FrameLayout fl = (FrameLayout)inflater.inflate(R.layout.form_verdict_item, null);
			// idx advances in step with the for-each loop, keeping the card at the same index as
			// its choice.
			views[idx] = fl;
			fl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				    Log.d(TAG, "****************** onClick " + v.getClass().getName());
					// Resetting every card first makes the selection exclusive: only the tapped
					// card keeps the selected background and a visible badge.
					for (FrameLayout fl : views) {
						((LinearLayout)fl.findViewById(R.id.verdict_item_linear_layout)).setBackgroundResource(R.drawable.btn_radio);
                        ((ViewGroup) fl.findViewById(R.id.badge_layout)).setVisibility(View.GONE);
					}
					FrameLayout child = (FrameLayout)v;
					((LinearLayout)child.findViewById(R.id.verdict_item_linear_layout)).setBackgroundResource(R.drawable.btn_radio_selected);

                    ViewGroup badgeLayout = (ViewGroup) child.findViewById(R.id.badge_layout);
                    BadgeUtil.setSuccessBadge(badgeLayout);
                    badgeLayout.setVisibility(View.VISIBLE);

					// Finds the tapped card by identity to pick the choice at the same index. For
					// example, tapping views[2] sets currentChoice to choices[2].
					for (int i = 0; i < views.length; ++i) {
						if (child == views[i])
							currentChoice = choices[i];
					}
				}
			});
			TextView tv = (TextView)fl.findViewById(R.id.title);
        	tv.setText(choice.getTitle());
			tv.setTypeface(PNPApplication.getInstance().getTypeface());
            TextView tv1 = (TextView)fl.findViewById(R.id.description);
        	tv1.setText(choice.getDescription());
        	ImageView iv = (ImageView)fl.findViewById(R.id.verdict);
        	// The server address is prefixed to the choice's image path. Concatenation always
        	// yields a non-null string, so the image is loaded unless both parts are empty.
        	String ivUrl = APIManager.getHttpServerAddress() + choice.getImageUrl();
        	if (ivUrl != null && !ivUrl.isEmpty()) {
                Picasso.with(context).load(ivUrl).into(iv);
            }
        	ll.addView(fl);
        	++idx;
		}

        TextView desc = (TextView)layout.findViewById(R.id.description);
        desc.setText(description);

        return layout;
    }
	
	public void refresh() {
	}
	
    /**
     * Nulls choices and views along with the layout, so the same object cannot build its cards
     * again after this.
     */
    public void clear() {
        if (layout != null)
            layout.removeAllViews();
        views = null;
        layout = null;
        formId = null;
        description = null;
        choices = null;
        currentChoice = null;
    }

    /**
     * A required field is complete only after a card has been tapped; a field that is not required
     * always is.
     */
    @Override
    public boolean isCompleted() {
        return ! isRequired()
                || (isRequired()
                	&& currentChoice != null);
    }

    /**
     * Writes the selected choice's value under the form id, or an empty string when nothing is
     * selected; a JSONException yields null.
     */
    public JSONObject getData() {
        JSONObject data = new JSONObject();
        try {
			data.put(formId, currentChoice != null ? currentChoice.getValue() : "");
        } catch(JSONException e) {
            e.printStackTrace();
            data = null;
        }
        return data;
    }

    /**
     * Double dispatch: calls the Visitor overload for UIRadio.
     */
    @Override
    public void visit(Visitor visitor) {
        visitor.visit(this);
    }
}
