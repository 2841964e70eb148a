/*
 * Shows four one-character boxes for a parental code and checks what is typed against the stored
 * Pin. Text watchers move focus forward as each box gets one character, and a box is blanked
 * whenever it gains focus, so re-entering a box means retyping it. When all four boxes hold one
 * character, digit4's watcher posts message 0 to PasscodeEntryHandler, which calls checkPassword
 * on a later main-thread pass. A match opens ParentSectionActivity in a new task and finishes this
 * screen; a mismatch shows a dialog and clears the boxes.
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnezo.pnp.PNPActivity;
import com.valnezo.pnp.PNPApplication;
import com.valnezo.pnp.R;
import com.valnezo.pnp.business.layer.AppController;
import com.valnezo.pnp.business.layer.model.Pin;
import com.valnezo.pnp.util.UIUtils;

import java.lang.ref.WeakReference;

/**
 * Display screen for Passcode entry.
 */
public class PasscodeEntryActivity extends PNPActivity {
	
	private static final String TAG = PasscodeEntryActivity.class.getName();
	
	private EditText digit1 = null;
	private EditText digit2 = null;
	private EditText digit3 = null;
	private EditText digit4 = null;
	/**
	 * Assigned at the end of onCreate, after the watchers that use it are attached; the first text
	 * change they see comes from onResume, when handler already exists.
	 */
	private PasscodeEntryHandler handler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passcode_entry);
        ButterKnife.inject(this);
        
        TextView tv = (TextView) findViewById(R.id.title);
        tv.setText(getResources().getString(R.string.passcodeenter_label_title));
        tv.setTypeface(PNPApplication.getInstance().getTypeface());
		
		digit1 = (EditText) findViewById(R.id.passcode1);
		digit2 = (EditText) findViewById(R.id.passcode2);
		digit3 = (EditText) findViewById(R.id.passcode3);
		digit4 = (EditText) findViewById(R.id.passcode4);

		/** Clears the value when focus is gained */
		digit1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// setText("") here also fires this box's text watcher, which sees length 0 and
				// moves nothing.
				if (hasFocus) {
					digit1.setText("");
				}
			}
		});
		digit2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					digit2.setText("");
				}
			}
		});
		digit3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					digit3.setText("");
				}
			}
		});
		digit4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					digit4.setText("");
				}
			}
		});
		
		digit1.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Only a length of exactly 1 moves focus on, so the blanking done by the focus
				// listener or onResume leaves focus where it is; moving focus then blanks digit2
				// through its own focus listener.
				if (digit1.getText().length() == 1) {
					digit2.requestFocus();
				}
			}
		});
		digit2.addTextChangedListener(new TextWatcher() {
					
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				if (digit2.getText().length() == 1) {
					digit3.requestFocus();
				}
			}
		});
		digit3.addTextChangedListener(new TextWatcher() {
					
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				if (digit3.getText().length() == 1) {
					digit4.requestFocus();
				}
			}
		});
		digit4.addTextChangedListener(new TextWatcher() {
					
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Example: boxes holding 1, 2, 3 and 4 post the check; if digit4 gets a character
				// while digit2 is still empty, focus goes back to digit1, whose focus listener
				// blanks it, and entry restarts there.
				if ((digit1.getText().length() == 1) &&
					(digit2.getText().length() == 1) &&
					(digit3.getText().length() == 1) &&
					(digit4.getText().length() == 1)
				) {	
					// checkPassword runs later from the handler instead of inside this callback,
					// so its own setText calls on the boxes happen after this watcher returns.
					handler.sendEmptyMessage(0);
				}
				else if (digit4.getText().length() == 1) {
					digit1.requestFocus();
				}
			}
		});

		handler = new PasscodeEntryHandler(this);
    }

    @Override
    protected void onResume() {
        // Each setText fires that box's watcher with length 0, so no focus jump or check happens;
        // focus then lands on digit1 for a fresh entry.
        digit4.setText("");
        digit3.setText("");
        digit2.setText("");
        digit1.setText("");
        digit1.requestFocus();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the handler's weak reference first, so a check message still queued after this
        // finds no activity and does nothing.
        handler.onDestroy();
        super.onDestroy();
        
    }

    @Override
	public void onBackPressed()
	{
	    // Back only finishes this screen; nothing unlocked is opened.
	    finish();
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        // The home (up) button also finishes this screen, and the item is still passed on to
        // super.
        case android.R.id.home:
            finish();
            break;
        
        default:
            break;
        }
        return super.onOptionsItemSelected(item);
    }
    
    @OnClick(R.id.forgotPassword)
    public void forgotPassword() {
		Intent intent = new Intent(this,
				PasscodeForgotActivity.class);
		startActivity(intent);    	
    }

    private void checkPassword() {
		// A null Pin makes every entry count as wrong; otherwise each box is compared with the
		// matching digit, ignoring case.
		Pin pin = AppController.getInstance().getPin(this);
		
		if ((pin != null) &&
			(pin.getDigit(0).equalsIgnoreCase(digit1.getText().toString())) &&
			(pin.getDigit(1).equalsIgnoreCase(digit2.getText().toString())) &&
			(pin.getDigit(2).equalsIgnoreCase(digit3.getText().toString())) &&
			(pin.getDigit(3).equalsIgnoreCase(digit4.getText().toString()))
		) {
			digit4.clearFocus();
			
			// Go to parent section
			Intent intent = new Intent(this,
					ParentSectionActivity.class);
			// NEW_TASK with CLEAR_TASK removes every activity already in the task, so back from
			// the parent section cannot return to this screen.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
			                Intent.FLAG_ACTIVITY_NEW_TASK |
			                Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.putExtra("com.valnezo.pnp.activity.ParentSectionActivity", true);
			
			startActivity(intent);			
			finish();
		}
		else {
			// The boxes are blanked right after the dialog is shown, and focus returns to digit1
			// so a new code can be typed.
			UIUtils.showDialogOk(this, "Parental Code", "Wrong parental code");
			
	        digit1.setText("");
	        digit2.setText("");
	        digit3.setText("");
	        digit4.setText("");
	        digit1.requestFocus();
		}
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getScreenName() {
		return "PASSCODE_enter";
	}
    
	static class PasscodeEntryHandler extends Handler {
		/**
		 * The activity is held weakly so a queued message does not keep a destroyed activity
		 * alive.
		 */
		private final WeakReference<PasscodeEntryActivity> activity; 
		
		public PasscodeEntryHandler (PasscodeEntryActivity activity) {
			this.activity = new WeakReference<PasscodeEntryActivity>(activity);
		}
		
		public void onDestroy() {
			activity.clear();
		}
		
		@Override
		public void handleMessage(Message msg) {
			PasscodeEntryActivity actvty = activity.get(); 
			// The activity may already be destroyed when the message arrives
			if (actvty != null) {
				actvty.checkPassword();
			}
		}
	};

}
