/*
 * Shows the logged-in parent's name and email and links to passcode editing, profile editing,
 * password change and logout. onCreate binds the click handlers, fills the fields from
 * AppController's current account, and shows the parental-code button only when a PIN is stored. A
 * bus reply to an account deletion either reuses the logout path or shows a generic error toast.
 */
package com.valnezo.pnp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.valnezo.pnp.PNPApplication;
import com.valnezo.pnp.R;
import com.valnezo.pnp.business.layer.AppController;
import com.valnezo.pnp.business.layer.event.RequestDeleteAccountEvent;
import com.valnezo.pnp.business.layer.model.Account;

public class ParentSettingsActivity extends BusActivity {
	// Log variables
	private static final String TAG = ParentSettingsActivity.class.getName();	
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_parent_settings);

        ButterKnife.inject(this);

        // The account is used without a null check, so this screen expects to be opened only while
        // logged in, as ParentSectionActivity.onClickSetting arranges.
        Account account = AppController.getInstance().getCurrentAccount();
        
        TextView nameTxtField = (TextView)findViewById(R.id.name);
        String name = account.getFirstName();
        
        // TextUtils.isEmpty covers both null and empty last names; first name A and last name B
        // give "A B", while an empty last name leaves just "A".
        if (!TextUtils.isEmpty(account.getLastName())) {
            name += " " + account.getLastName();
        }
        
        nameTxtField.setText(name);
        nameTxtField.setTypeface(PNPApplication.getInstance().getTypeface());
        
        TextView emailTxtField = (TextView)findViewById(R.id.email);
        emailTxtField.setText(account.getEmail());
        
        Button parentalCodeBtn = (Button) findViewById(R.id.parental_code);
        if (AppController.getInstance().isPinCreated(this)) {
        	parentalCodeBtn.setVisibility(View.VISIBLE);
        }
        else {
        	parentalCodeBtn.setVisibility(View.GONE);
        }
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
    public void onBackPressed() {
        finish();
    }	
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        // Home closes this screen and returns to whatever started it; super still runs after the
        // switch.
        case android.R.id.home:
            // app icon in action bar clicked; goto parent activity
            finish();
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.parental_code)
    public void onClickParentalCode() {
    	// Edit mode makes PasscodeCreateActivity call updatePin and hide its explanatory label.
    	Intent intent = new Intent(this, PasscodeCreateActivity.class);
		intent.putExtra("mode", "edit");
    	startActivity(intent);
    }

    @OnClick(R.id.edit_profile)
    public void onClickEditProfile() {
    	Intent intent = new Intent(this, EditProfileActivity.class);
    	startActivity(intent);
    }

    @OnClick(R.id.modify_password)
    public void onClickModifyPassword() {
    	Intent intent = new Intent(this, EditPasswordActivity.class);
    	startActivity(intent);
    }

    @OnClick(R.id.logout)
    public void onClickLogout() {
        sendAnalyticsEvent("SETTINGS_main_logout");
    	AppController.getInstance().logout(this);
    }
    
    @Subscribe
    public void onEvent(RequestDeleteAccountEvent event) {
        // Success reuses onClickLogout, so the logout analytics event is sent for a deletion too.
        if (event.isSuccessfull()) {
        	// Once the user account has been deleted, force a logout.
            onClickLogout();
        } else {
            Toast.makeText(this, R.string.generic_error, Toast.LENGTH_SHORT).show();
        }
    }    
    
    @Override
    public String getScreenName() {
    	return "SETTINGS_main"; 	
    }    
}
