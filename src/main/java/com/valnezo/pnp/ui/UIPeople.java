/*
 * Holds a field for up to four person entries. The constructor reads a description and, for each
 * person, a form id and a placeholder from JSON. The layout with four text inputs is built on the
 * first getView call and cached. isCompleted and getData read those inputs, so getView has to run
 * before either is called. Before then the EditText fields are null. clear drops every reference,
 * and nothing but the constructor sets the ids and placeholders again.
 */
package com.valnezo.pnp.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnezo.pnp.R;

import org.json.JSONException;
import org.json.JSONObject;

public class UIPeople extends UIField {

    private LinearLayout view = null;
    private String description = null;
    private EditText people1 = null;
    private EditText people2 = null;
    private EditText people3 = null;
    private EditText people4 = null;
    private String people1FormId = null;
    private String people2FormId = null;
    private String people3FormId = null;
    private String people4FormId = null;
    private String people1PlaceHolder;
    private String people2PlaceHolder;
    private String people3PlaceHolder;
    private String people4PlaceHolder;

    /**
     * Each of person_1 to person_4 must exist with both form_id and placeholder. A missing key
     * makes getJSONObject or getString throw JSONException, which propagates to the caller.
     */
    public UIPeople(JSONObject parameters, boolean required) throws JSONException {
        super(required);

        description = parameters.getString("description");

        JSONObject people1 = parameters.getJSONObject("person_1");
        people1FormId = people1.getString("form_id");
        people1PlaceHolder = people1.getString("placeholder");

        JSONObject people2 = parameters.getJSONObject("person_2");
        people2FormId = people2.getString("form_id");
        people2PlaceHolder = people2.getString("placeholder");

        JSONObject people3 = parameters.getJSONObject("person_3");
        people3FormId = people3.getString("form_id");
        people3PlaceHolder = people3.getString("placeholder");

        JSONObject people4 = parameters.getJSONObject("person_4");
        people4FormId = people4.getString("form_id");
        people4PlaceHolder = people4.getString("placeholder");
    }

    /**
     * Later calls return the cached layout unchanged, so hints and description are applied once,
     * using the context passed first.
     */
    public View getView(final Context context) {
        if (view != null)
            return view;

        view = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.form_people, null);

        people1 = (EditText)view.findViewById(R.id.people1);
        people1.setHint(people1PlaceHolder);

        people2 = (EditText)view.findViewById(R.id.people2);
        people2.setHint(people2PlaceHolder);

        people3 = (EditText)view.findViewById(R.id.people3);
        people3.setHint(people3PlaceHolder);

        people4 = (EditText)view.findViewById(R.id.people4);
        people4.setHint(people4PlaceHolder);

        TextView desc = (TextView)view.findViewById(R.id.description);
        desc.setText(description);

        return view;
    }

    public void refresh() {

    }

    /**
     * Removes the inflated children and nulls the placeholders too, so a getView after this
     * inflates a fresh layout with empty hints and description.
     */
    public void clear() {
        if (view != null)
            view.removeAllViews();
        view = null;
        description = null;

        people1 = null;
        people2 = null;
        people3 = null;
        people4 = null;

        people1FormId = null;
        people2FormId = null;
        people3FormId = null;
        people4FormId = null;

        people1PlaceHolder = null;
        people2PlaceHolder = null;
        people3PlaceHolder = null;
        people4PlaceHolder = null;
    }

    /**
     * A required field counts as completed when at least one of the four inputs holds
     * non-whitespace text. For example, only the third input holding "Ana" gives true, while all
     * four holding spaces gives false. A field that is not required is always completed.
     */
    @Override
    public boolean isCompleted() {
        return ! isRequired()
                || (isRequired()
                && (people1.getText() != null && people1.getText().toString().trim().length() > 0
                || people2.getText() != null && people2.getText().toString().trim().length() > 0
                || people3.getText() != null && people3.getText().toString().trim().length() > 0
                || people4.getText() != null && people4.getText().toString().trim().length() > 0));
    }

    /**
     * Always writes all four form ids, using an empty string when an input is blank or whitespace
     * only. Non-blank text is put untrimmed, so " Ana " keeps its spaces. If two form ids are
     * equal, the later put replaces the earlier value. Any JSONException makes the method return
     * null instead of a partial object.
     */
    public JSONObject getData() {
        JSONObject data = new JSONObject();
        try {
            if (people1.getText() != null && people1.getText().toString().trim().length() > 0)
                data.put(people1FormId, people1.getText());
            else
                data.put(people1FormId, "");

            if (people2.getText() != null && people2.getText().toString().trim().length() > 0)
                data.put(people2FormId, people2.getText());
            else
                data.put(people2FormId, "");

            if (people3.getText() != null && people3.getText().toString().trim().length() > 0)
                data.put(people3FormId, people3.getText());
            else
                data.put(people3FormId, "");

            if (people4.getText() != null && people4.getText().toString().trim().length() > 0)
                data.put(people4FormId, people4.getText());
            else
                data.put(people4FormId, "");

        } catch(JSONException e) {
            e.printStackTrace();
            data = null;
        }
        return data;
    }

    /**
     * Double dispatch: calls the Visitor overload for UIPeople.
     */
    @Override
    public void visit(Visitor visitor) {
        visitor.visit(this);
    }
}
