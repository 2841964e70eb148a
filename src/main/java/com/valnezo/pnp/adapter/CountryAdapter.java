/*
 * Builds a sorted country list from the platform's ISO country codes, naming each country in the
 * app locale given by LocaleUtil. A country is kept only if it has a display name, a code and a
 * non-empty area code from PhoneUtil, and is not already in the list. Rows are plain TextViews
 * holding the display name.
 */
package com.valnezo.pnp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valnezo.pnp.R;
import com.valnezo.pnp.util.Country;
import com.valnezo.pnp.util.LocaleUtil;
import com.valnezo.pnp.util.PhoneUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryAdapter extends ArrayAdapter<Country> {
    private Context mContext;

	public CountryAdapter(Context context) {
		super(context, 0);
        mContext = context;
        List<String> countryCodes = Arrays.asList(Locale.getISOCountries());

        // Keep the countries that have a display name and a known area code
        ArrayList<Country> regionLabels = new ArrayList<Country>();
        for (String countryCode : countryCodes) {
            Locale loc = new Locale(LocaleUtil.getLocale().getLanguage(), countryCode);
            Country country = null;
            try {
                // Any exception from building a Country leaves it null, so only that code is
                // skipped and the rest of the list is still built.
                country = new Country(loc.getCountry(), loc.getDisplayCountry(LocaleUtil.getLocale()));
            } catch (Exception e) {
                // Country is skipped
            }
            if (null != country && !TextUtils.isEmpty(country.getCountryDisplayName()) &&
                    !TextUtils.isEmpty(country.getCountryCode()) &&
                    !regionLabels.contains(country) &&
                    !TextUtils.isEmpty(PhoneUtil.getAreaCodeForCountryCode(country.getCountryCode()))) {
                regionLabels.add(country);
            }
        }

        // Sorting uses Country's own ordering. If no country is kept, the adapter is left empty.
        if (regionLabels.size() > 0) {
            Collections.sort(regionLabels);
            clear();
            addAll(regionLabels);
        }
	}

	@Override
	public long getItemId(int position) {
	    return position;
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent; the layout's root is cast to TextView below.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_country, null, false);
        }

	    ((TextView) convertView).setText(getItem(position).getCountryDisplayName());

        return convertView;
    }

    /**
     * Linear search by exact country code. An unknown code returns 0, the first row, not -1.
     */
    public int getPositionForCountryCode(String countryCode) {
        int count = getCount();
        for (int i = 0; i < count; i++) {
            if (getItem(i).getCountryCode().equals(countryCode)) {
                return i;
            }
        }
        return 0;
    }
}
