/*
 * Lets the user change the password of the current account. onClickModify checks the typed current
 * password against the stored one and checks that the two new entries are non-empty and equal. It
 * then shows a progress dialog and asks AppController to update the account with the new password.
 * The result returns as an AccountEvent through the bus subscription, which closes the dialog and
 * sends the Handler a 0 for an error or a 1 for success, so that it shows an error dialog or
 * finishes the screen.
 */
package com.valnezo.pnp.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.valnezo.pnp.R;
import com.valnezo.pnp.business.layer.AppController;
import com.valnezo.pnp.business.layer.event.AccountEvent;
import com.valnezo.pnp.business.layer.model.Account;
import com.valnezo.pnp.util.UIUtils;

import java.lang.ref.WeakReference;

public class EditPasswordActivity extends BusActivity {
	
	private static final String TAG = EditPasswordActivity.class.getName();
	
	/**
	 * Current account taken in onCreate; the typed current password is compared with its stored
	 * password, and its name and email are sent back unchanged.
	 */
	private Account account = null;
	private EditPasswordActivityHandler handler = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_password);
		ButterKnife.inject(this);
		account = AppController.getInstance().getCurrentAccount();
		// Built on the thread running onCreate, so its messages are handled on that thread's
		// looper.
		this.handler = new EditPasswordActivityHandler(this);
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch(item.getItemId()) {
	        case android.R.id.home:
	            finish();
	            break;
	        default:
	            break;
	    }
	    // The home item finishes the screen but still passes on to the superclass.
	    return super.onOptionsItemSelected(item);
	}
	
	@OnClick(R.id.showPassword)
	public void onClickShowPassword(View view){
		CheckBox cb = (CheckBox)view;
		EditText currentPassword = (EditText)findViewById(R.id.currentPassword);
		EditText newPassword = (EditText)findViewById(R.id.newPassword);
		EditText confirmPassword = (EditText)findViewById(R.id.confirmPassword);
		if (cb.isChecked()) {
			currentPassword.setTransformationMethod(null);
			newPassword.setTransformationMethod(null);
			confirmPassword.setTransformationMethod(null);
		} else {
			currentPassword.setTransformationMethod(new PasswordTransformationMethod());
			newPassword.setTransformationMethod(new PasswordTransformationMethod());
			confirmPassword.setTransformationMethod(new PasswordTransformationMethod());
		}
	}
	
	@OnClick(R.id.modify)
	public void onClickModify(View view) {
		EditText currentPasswordView = (EditText)findViewById(R.id.currentPassword);
		EditText newPasswordView = (EditText)findViewById(R.id.newPassword);
		EditText confirmedPasswordview = (EditText)findViewById(R.id.confirmPassword);
		// All three values are trimmed, so spaces around the text in any field are ignored in the
		// comparisons and dropped from the new password.
		String currentPassword = currentPasswordView.getText().toString().trim();
		String newPassword = newPasswordView.getText().toString().trim();
		String confirmedPassword = confirmedPasswordview.getText().toString().trim();
		if (currentPassword.equals(account.getPassword())) {
			// When either new field is empty, nothing happens and no message is shown.
			if (newPassword.length() > 0 && confirmedPassword.length() > 0) {
				if (newPassword.equals(confirmedPassword)) {
					showProgressDialog(R.string.profile_spinner_update);
					// Only the password changes; first name, last name and email are sent as
					// stored.
					AppController.getInstance().requestUpdateAccount(this,
							account.getFirstName(),
							account.getLastName(),
							account.getEmail(),
							newPassword);
				} else {
					Toast.makeText(this, getResources().getText(R.string.password_update_password_mismatch), Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			Toast.makeText(this, getResources().getText(R.string.password_update_wrong_password), Toast.LENGTH_SHORT).show();
		}
	}
	
	@OnClick(R.id.cancel)
	public void onClickCancel(View view) {
		finish();
	}

	@Subscribe
	public void onEvent(final AccountEvent event) {
		dismissProgressDialog();
        handler.sendEmptyMessage( event.isError()==true?0:1); 
	}

	@Override
    public String getScreenName() {
        return "SETTINGS_password";
    }
	
	public static class EditPasswordActivityHandler extends Handler
    {
        /**
         * A weak reference, so queued messages do not keep the activity alive; onDestroy clears
         * it.
         */
        private final WeakReference<EditPasswordActivity> activity;

        public EditPasswordActivityHandler( EditPasswordActivity activity )
        {
            this.activity = new WeakReference<EditPasswordActivity>( activity);
        }

        public void onDestroy() {
            activity.clear();
        }
        
        @Override
        public void handleMessage(Message msg)
        {
            // Code 0 shows an OK dialog with the update error, code 1 logs and closes the screen,
            // and any other code is ignored.
            switch(msg.what)
            {
                case 0:
                	UIUtils.showDialogOk( activity.get(),
                            activity.get().getResources().getString(R.string.password_update_password_title),
                            activity.get().getResources().getString(R.string.password_update_password_error)
                        );
                    break;
                case 1:
                    Log.d( TAG, "Update password successful");
                    activity.get().finish();
                    break;

                default:
                    break;
            }
        }
    }
}
