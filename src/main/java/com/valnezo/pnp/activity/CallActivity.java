/*
 * Lets the user choose a country and enter a phone number, then asks AppController to place a call
 * for the item id passed in the intent. The country comes back through the CountriesDialogFragment
 * listener, and a number picked in ContactActivity comes back through onActivityResult. Both paths
 * reformat the number in the chosen country's national style. Pressing call runs the Saripaar
 * validator, and only onValidationSucceeded sends the request and shows the success dialog. Name,
 * item id, country and the hide-call-later flag survive recreation through Icepick.
 */
package com.valnezo.pnp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.TextRule;
import com.valnezo.pnp.PNPActivity;
import com.valnezo.pnp.R;
import com.valnezo.pnp.business.layer.AppController;
import com.valnezo.pnp.util.CallLaterDialogFragment;
import com.valnezo.pnp.util.CallSuccessDialogFragment;
import com.valnezo.pnp.util.CountriesDialogFragment;
import com.valnezo.pnp.util.Country;
import com.valnezo.pnp.util.KeyboardUtil;
import com.valnezo.pnp.util.PhoneUtil;

import icepick.Icepick;
import icepick.Icicle;

public class CallActivity extends PNPActivity implements CountriesDialogFragment.Listener,
        Validator.ValidationListener, CallLaterDialogFragment.Listener, CallSuccessDialogFragment.Listener {

    public static final String EXTRA_NAME = "com.valnezo.pnp.activity.CallActivity.EXTRA_NAME";

    public static final String EXTRA_HIDE_CALL_LATER = "com.valnezo.pnp.activity.CallActivity.EXTRA_HIDE_CALL_LATER";

    /**
     * Request code that matches the ContactActivity result in onActivityResult.
     */
    private final int CONTACT_PHONE_NUMBER_REQ = 3243;

    private Validator mValidator;

    /**
     * With order 1 on the country rule, an empty country is reported before an empty number;
     * onValidationFailed receives a single failed view and rule.
     */
    @InjectView(R.id.phone_number)
    @TextRule(order = 2, messageResId = R.string.empty_phone_number, minLength = 1)
    public EditText mPhoneNumber;

    @InjectView(R.id.country)
    @TextRule(order = 1, messageResId = R.string.empty_country, minLength = 1)
    public TextView mCountryPicker;

    @InjectView(R.id.area_code)
    public TextView mAreaCode;

    @InjectView(R.id.call_later_btn)
    public Button mCallLaterButton;

    /**
     * Stays null until a country is chosen; while it is null, formatPhoneNumber returns text
     * unchanged and no area code is shown.
     */
    @Icicle
    public Country mCountry;

    @Icicle
    public String mName;

    @Icicle
    public Integer mCallId;

    @Icicle
    public Boolean mHideCallLater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four @Icicle fields from the bundle; on a first launch the bundle is null and
        // nothing is set.
        Icepick.restoreInstanceState(this, savedInstanceState);

        setContentView(R.layout.activity_call);

        ButterKnife.inject(this);

        // Intent extras are read only on first creation; after recreation the restored values are
        // kept. mCallId becomes -1 when the item id extra is absent.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            mName = intent.getStringExtra(EXTRA_NAME);
            mCallId = intent.getIntExtra("com.valnezo.pnp14.ITEM_ID", -1);
            // Falls back to the unknown-recipient string, so the success dialog always gets a
            // name.
            if (mName == null) {
                mName = getString(R.string.unknown_recipient);
            }
            mHideCallLater = intent.getBooleanExtra(EXTRA_HIDE_CALL_LATER, false);
        }

        // mHideCallLater is unboxed here and is set on both paths above: from the intent with a
        // false default, or from the saved bundle.
        if (mHideCallLater) {
            mCallLaterButton.setVisibility(View.GONE);
        }

        // The validator checks this activity's @TextRule fields and reports back through
        // onValidationSucceeded or onValidationFailed.
        mValidator = new Validator(this);
        mValidator.setValidationListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up navigation reports a cancel to both the caller and any parent activity before
            // finishing.
            case android.R.id.home:
                setGoodResult(RESULT_CANCELED);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CONTACT_PHONE_NUMBER_REQ:
                if (resultCode == RESULT_OK) {
                    // The contact's number is formatted for the current country; if no country is
                    // chosen yet, it is inserted as given.
                    mPhoneNumber.setText(formatPhoneNumber(data
                            .getStringExtra("com.valnezo.pnp.activity.ContactActivity.EXTRA_PHONE_NUMBER")));
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.country)
    public void selectCountry() {
        sendAnalyticsEvent("CALL_launch_country");
        CountriesDialogFragment countriesDialogFragment = CountriesDialogFragment
                .newInstance(mCountry);

        countriesDialogFragment.show(getFragmentManager(), "CountriesDialogFragment");
        KeyboardUtil.hideKeyboard(this);
    }

    @OnClick(R.id.from_contacts)
    public void selectContact() {
        Intent contactIntent = new Intent(this, ContactActivity.class);
        startActivityForResult(contactIntent, CONTACT_PHONE_NUMBER_REQ);
    }

    @OnClick(R.id.call_btn)
    public void call() {
        // Nothing is sent here; the call request goes out only from onValidationSucceeded.
        mValidator.validate();
    }

    @OnClick(R.id.call_later_btn)
    public void callLater() {
        CallLaterDialogFragment callLaterDialogFragment = new CallLaterDialogFragment();
        callLaterDialogFragment.show(getFragmentManager(), "CallLaterDialogFragment");
    }

    @Override
    public void onCountrySelected(Country country) {
        mCountry = country;

        mCountryPicker.setText(mCountry.getCountryDisplayName());

        // The area code view becomes visible only once a country has been chosen.
        mAreaCode.setText(PhoneUtil.getAreaCodeForCountryCode(mCountry.getCountryCode()));
        mAreaCode.setVisibility(View.VISIBLE);

        // A number already typed is re-parsed under the new country; if it fails to parse, the
        // field is cleared.
        String phoneNumber = mPhoneNumber.getText().toString();
        if (!TextUtils.isEmpty(phoneNumber)) {
            mPhoneNumber.setText(formatPhoneNumber(phoneNumber));
        }
    }

    /**
     * Parses the text as a number of mCountry's region with libphonenumber and returns it in
     * NATIONAL format. For the region US, 2015550123 becomes (201) 555-0123. Any parse failure
     * shows a toast and returns an empty string, which clears the field wherever the result is
     * set.
     */
    private String formatPhoneNumber(String phoneNumber) {
        if (mCountry != null) {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            try {
                Phonenumber.PhoneNumber number = phoneUtil.parse(phoneNumber,
                        mCountry.getCountryCode());
                phoneNumber = phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.invalid_phone_number), Toast.LENGTH_SHORT)
                        .show();
                phoneNumber = "";
            }
        }
        return phoneNumber;
    }

    @Override
    public void onValidationSucceeded() {
        // Sends the item id as a string, the number text as displayed (possibly reformatted), and
        // the country's code.
        AppController
                .getInstance()
                .requestSendCall(Integer.toString(mCallId), mPhoneNumber.getText().toString(),
                        mCountry.getCountryCode());

        CallSuccessDialogFragment callSuccessDialogFragment = CallSuccessDialogFragment
                .newInstance(mName);
        callSuccessDialogFragment.show(getFragmentManager(), "CallSuccessDialogFragment");
    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        String message = failedRule.getFailureMessage();

        // A failed EditText gets focus and an inline error; the country TextView failure is shown
        // as a toast instead.
        if (failedView instanceof EditText) {
            failedView.requestFocus();
            ((EditText) failedView).setError(message);
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCallLaterSelected() {
        // Call later reports a cancel and then resets the activity stack through
        // ParentSectionActivity.
        setGoodResult(RESULT_CANCELED);
        ParentSectionActivity.resetActivityStackToThisActivity(this);
    }

    @Override
    public void onCallSuccessAccept() {
        setGoodResult(RESULT_OK);
        // When call later is hidden, as when CallHistoryActivity starts this screen, finishing
        // with RESULT_OK also makes that caller finish.
        if (mHideCallLater) {
            finish();
        } else {
            ParentSectionActivity.resetActivityStackToThisActivity(this);
        }
    }

    /**
     * Sets the result on this activity and, when it is embedded in a parent activity, on the
     * parent too.
     */
    private void setGoodResult(int resultCode) {
        setResult(resultCode);
        if (getParent() != null) {
            getParent().setResult(resultCode);
        }
    }

    @Override
    public String getScreenName() {
        return "CALL_launch";
    }
}
