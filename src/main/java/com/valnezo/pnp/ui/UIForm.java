/*
 * Represents one page of the form, holding a title, an icon URL, a viewed flag and an ordered list
 * of fields. The JSON constructor builds each entry of "widgets" through UIFieldFactory and adds
 * only the non-null results, so the list can be shorter than the JSON array. isCompleted reports
 * whether every field is complete, and clear releases each field's state and the title.
 */
package com.valnezo.pnp.ui;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UIForm {
    private static final String TAG = UIForm.class.getName();

    private String mTitle = null;
    private String mIconUrl = null;
    private boolean mViewed = false;

    private ArrayList<UIField> mFields = null;

    /**
     * Requires "title", "widgets" and "image_url"; any missing key or malformed widget entry
     * throws out of the constructor and no page is returned.
     */
    public UIForm(Context context, JSONObject jsonForm) throws JSONException {

        setFields(new ArrayList<UIField>());
        setViewed(false);
        setTitle(jsonForm.getString("title"));
        JSONArray jsonArrFields = jsonForm.getJSONArray("widgets");
        setIconUrl(jsonForm.getString("image_url"));
        for (int k=0; k<jsonArrFields.length(); k++) {
            JSONObject jsonField = jsonArrFields.getJSONObject(k);
            UIField field = UIFieldFactory.getField(context, jsonField);
            addField(field);
        }

    }

    /**
     * Builds a page with no icon URL and an empty field list, to be filled through addField.
     */
    public UIForm(String title) {
        setTitle(title);
        setViewed(false);
        setFields(new ArrayList<UIField>());
    }

    public void clear() {
        for (int k=0; k<mFields.size(); k++) {
            UIField field = mFields.get(k);
            field.clear();
        }
        mTitle = null;
    }

    public boolean isViewed() {
        return mViewed;
    }

    public void setViewed(boolean viewed) {
        mViewed = viewed;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public void setIconUrl(String uIconUrl) {
        this.mIconUrl = uIconUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public ArrayList<UIField> getFields() {
        return mFields;
    }

    public void setFields(ArrayList<UIField> uFields) {
        this.mFields = uFields;
    }

    public void addField(UIField field) {
        if (field != null) {
            mFields.add(field);
        }
    }

    public boolean isCompleted() {
        boolean completed = true;
        int i=0;
        // Stops at the first incomplete field; a page with no fields counts as complete.
        while ((i<mFields.size())&&completed){
            UIField field = mFields.get(i);
            completed = field.isCompleted();
            i++;
        }
        return completed;
    }

}
