/*
 * Shows a horizontal row of image tiles, one per choice in the JSON, and records which tile the
 * user taps. getView builds the row once and caches it, storing each tile in views at the same
 * index as its Choice, so a tap maps back to choices by position. A tap resets every tile's
 * background and hides its badge, then highlights the tapped tile and shows a success badge on it.
 * isCompleted and getData read only the stored choice, and clear drops every reference, including
 * the choices themselves.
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
import com.valnezo.pnp.R;
import com.valnezo.pnp.service.layer.APIManager;
import com.valnezo.pnp.util.BadgeUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UIGender extends UIField {
    private static final String TAG = UIGender.class.getName();

    /**
     * A choice's value is what getData sends; its image URL is a path that getView appends to the
     * server address.
     */
    public static class Choice {
        private String value = null;
        private String imageUrl = null;

        public Choice(String value, String imageUrl) {
            this.value = value;
            this.imageUrl = imageUrl;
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

    private LinearLayout layout = null;
    /**
     * Same length and order as choices; filled in getView so views[i] is the tile for choices[i].
     */
    private FrameLayout[] views = null;

    private String formId = null;
    private String description = null;
    private Choice[] choices = null;
    private Choice currentChoice = null;

    /**
     * Requires "form_id", "description" and a "choices" array whose items have "value" and
     * "image_url"; an empty array gives a row with no tiles, so a required field can never be
     * completed.
     */
    public UIGender(JSONObject jsonField, boolean isRequired) throws JSONException {
        super(isRequired);

        formId = jsonField.getString("form_id");
        description = jsonField.getString("description");
        currentChoice = null;

        JSONArray jsonArrChoices = jsonField.getJSONArray("choices");
        choices = new Choice[jsonArrChoices.length()];
        for (int i = 0; i < jsonArrChoices.length(); i++) {
            JSONObject object = jsonArrChoices.getJSONObject(i);
            choices[i] = new Choice(object.getString("value"), object.getString("image_url"));
        }
        // Sized here so getView can fill it by index.
        views = new FrameLayout[choices.length];
    }

    @Override
    public View getView(final Context context) {
        if (layout != null) {
            return layout;
        }
        else {
            LayoutInflater inflater = LayoutInflater.from(context);
            layout = (LinearLayout)inflater.inflate(R.layout.form_verdict_horizontal, null);
            LinearLayout ll = (LinearLayout)layout.findViewById(R.id.verdicts);

            int idx = 0;
            for (final Choice choice : choices) {
                final FrameLayout fl = (FrameLayout) inflater.inflate(R.layout.form_verdict_item_horizontal, null);
                LinearLayout verdictLinearLayout = (LinearLayout)fl.findViewById(R.id.verdict_item_linear_layout);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                // The left margin uses the activity horizontal margin and the other three sides
                // use the badge radius, which leaves room for the badge drawn over the tile.
                int horizontalMargin = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
                int verticalMargin = context.getResources().getDimensionPixelSize(R.dimen.badge_radius);

                params.setMargins(horizontalMargin, verticalMargin, verticalMargin, verticalMargin);
                verdictLinearLayout.setLayoutParams(params);

                // idx advances alongside the for-each loop, so views[idx] lines up with the
                // current choice.
                views[idx] = fl;

                fl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "****************** onClick " + v.getClass().getName());
                        // Every tile is reset first so that only the tapped one shows as selected.
                        for (FrameLayout view : views) {
                            LinearLayout linearLayout = (LinearLayout)view.findViewById(R.id.verdict_item_linear_layout);
                            linearLayout.setBackgroundResource(R.drawable.btn_radio);
                            ((ViewGroup) view.findViewById(R.id.badge_layout)).setVisibility(View.GONE);
                        }
                        FrameLayout child = (FrameLayout)v;
                        LinearLayout linearLayout = (LinearLayout)child.findViewById(R.id.verdict_item_linear_layout);
                        linearLayout.setBackgroundResource(R.drawable.btn_radio_selected);
                        ViewGroup badgeLayout = (ViewGroup) child.findViewById(R.id.badge_layout);
                        BadgeUtil.setSuccessBadge(badgeLayout);
                        badgeLayout.setVisibility(View.VISIBLE);

                        // Reference comparison finds the tapped tile's index; tapping the second
                        // tile sets currentChoice to choices[1].
                        for (int i = 0; i < views.length; i++) {
                            if (child == views[i]) currentChoice = choices[i];
                        }
                    }
                });

                ImageView iv = (ImageView)fl.findViewById(R.id.verdict);

                // Picasso fetches the image asynchronously and places it into the tile's ImageView
                // once loaded.
                String ivUrl = APIManager.getHttpServerAddress() + choice.getImageUrl();
                if (ivUrl != null && !ivUrl.isEmpty()) {
                    Picasso.with(context).load(ivUrl).into(iv);
                }

                ll.addView(fl);
                idx++;
            }

            TextView desc = (TextView)layout.findViewById(R.id.description);
            desc.setText(description);

            return layout;
        }
    }

    @Override
    public void refresh() {
        //Nothing to do
    }

    @Override
    public void clear() {

        if (layout != null) layout.removeAllViews();

        views = null;
        layout = null;
        formId = null;
        description = null;
        choices = null;
        currentChoice = null;

    }

    @Override
    public boolean isCompleted() {
        // An optional field always counts as complete; a required one needs a tile to have been
        // tapped.
        return ((!isRequired()) || (isRequired() && (currentChoice != null)));
    }

    @Override
    public JSONObject getData() {
        JSONObject data = new JSONObject();
        try {
            // With no selection the form id is still sent, mapped to an empty string rather than
            // left out.
            data.put(formId, currentChoice != null ? currentChoice.getValue() : "");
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
