/*
 * Shows a single-choice dialog of countries from CountryAdapter and reports the chosen Country to
 * the hosting activity. newInstance keeps the preselected country in a field, and onCreateDialog
 * checks the row for its code, or for the locale's country when none was given. onAttach must run
 * before any tap, because the click handler calls the listener stored there.
 */
package com.valnezo.pnp.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.valnezo.pnp.R;
import com.valnezo.pnp.adapter.CountryAdapter;

public class CountriesDialogFragment extends DialogFragment {

    public static CountriesDialogFragment newInstance(Country selectedCountry) {
        CountriesDialogFragment frag = new CountriesDialogFragment();
        frag.setCountry(selectedCountry);
        return frag;
    }

    // The listener
    public interface Listener {
        void onCountrySelected(Country country);
    }

    private Listener mListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement Listener; otherwise attaching throws a
            // ClassCastException naming the activity.
            mListener = (Listener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement CountriesDialogFragment.Listener");
        }
    }

    private Country mCountry;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final CountryAdapter adapter = new CountryAdapter(getActivity());

        builder.setTitle(R.string.select_country)
                .setSingleChoiceItems(adapter, mCountry == null
                        ? adapter.getPositionForCountryCode(LocaleUtil.getLocale().getCountry())
                        : adapter.getPositionForCountryCode(mCountry.getCountryCode()),
                new DialogInterface.OnClickListener() {
                    // which is the tapped row position, mapped back to a Country through the same
                    // adapter; the dialog is cancelled right after the listener runs, so one tap
                    // both selects and closes.
                    public void onClick(DialogInterface dialog, int which) {
                        mListener.onCountrySelected((Country)adapter.getItem(which));
                        getDialog().cancel();
                    }
                });

        return builder.create();
    }

    public Country getCountry() {
        return mCountry;
    }

    public void setCountry(Country mCountry) {
        this.mCountry = mCountry;
    }
}
