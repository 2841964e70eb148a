/*
 * Builds one UIForm per entry of the response's "pages" array in order, and on any JSONException,
 * whether from a missing array or from a single malformed page, it drops all pages and returns
 * null instead of a partial list.
 */
package com.valnezo.pnp.ui;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UIFormJSONBuilder {

    public static ArrayList<UIForm> build(Context context, JSONObject response) {

        ArrayList<UIForm> result = new ArrayList<UIForm>();
        try {
            JSONArray jsonArrForms = response.getJSONArray("pages");
            for (int k=0; k<jsonArrForms.length(); k++) {
                JSONObject jsonForm = jsonArrForms.getJSONObject(k);
                UIForm form = new UIForm(context, jsonForm);
                result.add(form);
            }
        } catch (JSONException e) {
            result = null;
        }

        return result;
    }
}
