/*
 * Sign-up screen with two ways to create an account: a form with first name, email and password
 * checked by a Saripaar Validator, or a Facebook login through SimpleFacebook. The submit button
 * or the keyboard's Done key calls validate, and a passing form reaches signup and
 * AppController.requestCreateAccount. The Facebook path logs in, fetches the profile and calls
 * requestFacebookConnect. Both paths show a progress dialog and then wait for an AccountEvent
 * delivered to the Otto subscriber onEvent, which dismisses the dialog and either closes the
 * screen or shows the error. onCreate also turns the two bracketed parts of the terms text into
 * links that open a web view.
 */
package com.valnezo.pnp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.TextRule;
import com.squareup.otto.Subscribe;
import com.sromku.simple.fb.Permission;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.entities.Profile;
import com.sromku.simple.fb.listeners.OnLoginListener;
import com.sromku.simple.fb.listeners.OnProfileListener;
import com.valnezo.pnp.PNPApplication;
import com.valnezo.pnp.R;
import com.valnezo.pnp.business.layer.AppController;
import com.valnezo.pnp.business.layer.event.AccountEvent;
import com.valnezo.pnp.util.GcmUtils;
import com.valnezo.pnp.util.KeyboardUtil;
import com.valnezo.pnp.util.UIUtils;

public class SignUpActivity extends BusActivity implements Validator.ValidationListener {
    private static final String TAG = SignUpActivity.class.getName();

    @InjectView(R.id.signup_title)
    public TextView mSignupTitle;

    /**
     * The order values set the sequence of checks: first name (1), email present (2), email format
     * (3), password length (4). onValidationFailed receives one view and one rule for each failure
     * it reports.
     */
    @Email(messageResId = R.string.profile_update_email_invalid, order = 3)
    @TextRule(messageResId = R.string.profile_update_email_missing, order = 2, minLength = 1)
    @InjectView(R.id.signup_email)
    public EditText mEmailEditText;

    @TextRule(messageResId = R.string.profile_update_first_name_missing, order = 1, minLength = 1)
    @InjectView(R.id.signup_firstname)
    public EditText mFirstName;

    /**
     * The password needs at least six characters to pass.
     */
    @TextRule(messageResId = R.string.signup_missing_password, order = 4, minLength = 6)
    @InjectView(R.id.signup_password)
    public EditText mPassword;

    private Validator mValidator;
    /**
     * This holds the activity itself, so the anonymous ClickableSpans below can build their
     * intents.
     */
    private Context mContext;
    private SimpleFacebook mSimpleFacebook;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSimpleFacebook = SimpleFacebook.getInstance(this);
        setContentView(R.layout.activity_sign_up);
        // The fields are only filled once this runs, and it must follow setContentView because the
        // views are looked up in the inflated layout; the typeface call on the next line depends
        // on it.
        ButterKnife.inject(this);
        mContext = this;

        mSignupTitle.setTypeface(PNPApplication.getInstance().getTypeface());

