/*
 * Pairs a category spinner with a photo button and reports both the chosen category value and a
 * picked image URL. The spinner lists the placeholder first and the choice messages after it, so
 * spinner position p maps to choices[p-1]. Tapping the photo before picking a category shows a
 * toast; otherwise, when the context is a FormActivity, it opens that activity's photo-pick dialog
 * for the photo view and the image form id. isCompleted and getData read the image URL from the
 * photo view's tag, and they rely on getView having run first, because both use the views it
 * creates.
 */
package com.valnezo.pnp.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valnezo.pnp.R;
import com.valnezo.pnp.activity.FormActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UIImageDropDown extends UIField {

    private static final String TAG = UIImageDropDown.class.getName();


    private LinearLayout mLinearLayout = null;
    private String mImageFormId = null;
    private ImageView mPhotoButton = null;
    private String mDropdownFormId = null;
    private String mDescription = null;
    private String mPlaceholder = null;
    /**
     * Uses the nested Choice at the end of this class, which holds a display message and a
     * submitted value.
     */
    private Choice[] choices = null;

    private Spinner mSpinner = null;

    /**
     * Requires an "image" and a "dropdown" object with "form_id", plus "placeholder" and a
     * "choices" array whose items have "message" and "value"; only "description" may be absent.
     */
    public UIImageDropDown(JSONObject jsonField, boolean isRequired) throws JSONException {
        super(isRequired);

        JSONObject jsonImage = jsonField.getJSONObject("image");
        mImageFormId = jsonImage.getString("form_id");

        JSONObject jsonDropdown = jsonField.getJSONObject("dropdown");
        mDropdownFormId = jsonDropdown.getString("form_id");

        // A missing or JSON-null description stays null, and getView then hides the description
        // view.
        if (!jsonField.isNull("description")) mDescription = jsonField.getString("description");
        mPlaceholder = jsonField.getString("placeholder");

        JSONArray jsonArrChoices = jsonField.getJSONArray("choices");
        choices = new Choice[jsonArrChoices.length()];
        for (int i = 0; i < jsonArrChoices.length(); i++) {
            JSONObject object = jsonArrChoices.getJSONObject(i);
            choices[i] = new Choice(object.getString("message"), object.getString("value"));
        }
    }

    @Override
    public View getView(final Context context) {
        if (mLinearLayout != null) {
            return mLinearLayout;
        } else {
            mLinearLayout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.form_image_button_labelled, null);

            TextView descriptionTextView = (TextView)mLinearLayout.findViewById(R.id.description);

            if (mDescription != null) {
                descriptionTextView.setVisibility(View.VISIBLE);
                descriptionTextView.setText(mDescription);
                descriptionTextView.setVisibility(View.VISIBLE);
            } else {
                descriptionTextView.setVisibility(View.GONE);
            }
            TextView optionalTextView = (TextView)mLinearLayout.findViewById(R.id.optional);
            // The "optional" label is shown only for fields that are not required.
            if (isRequired()) {
                optionalTextView.setVisibility(View.GONE);
            } else {
                optionalTextView.setVisibility(View.VISIBLE);
            }
            mPhotoButton = (ImageView)mLinearLayout.findViewById(R.id.photo);

            mPhotoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ArrayAdapter uses the position as the item id, so id 0 is the placeholder
                    // row and means no category has been chosen yet.
                    if(mSpinner.getSelectedItemId() == 0){
                        Toast.makeText(context, context.getResources().getString(R.string.form_select_category_first), Toast.LENGTH_SHORT).show();
                    } else {
                        if (context instanceof FormActivity) {
                            FormActivity activity = (FormActivity) context;
                            // Taps from any context other than a FormActivity do nothing.
                            activity.createPickPhotoDialog((ImageView) v, mImageFormId).show();
                        }

                    }
                }
            });

            mSpinner = (Spinner)mLinearLayout.findViewById(R.id.spinner);
            // The view id is the hash code of the dropdown form id, so the same form id always
            // gives the same id.
            mSpinner.setId(mDropdownFormId.hashCode());

            // The array is one slot longer than choices: three choices give [placeholder,
            // message0, message1, message2].
            String[] strs = new String[choices.length + 1];
            strs[0] = mPlaceholder;
            for (int i = 0; i < choices.length; i++) {
                strs[i + 1] = choices[i].getMessage();
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    context, R.layout.form_spinner_list_item, R.id.item, strs);
            mSpinner.setAdapter(adapter);

            return mLinearLayout;

        }
    }

    @Override
    public void refresh() {
        //Nothing to do
    }

    @Override
    public void clear() {
        if (mLinearLayout!= null) mLinearLayout.removeAllViews();

        mLinearLayout = null;
        mImageFormId = null;
        mPhotoButton = null;
        mDropdownFormId = null;
        mDescription = null;
        mPlaceholder = null;
        choices = null;
        mSpinner = null;
    }

    @Override
    public boolean isCompleted() {

        String imageUrl = (String)mPhotoButton.getTag();

        if (imageUrl!= null && !imageUrl.isEmpty()) {
            Log.d(TAG,"************************** imageUrl " + imageUrl);
        }

        // A required field needs both a non-empty image URL in the tag and a category other than
        // the placeholder; an optional field always counts as complete.
        return ((!isRequired()) || (isRequired() && (imageUrl != null) && (!imageUrl.isEmpty()) && (mSpinner.getSelectedItemId() !=0)));
    }

    @Override
    public JSONObject getData() {
        JSONObject data = new JSONObject();

        try {
            // Spinner position 2 sends choices[1]'s value; while the placeholder is selected, both
            // keys are sent as empty strings, even if a photo has been picked.
            if(mSpinner.getSelectedItemPosition() != 0){
                String imageUrl = (String)mPhotoButton.getTag();
                String choice = choices[mSpinner.getSelectedItemPosition()-1].getValue();
                data.put(mImageFormId,imageUrl);
                data.put(mDropdownFormId,choice);
            } else {
                data.put(mImageFormId,"");
                data.put(mDropdownFormId,"");
            }
            return data;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void visit(Visitor visitor) {
        visitor.visit(this);
    }

    /**
     * The message is the text shown in the spinner, and the value is what getData sends for that
     * entry.
     */
    public static class Choice {
        private String value = null;
        private String message = null;
        public Choice(String message, String value) {
            this.message = message;
            this.value = value;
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
}
