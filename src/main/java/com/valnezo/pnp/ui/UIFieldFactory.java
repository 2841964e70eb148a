/*
 * Turns one JSON widget description into a concrete UIField by reading its "type" string, its
 * optional "required" flag and its "parameters" object, then calling the constructor of the
 * matching subclass. Type matching ignores case, so "Radio" and "RADIO" both select the radio
 * field. A JSONException from a missing key or from a constructor is printed and gives a null
 * result, and an unknown type also gives null after an error log, so callers must be ready for
 * null.
 */
package com.valnezo.pnp.ui;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class UIFieldFactory {

    private static final String TAG = UIFieldFactory.class.getName();

    private static final String DROPDOWN                    = "dropdown";
    private static final String DOUBLE_DROPDOWN             = "double_dropdown";
    private static final String IMAGE_DROPDOWN              = "image_dropdown";
    private static final String RADIO                       = "radio";
    private static final String FIRST_NAME                  = "firstname_pronunciation";
    private static final String PEOPLE                      = "people";
    private static final String GENDER                      = "gender";
    private static final String PHOTO_PICKER                = "photopicker";
    private static final String CALL_SCENARIO               = "phone_number";
    private static final String COUNTRY                     = "country";
    private static final String BIRTHDAY                    = "birthday";

    /**
     * Only a matched type with a valid "parameters" object produces a field; every other path
     * returns null.
     */
    public static UIField getField(Context context, JSONObject jsonField) {
        UIField result = null;
        try {
            // getString throws when "type" is absent, which jumps to the catch and returns null,
            // so a widget with no type never reaches the dispatch below.
            String type = jsonField.getString("type");
            boolean isRequired = false;
            // isNull is true both for a missing key and for JSON null, so either case leaves the
            // field optional and getBoolean runs only when a value is present.
            if (!jsonField.isNull("required")) {
                isRequired = jsonField.getBoolean("required");
            }
            if (!jsonField.isNull("validation")) {
                jsonField.optJSONArray("validation");
            }

            Log.d(TAG, "Creating " + type + " field");
            // Each branch passes only the nested "parameters" object to the constructor; a matched
            // type with no "parameters" key throws and ends as null.
            if (type.equalsIgnoreCase(RADIO)) {
                result = new UIRadio(jsonField.getJSONObject("parameters"),isRequired);
            } else if (type.equalsIgnoreCase(DROPDOWN))  {
                result = new UIDropDown(jsonField.getJSONObject("parameters"),isRequired);
            } else if (type.equalsIgnoreCase(DOUBLE_DROPDOWN)) {
                result = new UIDoubleDropDown(jsonField.getJSONObject("parameters"), isRequired);
            } else if (type.equalsIgnoreCase(IMAGE_DROPDOWN)) {
                result = new UIImageDropDown(jsonField.getJSONObject("parameters"),isRequired);
            } else if (type.equalsIgnoreCase(FIRST_NAME)) {
                result = new UIFirstName(jsonField.getJSONObject("parameters"),isRequired);
            } else if (type.equalsIgnoreCase(PEOPLE)) {
                result = new UIPeople(jsonField.getJSONObject("parameters"),isRequired);
            } else if (type.equalsIgnoreCase(GENDER)) {
                result = new UIGender(jsonField.getJSONObject("parameters"),isRequired);
            } else if (type.equalsIgnoreCase(PHOTO_PICKER)) {
                result = new UIPhotoPicker(jsonField.getJSONObject("parameters"),isRequired);
            } else if (type.equalsIgnoreCase(CALL_SCENARIO)) {
                result = new UICallScenario(jsonField.getJSONObject("parameters"),isRequired);
            } else if (type.equalsIgnoreCase(COUNTRY)) {
                result = new UICountry(jsonField.getJSONObject("parameters"),isRequired);
            } else if (type.equalsIgnoreCase(BIRTHDAY)) {
                result = new UIBirthday(jsonField.getJSONObject("parameters"),isRequired);
            }else {
                // An unknown type leaves result null; UIForm.addField skips null, so such a widget
                // simply does not appear on the page.
                Log.e(TAG, "Form type " + type + " not defined");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

}
