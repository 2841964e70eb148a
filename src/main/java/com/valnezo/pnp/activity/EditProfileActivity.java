/*
 * Lets the signed-in user edit first name, last name and email, or delete the account. onCreate
 * binds the views, builds the Validator and fills the fields from the current account. The Modify
 * button or the Done key runs validation, and a pass sends an update request behind a progress
 * dialog. The bus delivers the result as an AccountEvent to onEvent, which hands 0 or 1 to the
 * static handler to show an error dialog or finish. Delete opens a confirmation dialog fragment.
 */
package com.valnezo.pnp.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.TextRule;
import com.squareup.otto.Subscribe;
import com.valnezo.pnp.R;
import com.valnezo.pnp.business.layer.AppController;
import com.valnezo.pnp.business.layer.event.AccountEvent;
import com.valnezo.pnp.business.layer.model.Account;
import com.valnezo.pnp.util.KeyboardUtil;
import com.valnezo.pnp.util.UIUtils;

import java.lang.ref.WeakReference;

public class EditProfileActivity extends BusActivity implements Validator.ValidationListener {
	
	private static final String TAG = EditProfileActivity.class.getName();
	
	/**
	 * The order values rank the checks: first name present (1), email present (2), then email
	 * format (3). mLastName carries no rule, so any last name, including an empty one, passes.
	 */
	@TextRule(order=1, minLength=1, messageResId=R.string.profile_update_first_name_missing)
	@InjectView(R.id.firstName) public EditText mFirstName;
	@InjectView(R.id.lastName) public EditText mLastName;
	@Email(order=3, messageResId=R.string.profile_update_email_invalid)
	@TextRule(order=2, minLength=1, messageResId=R.string.profile_update_email_missing)
	@InjectView(R.id.email) public EditText mEmail;
	
	private Account mAccount;
	
    private Validator mValidator;
    
    private EditProfileActivityHandler handler = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_edit_profile);
		
		ButterKnife.inject(this);
		
		handler = new EditProfileActivityHandler(this);
		
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
        
		initialize();
		
	}
	
	/**
	 * Turns an update result into UI work: what 0 shows an error dialog on the activity and what 1
	 * finishes it. The activity is held through a WeakReference, so a queued message does not keep
	 * a destroyed activity reachable.
	 */
	public static class EditProfileActivityHandler extends Handler {
		
		private final WeakReference<EditProfileActivity> activity; 
 
		public EditProfileActivityHandler(EditProfileActivity activity) {
			this.activity = new WeakReference<EditProfileActivity>(activity);
		}
		
		public void onDestroy() {
			activity.clear();
		}
 
		@Override
		public void handleMessage(Message msg){
 
			switch (msg.what) {
				
			case 0:
				UIUtils.showDialogOk(activity.get(), 
						activity.get().getResources().getString(R.string.profile_update_account_title),
						activity.get().getResources().getString(R.string.profile_update_account_error));
				break;
			case 1:
				Log.d(TAG, "Update successful");
				activity.get().finish();
				break;
			}
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@OnClick(R.id.modify)
	public void onClickModify() {
		validate();
	}
	
	@OnClick(R.id.delete_account)
	public void deleteAccount() {
		// Logged before the confirmation dialog appears, so it records the tap, not a confirmed
		// deletion.
		sendAnalyticsEvent("SETTINGS_profile_deleteaccount");
		DialogFragment dialog = new DeleteAccountDialogFragment();
		dialog.show(this.getFragmentManager(), "DeleteAccountDialogFragment");
	}
	
	/**
	 * The positive button asks AppController to delete the account and then log out, both with the
	 * hosting activity captured once when the dialog is built.
	 */
	public static class DeleteAccountDialogFragment extends DialogFragment {
	    @Override
	    public Dialog onCreateDialog(Bundle savedInstanceState) {
	        // Use the Builder class for convenient dialog construction
	    	final Activity activity = getActivity();
	        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	        builder.setTitle(R.string.settings_popup_delete_account_title)
	        	   .setMessage(R.string.settings_popup_delete_account_text)
	               .setPositiveButton(R.string.generic_button_delete, new DialogInterface.OnClickListener() {
	                   public void onClick(DialogInterface dialog, int id) {
	                	   if (activity != null) {
  	                	   	   AppController.getInstance().requestDeleteAccount(activity);
  	                	   	   AppController.getInstance().logout(activity);
	                	   }
	                   }
	               })
	               .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
	                   public void onClick(DialogInterface dialog, int id) {
	                       // User cancelled the dialog
	                	   DeleteAccountDialogFragment.this.getDialog().cancel();
	                   }
	               });
	        // Create the AlertDialog object and return it
	        return builder.create();
	    }
	    
	}
	
	public void initialize() {
		
		mAccount = AppController.getInstance().getCurrentAccount();
		if (mAccount != null) {
			mFirstName.setText(mAccount.getFirstName());
			mLastName.setText(mAccount.getLastName());
			mEmail.setText(mAccount.getEmail());
		}
		
		// The Done key on the email field runs the same validation as Modify; returning true
		// consumes that action, while any other action falls through to default handling.
		mEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                	validate();
                    return true;
                }
                return false;
            }

        });

	}
	
	/**
	 * Shared by the Modify button and the Done key; the outcome comes back through
	 * onValidationSucceeded or onValidationFailed.
	 */
	private void validate() {
        KeyboardUtil.hideKeyboard(this);
        mValidator.validate();
	}
	
    @Override
    public void onValidationSucceeded() {
		showProgressDialog(R.string.profile_spinner_update);
		// The password is not edited here; the stored account's password is sent back unchanged.
		// When no account was set in initialize, no password is sent.
		AppController.getInstance().requestUpdateAccount(EditProfileActivity.this, mFirstName.getText().toString(), mLastName.getText().toString(),
				mEmail.getText().toString(), mAccount != null ? mAccount.getPassword() : null);
    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        // Only one failing view and rule are delivered, so focus moves there and its error bubble
        // shows that rule's message. The cast holds because every annotated field is an EditText.
        failedView.requestFocus();
        ((EditText) failedView).setError(failedRule.getFailureMessage());
    }
    
    @Override
    public String getScreenName() {
        return "SETTINGS_profile";
    }
	
	@Subscribe
	public void onEvent(AccountEvent event) {
		dismissProgressDialog();
		// 0 marks an error and 1 a success, matching the handler's cases. The handler was created
		// in onCreate, so the dialog or finish runs on the main thread.
		handler.sendEmptyMessage(event.isError()? 0 : 1);
	}

}
