/*
 * Holds a photo field whose form id and description come from JSON. getView builds and caches a
 * layout with the description, an optional marker shown only for non-required fields, and an image
 * view. Tapping the image view opens FormActivity's pick-photo dialog, which is given that view
 * and the form id. The chosen image is read back as a String from the image view's tag, which
 * nothing in this class sets. Both isCompleted and getData depend on getView having run first.
 */
package com.valnezo.pnp.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnezo.pnp.R;
import com.valnezo.pnp.activity.FormActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class UIPhotoPicker extends UIField {

    private final static String TAG = UIPhotoPicker.class.getName();

    private LinearLayout view = null;
    private TextView mDescriptionTextView = null;
    private TextView mOptionalTextView = null;
    private ImageView mImageButton = null;
    private String formId = null;
    private String description = null;

    public UIPhotoPicker(JSONObject parameters, boolean required) throws JSONException {
        super(required);
        formId = parameters.getString("form_id");
        description = parameters.getString("description");
    }

    /**
     * Returns the cached layout on repeat calls; a null description hides its text view instead of
     * showing empty text.
     */
    public View getView(final Context context) {
        if (view != null)
            return view;

        view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.form_image_button, null);

        mDescriptionTextView = (TextView) view.findViewById(R.id.description);
        if (description != null) {
            mDescriptionTextView.setText(description);
            mDescriptionTextView.setVisibility(View.VISIBLE);
        } else {
            mDescriptionTextView.setVisibility(View.GONE);
        }

        mOptionalTextView = (TextView) view.findViewById(R.id.optional);
        if (isRequired()) {
            mOptionalTextView.setVisibility(View.GONE);
        } else {
            mOptionalTextView.setVisibility(View.VISIBLE);
        }

        mImageButton = (ImageView) view.findViewById(R.id.photo);

        mImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless the inflating context is a FormActivity, because the
                // dialog comes from that activity.
                if (context instanceof FormActivity) {
                    FormActivity activity = (FormActivity) context;
                    activity.createPickPhotoDialog((ImageView) v, formId).show();
                }
            }
        });

        TextView desc = (TextView) view.findViewById(R.id.description);
        desc.setText(description);

        return view;
    }

    public void refresh() {
    }

    public void clear() {
        if (view != null)
            view.removeAllViews();
        view = null;
        mDescriptionTextView = null;
        mOptionalTextView = null;
        mImageButton = null;
        formId = null;
        description = null;
    }

    /**
     * The tag is cast to String, so any other tag type throws ClassCastException here. A required
     * field is complete only when the tag is a non-empty string.
     */
    @Override
    public boolean isCompleted() {
        String imageUrl = (String) mImageButton.getTag();
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Log.d(TAG, "************************** imageUrl " + imageUrl);
        }
        return !isRequired() || (isRequired() && imageUrl != null && !imageUrl.isEmpty());
    }

    /**
     * A null tag is written as an empty string under the form id, and any other tag string is
     * written as is. A JSONException yields null.
     */
    public JSONObject getData() {
        JSONObject data = new JSONObject();
        String imageUrl = (String) mImageButton.getTag();
        try {
            if (imageUrl != null)
                data.put(formId, imageUrl);
            else
                data.put(formId, "");
        } catch (JSONException e) {
            e.printStackTrace();
            data = null;
        }
        return data;
    }

    /**
     * Double dispatch: calls the Visitor overload for UIPhotoPicker.
     */
    @Override
    public void visit(Visitor visitor) {
        visitor.visit(this);
    }
}
