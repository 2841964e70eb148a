/*
 * Sign-in screen offering email/password login or Facebook login. For email login, the sign-in
 * button or the keyboard Done action calls validate; the Saripaar Validator checks the annotated
 * fields, and on success signIn shows a progress dialog and asks AppController to log in. For
 * Facebook login, the flow goes from SimpleFacebook login to a profile fetch to
 * AppController.requestFacebookConnect. Either way, the outcome arrives as an AccountEvent in
 * onEvent, which dismisses the dialog and posts 1 (success) or 0 (error) to SignInActivityHandler;
 * success registers for GCM and finishes, and error shows a toast.
 */
package com.valnezo.pnp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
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

import java.lang.ref.WeakReference;

public class SignInActivity extends BusActivity implements Validator.ValidationListener {

    /**
     * The order values make the validator check for a missing email (1) before checking its format
     * (2), then the password (3). onValidationFailed receives a single view and rule, so an empty
     * email shows the missing-email message rather than the invalid-email one.
     */
    @Email(messageResId = R.string.profile_update_email_invalid, order = 2)
    @TextRule(messageResId = R.string.profile_update_email_missing, minLength = 1, order = 1)
    @InjectView(R.id.signin_email)
    public EditText mEmailEditText;

    /**
     * minLength 1 makes an empty password fail with its own message.
     */
    @TextRule(messageResId = R.string.signin_missing_password, minLength = 1, order = 3)
    @InjectView(R.id.signin_password)
    public EditText mPassword;

    @InjectView(R.id.signin_title)
    public TextView mTitle;

    private static final String TAG = SignInActivity.class.getName();


    private SimpleFacebook mSimpleFacebook;
    private Validator       mValidator;
    /**
     * The handler is a static class with no outer instance, so it reaches a context through this
     * static field. The field is set in onCreate and cleared in onDestroy.
     */
    private static Context          mContext;
    /**
     * Created in onCreate and used by onEvent to move login results onto the handler's message
     * queue.
     */
    private SignInActivityHandler handler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Init view
        setContentView(R.layout.activity_sign_in);
        // Must run before the fields are used below and before the Validator reads them.
        ButterKnife.inject(this);
        mContext = this;
        // Init facebook
        mSimpleFacebook = SimpleFacebook.getInstance(this);

        mTitle.setTypeface(PNPApplication.getInstance().getTypeface());

