/*
 * Holds a first-name text input together with a pronunciation label and button, and reports the
 * typed name along with a confirmed "sounds like" choice. getView builds the layout once and
 * caches it. Each edit that changes the trimmed name stores the new name and drops any confirmed
 * pronunciation, both here and in the shared AppController, then shows the pronunciation
 * placeholder in red. The button asks AppController for pronunciations of the stored name, and
 * refresh later pulls the confirmed SoundsLike back from AppController and shows it in green.
 * getView must run before refresh can show a confirmed value, because the label and the context it
 * needs are set there.
 */
package com.valnezo.pnp.ui;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnezo.pnp.R;
import com.valnezo.pnp.business.layer.AppController;
import com.valnezo.pnp.business.layer.model.SoundsLike;

import org.json.JSONException;
import org.json.JSONObject;

public class UIFirstName extends UIField {

    private LinearLayout mLayout = null;

    /* First Name Fields */
    private String mFirstNameFormId = null;
    private String mFirstNamePlaceholder = null;
    private EditText mFirstNameInput = null;
    /**
     * Starts as an empty string so the first non-empty edit differs from it; once clear sets it to
     * null, the watcher's null check makes every later edit a no-op.
     */
    private String mConfirmedFirstName = "";

    /* First Name Pronunciation Fields */
    private String mPronunciationFormId = null;
    private String mPronunciationPlaceholder = null;
    private TextView mFirstNamePronunciation = null;
    private Button mFirstNamePronunciationButton = null;

    /**
     * Local copy of the confirmed pronunciation; isCompleted and getData read only this copy,
     * never AppController directly.
     */
    private SoundsLike mConfirmedSoundsLike = null;

    private Context mContext;

    /**
     * Requires a "firstname" and a "pronunciation" object, each with "form_id" and "placeholder";
     * any missing key throws JSONException out of the constructor.
     */
    public UIFirstName(JSONObject jsonField, boolean isRequired) throws JSONException {
        super(isRequired);

        JSONObject jsonFirstName = jsonField.getJSONObject("firstname");
        mFirstNameFormId = jsonFirstName.getString("form_id");
        mFirstNamePlaceholder = jsonFirstName.getString("placeholder");

        JSONObject jsonPronunciation  = jsonField.getJSONObject("pronunciation");
        mPronunciationFormId = jsonPronunciation.getString("form_id");
        mPronunciationPlaceholder = jsonPronunciation.getString("placeholder");

    }


    @Override
    public View getView(final Context context) {
        // Stored on every call because showConfirmSoundsLike reads its text colours from this
        // context.
        mContext = context;
        // Returning the cached layout keeps the listeners and the typed text when getView is
        // called again.
        if (mLayout != null) {
            return mLayout;
        } else {

            mLayout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.form_first_name, null);

            mFirstNameInput = (EditText)mLayout.findViewById(R.id.firstNameInput);
            mFirstNamePronunciation = (TextView)mLayout.findViewById(R.id.firstNamePronunciation);
            mFirstNamePronunciationButton = (Button)mLayout.findViewById(R.id.firstNamePronunciationButton);


            mFirstNameInput.addTextChangedListener(new TextWatcher() {
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                public void afterTextChanged(Editable s) {

                    // Comparison uses the trimmed text, so changing "Ann" to "Ann " keeps the
                    // confirmed pronunciation, while "Ann" to "Anna" resets it.
                    if ((mConfirmedFirstName != null) && !mConfirmedFirstName.equals(mFirstNameInput.getText().toString().trim())) {

                            //we reset the values in case it was changed by the user;
                            mConfirmedFirstName = mFirstNameInput.getText().toString().trim();
                            mConfirmedSoundsLike = null;
                            AppController.getInstance().setConfirmedSoundLike(null);

                            // Emptying the name hides the label and button only while the label is
                            // visible; typing any non-empty name shows the button and the
                            // placeholder in red, marking it unconfirmed.
                            if ((mConfirmedFirstName.length() <= 0) && (mFirstNamePronunciation.getVisibility() == View.VISIBLE)) {
                                mFirstNamePronunciation.setVisibility(View.GONE);
                                mFirstNamePronunciationButton.setVisibility(View.GONE);
                            } else if (mConfirmedFirstName.length() > 0) {
                                mFirstNamePronunciationButton.setVisibility(View.VISIBLE);
                                showConfirmSoundsLike(mPronunciationPlaceholder, false);
                            }
                        }
                }
            });


            mFirstNameInput.setHint(Html.fromHtml("<i>"+mFirstNamePlaceholder+"</i>"));
            mFirstNamePronunciationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the last stored trimmed name rather than reading the input again.
                    AppController.getInstance().requestSoundsLike(context, mConfirmedFirstName);
                }
            });

            return mLayout;

        }

    }

    @Override
    public void refresh() {
        // Overwrites the local copy with AppController's value; a null there also clears the local
        // copy but leaves the label showing whatever it had.
        mConfirmedSoundsLike = AppController.getInstance().getConfirmedSoundLike();
        if (mConfirmedSoundsLike != null) {
            showConfirmSoundsLike(mConfirmedSoundsLike.getText(), true);
        }


    }

    @Override
    public void clear() {
        // Resets the shared confirmed value so a later refresh cannot pick up a stale
        // pronunciation.
        AppController.getInstance().setConfirmedSoundLike(null);

        if (mLayout!= null) mLayout.removeAllViews();
        mLayout = null;

        mFirstNameFormId = null;
        mFirstNamePlaceholder = null;
        mFirstNameInput = null;
        mConfirmedFirstName = null;

        mPronunciationFormId = null;
        mPronunciationPlaceholder = null;
        mFirstNamePronunciation = null;

        mConfirmedSoundsLike = null;
    }

    /**
     * A required field needs a confirmed pronunciation; a typed name alone does not complete it,
     * while an optional field always counts as complete.
     */
    public boolean isCompleted() {
        return (!isRequired() || (isRequired() && (mConfirmedSoundsLike != null)));
    }

    public JSONObject getData() {
        JSONObject data = new JSONObject();
        try {
            data.put(mFirstNameFormId,mConfirmedFirstName);
            // The pronunciation is sent as text and code joined by "-", so text "AN" with code
            // "12" becomes "AN-12"; the key is left out when nothing is confirmed.
            if (mConfirmedSoundsLike != null)
                data.put(mPronunciationFormId,mConfirmedSoundsLike.getText() + "-" + mConfirmedSoundsLike.getCode());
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

    public void showConfirmSoundsLike(String text, Boolean confirm) {

        if (mFirstNamePronunciation.getVisibility() == View.GONE)
            mFirstNamePronunciation.setVisibility(View.VISIBLE);

        // Green marks a value confirmed through refresh; red marks the unconfirmed placeholder
        // shown by the text watcher.
        if (confirm)
            mFirstNamePronunciation.setTextColor(mContext.getResources().getColor(R.color.green));
        else
            mFirstNamePronunciation.setTextColor(mContext.getResources().getColor(R.color.red));

        mFirstNamePronunciation.setText(text);

    }

}