        // The last field is the password, so when the user presses Done in the keyboard, we validate the form.
        mPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action submits the form; returning false for any other action
                // leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    validate();
                    handled = true;
                }
                return handled;
            }
        });

        // Terms & privacy policy text
        TextView terms = (TextView) findViewById(R.id.signup_terms);
        String termsString = getResources().getString(R.string.signup_checkbox_terms);
        // Each index is taken after the previous bracket has been deleted, so all four refer to
        // the final string. Take "a [b] c [d]": '[' is at 2, leaving "a b] c [d]"; ']' is at 3,
        // leaving "a b c [d]"; '[' is at 6, leaving "a b c d]"; ']' is at 7, leaving "a b c d".
        // The spans 2..3 and 6..7 then cover "b" and "d". The string resource must contain two
        // bracketed parts, in this order.
        int idxTermsStart = termsString.indexOf("[");
        termsString = UIUtils.deleteCharAt(termsString, idxTermsStart);
        int idxTermsEnd = termsString.indexOf("]");
        termsString = UIUtils.deleteCharAt(termsString, idxTermsEnd);
        int idxPrivStart = termsString.indexOf("[");
        termsString = UIUtils.deleteCharAt(termsString, idxPrivStart);
        int idxPrivEnd = termsString.indexOf("]");
        termsString = UIUtils.deleteCharAt(termsString, idxPrivEnd);

        // The spans are applied to the text after all four brackets have been removed.
        SpannableString termsSpannableString = new SpannableString(termsString);
        ClickableSpan spanTerms = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent i = new Intent(mContext, WebViewActivity.class);
                // The page address comes from a string resource, so the terms link and the privacy
                // link differ only in which resource they read.
                i.putExtra("com.valnezo.pnp14.WEB_URL", getResources().getString(R.string.signup_terms_url));
                startActivity(i);
            }
        };
        ClickableSpan spanPriv = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent i = new Intent(mContext, WebViewActivity.class);
                i.putExtra("com.valnezo.pnp14.WEB_URL", getResources().getString(R.string.signup_priv_url));
                startActivity(i);
            }
        };
        termsSpannableString.setSpan(spanTerms, idxTermsStart, idxTermsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsSpannableString.setSpan(spanPriv, idxPrivStart, idxPrivEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        terms.setText(termsSpannableString);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the links
        // would show but not respond.
        terms.setMovementMethod(LinkMovementMethod.getInstance());

        // Setup validation and listener
        mValidator = new Validator(this);
        // Validation results come back through onValidationSucceeded and onValidationFailed on
        // this activity.
        mValidator.setValidationListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refresh the Facebook instance for this activity
        mSimpleFacebook = SimpleFacebook.getInstance(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {

        // Call the one from the library and then super
        mSimpleFacebook.onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }
        }
        // Home closes the screen and the item is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.signup_fb_connect)
    public void facebookConnect() {
        mSimpleFacebook.login(new OnLoginListener() {
            @Override
            public void onFail(String reason) {
                Log.w(TAG, "Could not login to Facebook: " + reason);
                showFacebookErrorMessage();
            }

            @Override
            public void onException(Throwable throwable) {
                Log.e(TAG, "Caught exception while trying to login to Facebook", throwable);
                showFacebookErrorMessage();
            }

            @Override
            public void onThinking() {
            }

            @Override
            public void onLogin() {
                Log.i(TAG, "Logged in to Facebook");
                mSimpleFacebook.getProfile(new OnProfileListener() {
                    @Override
                    public void onComplete(Profile profile) {
                        Log.i(TAG, "User's Facebook profile received");
                        // An account is only requested when the profile has an email that is
                        // neither empty nor the literal text "null"; otherwise a long toast is
                        // shown and nothing is sent.
                        if (!TextUtils.isEmpty(profile.getEmail()) && !profile.getEmail().equals("null")) {
                            sendAnalyticsEvent("LOGIN_signup_facebook");
                            showProgressDialog(R.string.facebook_spinner_submit);
                            // All four profile values are trimmed before the request, and the
                            // result arrives later as an AccountEvent in onEvent.
                            AppController.getInstance().requestFacebookConnect(SignUpActivity.this,
                                    profile.getId().trim(),
                                    profile.getFirstName().trim(),
                                    profile.getLastName().trim(),
                                    profile.getEmail().trim());
                        } else {
                            Toast.makeText(SignUpActivity.this, getString(R.string.signup_popup2_label_text),
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        Log.e(TAG, "Caught exception while trying to get user's Facebook profile", throwable);
                        showFacebookErrorMessage();
                    }

                    @Override
                    public void onFail(String reason) {
                        Log.w(TAG, "Failed to get user's Facebook profile: " + reason);
                        showFacebookErrorMessage();
                    }
                });
            }

            @Override
            public void onNotAcceptingPermissions(Permission.Type type) {
                // A refusal is only logged; the user sees no message.
                Log.w(TAG, "User didn't accept Facebook permissions");

            }
        });
    }

    protected void showFacebookErrorMessage() {
        Toast.makeText(getApplicationContext(), R.string.facebook_error_message,
                Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.signup_button)
    public void validate() {
        // The keyboard is hidden before validation; the outcome is reported through the listener
        // methods, not by a return value.
        KeyboardUtil.hideKeyboard(this);
        mValidator.validate();
    }

    public void signup() {
        sendAnalyticsEvent("LOGIN_signup_pnp");
        showProgressDialog(R.string.signup_spinner_submit);

        // The second argument, the last name, is always null on this path, and the password is
        // trimmed like the other fields.
        AppController.getInstance().requestCreateAccount(this, mFirstName.getText().toString().trim(),
                null,
                mEmailEditText.getText().toString().trim(),
                mPassword.getText().toString().trim());
    }

    @Subscribe
    public void onEvent(AccountEvent event) {
        // The dialog opened by either sign-up path is dismissed whatever the outcome.
        dismissProgressDialog();
        if (event.isSuccessful()) {
            Log.d(TAG, "Account creation successful");
            // Registration for GCM happens only when Play Services are available; the screen
            // closes either way.
            if (GcmUtils.checkPlayServices(this)) {
                GcmUtils.registerToGcm(this);
            }
            finish();
        } else {
            Log.d(TAG, "Account creation failed");
            // On failure the screen stays open and the event's error message is shown in a dialog
            // titled with the sign-up label.
            UIUtils.showDialogOk(this, getResources().getString(R.string.signup_label_navbar), event.getErrorMessage(), false);
        }
    }

    @Override
    public void onValidationSucceeded() {
        signup();
    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        // Turn to red the field which is wrong
        failedView.requestFocus();
        ((EditText) failedView).setError(failedRule.getFailureMessage());
    }

    @Override
    public String getScreenName() {
        // Screen name this activity reports for the sign-up screen.
        return "LOGIN_signup";
    }
}