        // Pressing Done on the password keyboard validates exactly as the sign-in button does;
        // returning true marks the action as consumed.
        mPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    validate();
                    handled = true;
                }
                return handled;
            }
        });

        // The Validator works on the annotated fields of this activity and reports back through
        // onValidationSucceeded or onValidationFailed.
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        handler = new SignInActivityHandler(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSimpleFacebook = SimpleFacebook.getInstance(this);
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points to this instance, so a newer SignInActivity
        // that has already stored itself keeps its value.
        if (mContext == this) {
            mContext = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded to SimpleFacebook so a login that went through another activity
        // can complete its callback chain.
        mSimpleFacebook.onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back simply closes the screen.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.signin_fb_connect)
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
                // not used
            }

            @Override
            public void onLogin() {
                Log.i(TAG, "Logged in to Facebook");
                mSimpleFacebook.getProfile(new OnProfileListener() {
                    @Override
                    public void onComplete(Profile profile) {
                        // A profile without an email, or whose email is the literal string "null",
                        // cannot be connected. The user gets a toast instead of a server request.
                        if (!TextUtils.isEmpty(profile.getEmail()) && !profile.getEmail().equals("null")) {
                            sendAnalyticsEvent("LOGIN_connection_facebook");
                            showProgressDialog(R.string.facebook_spinner_submit);
                            // The outcome of this request is expected back as an AccountEvent in
                            // onEvent, which dismisses the spinner shown just above.
                            AppController.getInstance().requestFacebookConnect(SignInActivity.this,
                                profile.getId().trim(),
                                profile.getFirstName().trim(),
                                profile.getLastName().trim(),
                                profile.getEmail().trim());
                        }
                        else {
                            Toast.makeText(SignInActivity.this, getString(R.string.signup_popup2_label_text), Toast.LENGTH_LONG).show();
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
                // Declined permissions are only logged; the user sees no message.
                Log.w(TAG, "User didn't accept Facebook permissions");
            }
        });
    }

    protected void showFacebookErrorMessage() {
        // Uses the application context, so the toast does not depend on this activity still being
        // shown.
        Toast.makeText(getApplicationContext(), R.string.facebook_error_message, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.signin_forgot)
    public void onClickForgot(View view) {

        final Dialog dialog = showEmailDialog();
        dialog.show();
    }

    private Dialog showEmailDialog() {
        // custom dialog
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Holo_Light_Dialog);
        dialog.setTitle(R.string.signin_popup_label_title);
        dialog.setContentView(R.layout.dialog_enter_email);
        EditText etEmail = (EditText) dialog.findViewById(R.id.email);
        // The dialog starts with the email already typed on the sign-in form, if that email is not
        // blank.
        if (mEmailEditText.getText().toString().trim().length() > 0) {
            etEmail.setText(mEmailEditText.getText().toString());
        }

        Button dialogButton = (Button) dialog.findViewById(R.id.submit);
        // if button is clicked with an email entered, request a password reset and close the dialog
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EditText etEmail = (EditText) dialog.findViewById(R.id.email);
                // A blank entry leaves the dialog open and sends nothing. Otherwise the trimmed
                // email is sent and the dialog closes, with no result handled here.
                if (etEmail.getText().toString().trim().length() > 0) {
                    AppController.getInstance().requestForgotPassword(etEmail.getText().toString().trim());
                    dialog.cancel();
                }

            }
        });

        Button dialogButton1 = (Button) dialog.findViewById(R.id.cancel);
        // if button is clicked, close the custom dialog
        dialogButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        return dialog;
    }


    @OnClick(R.id.signin_button)
    public void validate() {
        // The keyboard is hidden first, so field errors and the progress dialog are not covered.
        KeyboardUtil.hideKeyboard(this);
        mValidator.validate();
    }

    public void signIn() {
        sendAnalyticsEvent("LOGIN_connection_pnp");
        showProgressDialog(R.string.signin_spinner_submit);
        // This login is sent with the type "pnp", while Facebook logins go through
        // requestFacebookConnect instead.
        AppController.getInstance().login(this, "pnp", UIUtils.getText(mEmailEditText), UIUtils.getText(mPassword));
    }

    @Subscribe
    public void onEvent(AccountEvent event) {
        // Both login paths end here, so the spinner is always dismissed before the outcome is
        // handled. The outcome is posted as 0 for an error and 1 for success.
        dismissProgressDialog();
        handler.sendEmptyMessage(event.isError() ? 0 : 1);
    }

    @Override
    public void onValidationSucceeded() {
        signIn();
    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        // The cast holds because only the email and password EditTexts carry validation rules.
        failedView.requestFocus();
        ((EditText) failedView).setError(failedRule.getFailureMessage());
    }

    @Override
    public String getScreenName() {
        return "LOGIN_connection";
    }

    /**
     * Static, holding a weak reference to the activity, so queued messages do not keep a closed
     * activity in memory.
     */
    public static class SignInActivityHandler extends Handler {

        private final WeakReference<SignInActivity> activity;

        public SignInActivityHandler(SignInActivity activity) {
            super();
            this.activity = new WeakReference<SignInActivity>(activity);
        }

        public void onDestroy() {
            activity.clear();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Log.d(TAG, "Login failed");
                    // Uses the application rather than the activity, so the failure toast works
                    // even if the screen has gone.
                    Toast.makeText(PNPApplication.getInstance(), PNPApplication.getInstance().getString(R.string.signin_user_not_found), Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    Log.d(TAG, "Login successful");
                    try {
                        // mContext is null once the activity has been destroyed, which skips GCM
                        // registration. Any exception from registration is caught so that the
                        // finish call below still runs.
                        if (mContext != null && GcmUtils.checkPlayServices(mContext)) {
                            GcmUtils.registerToGcm(mContext);
                        }
                    }catch (Exception e){
                        // GCM registration failures are ignored
                    }
                    activity.get().finish();
                break;
            }
        }
    }

}
