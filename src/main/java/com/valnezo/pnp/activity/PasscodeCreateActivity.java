/*
 * Collects a four-digit parental PIN in four single-character boxes and saves it through
 * AppController. Focus listeners clear a box when it gains focus, and text watchers move focus
 * forward as each box fills. Once digit4 fills while all four boxes hold one character, its
 * watcher posts a message to PasscodeEntryHandler, which calls savePasscode and then leaves the
 * screen. The "mode" extra picks savePin or updatePin, and whether a PIN existed when the screen
 * opened decides where the handler goes afterwards.
 */
package com.valnezo.pnp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnezo.pnp.PNPActivity;
import com.valnezo.pnp.PNPApplication;
import com.valnezo.pnp.R;
import com.valnezo.pnp.business.layer.AppController;

import java.lang.ref.WeakReference;

public class PasscodeCreateActivity extends PNPActivity {
	// Log variables
	private static final String TAG = PasscodeCreateActivity.class.getName();	
	
	private EditText digit1 = null;
	private EditText digit2 = null;
	private EditText digit3 = null;
	private EditText digit4 = null;
    private PasscodeEntryHandler handler = null;
    /**
     * Static, so shared by all instances; each onCreate recomputes it before any save, so it
     * records whether a PIN existed when this screen opened.
     */
    private static boolean mFirstTimeSettingPasscode;
    /**
     * Also static; holds the "mode" extra, where "create" in any letter case selects savePin and
     * any other value selects updatePin.
     */
    private static String mode = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_passcode_create);

		mFirstTimeSettingPasscode = !AppController.getInstance().isPinCreated(this);

		TextView title = (TextView)findViewById(R.id.title);
		TextView label = (TextView)findViewById(R.id.label);
		Intent intent = getIntent();
		// The caller must supply a "mode" extra, since a missing one leaves mode null and the
		// equalsIgnoreCase call throws; ParentSectionActivity passes "create" and
		// ParentSettingsActivity passes "edit".
		mode = intent.getStringExtra("mode");
		if (mode.equalsIgnoreCase("create")) {
			title.setText(getResources().getString(R.string.passcodecreate_label_title));
		}
		else {
			title.setText(getResources().getString(R.string.passcodeedit_label_title));
			label.setVisibility(View.GONE);
		}
		title.setTypeface(PNPApplication.getInstance().getTypeface());

		digit1 = (EditText)findViewById(R.id.passcode1);
        	digit2 = (EditText)findViewById(R.id.passcode2);
        	digit3 = (EditText)findViewById(R.id.passcode3);
        	digit4 = (EditText)findViewById(R.id.passcode4);

        	// force clearing contents when controls get focus
        	digit1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				// Clearing on focus means revisiting a box overwrites its digit instead of
				// appending, which keeps each box at one character for the length checks below.
				public void onFocusChange(View v, boolean hasFocus) {
				    if (hasFocus) {
				    	digit1.setText("");
				    }
				}
			});
        	digit2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				public void onFocusChange(View v, boolean hasFocus) {
				    if (hasFocus) {
				    	digit2.setText("");
				    }
				}
			});
        	digit3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				public void onFocusChange(View v, boolean hasFocus) {
				    if (hasFocus) {
				        digit3.setText("");
				    }
				}
			});
        	digit4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				public void onFocusChange(View v, boolean hasFocus) {
				    if (hasFocus) {
				        digit4.setText("");
				    }
				}
			});

        	// advance focus when numbers are entered
        	digit1.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) { }
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
			// Fires after any edit; focus moves on only when the box holds exactly one character,
			// so clearing a box does not advance it.
			public void afterTextChanged(Editable s) {
			  if (digit1.getText().length() == 1) {
				  digit2.requestFocus();
			  }
			}
		});
        	digit2.addTextChangedListener(new TextWatcher() {
		      public void onTextChanged(CharSequence s, int start, int before, int count) { }
		      public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
		      public void afterTextChanged(Editable s) {
		        if (digit2.getText().length() == 1) {
		        	digit3.requestFocus();
		        }
		      }
        	});
        	digit3.addTextChangedListener(new TextWatcher() {
		      public void onTextChanged(CharSequence s, int start, int before, int count) { }
		      public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
		      public void afterTextChanged(Editable s) {
			        if (digit3.getText().length() == 1) {
			        	digit4.requestFocus();
			        }
			  }
		  	});
		digit4.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) { }
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
			public void afterTextChanged(Editable s) {
				// Example: typing 1, 2, 3, 4 moves focus from digit1 to digit4, and the fourth
				// entry finds all four lengths at 1, so message 0 is posted and savePasscode
				// stores "1234". If an earlier box is empty when digit4 fills, focus returns to
				// digit1, which clears it for re-entry.
				if (digit1.getText().length() == 1 &&
						digit2.getText().length() == 1 &&
						digit3.getText().length() == 1 &&
						digit4.getText().length() == 1) {
					handler.sendEmptyMessage(0);
				}
				else if (digit4.getText().length() == 1) {
					digit1.requestFocus();
				}
			}
		});

		// Assigned after the watchers are attached; the digit4 watcher reads this field only when
		// it fires.
		handler = new PasscodeEntryHandler(this);
	}
	
	@Override
	protected void onDestroy() {
		// Clearing the weak reference first makes any message still queued after destruction
		// return without saving.
		handler.onDestroy();
		super.onDestroy();
	}

	@Override
    public void onBackPressed() {
        finish();
    }	
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            // app icon in action bar clicked; goto parent activity
            finish();
            break;
        }
        return super.onOptionsItemSelected(item);
    }
	
	private void savePasscode() {
        if (mode.equalsIgnoreCase("create")) {
        	AppController.getInstance().savePin(this,
			    		   digit1.getText().toString().trim()+
						   digit2.getText().toString().trim()+
						   digit3.getText().toString().trim()+
						   digit4.getText().toString().trim());
        }
		else {
			AppController.getInstance().updatePin(this,
					digit1.getText().toString().trim()+
					digit2.getText().toString().trim()+
					digit3.getText().toString().trim()+
					digit4.getText().toString().trim());
		}
	}
	
	/**
	 * Static with a weak reference, so a queued message does not hold the activity; it is built on
	 * the main thread in onCreate, so handleMessage runs there too.
	 */
	static class PasscodeEntryHandler extends Handler {
	    private final WeakReference<PasscodeCreateActivity> activity;
	    
	    public PasscodeEntryHandler(PasscodeCreateActivity activity) {
	    	this.activity = new WeakReference<PasscodeCreateActivity>(activity);
	    }
	    public void onDestroy() {
	    	activity.clear();
	    }
	    @Override
	    public void handleMessage(Message msg) {
	    	if (activity.get() == null) {
	    		return;
	    	}
	    	// The PIN is saved before navigation. On a first-time setup, MainSectionActivity
	    	// starts with CLEAR_TOP and this screen finishes; when a PIN already existed, finish
	    	// alone returns to the caller.
	    	activity.get().savePasscode();
	    	
            // after setting the passcode for the first time, we go back to main sections
	    	if (mFirstTimeSettingPasscode) {
	    		Intent intent = new Intent(activity.get(), MainSectionActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.get().startActivity(intent);
		    	activity.get().finish();
	    	}
	    	else {
	    		activity.get().finish();
	    	}
	    }
	}
	
	@Override
    public String getScreenName() {
    	return "PASSCODE_create"; 	
    }        
}
