/*
 * Holds a country code with its display name and can be sorted and sent between components as a
 * Parcelable. Identity rests on the display name alone: equals, hashCode and compareTo all ignore
 * the code, so two entries with the same name and different codes are equal and sort side by side.
 * writeToParcel and the private Parcel constructor must keep the same field order, code first, for
 * a round trip to restore each field.
 */
package com.valnezo.pnp.util;

import android.os.Parcel;
import android.os.Parcelable;

public class Country implements Comparable<Country>, Parcelable {

    private String mCountryCode;

    private String mCountryDisplayName;

    public Country(String countryCode, String countryDisplayName) {
        setCountryCode(countryCode);
        mCountryDisplayName = countryDisplayName;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(String countryCode) {
        this.mCountryCode = countryCode;
    }

    public String getCountryDisplayName() {
        return mCountryDisplayName;
    }

    public void setCountryDisplayName(String countryDisplayName) {
        this.mCountryDisplayName = countryDisplayName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        Country country = (Country) other;

        if (!mCountryDisplayName.equals(country.mCountryDisplayName)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return mCountryDisplayName.hashCode();
    }

    @Override
    public int compareTo(Country another) {
        // Plain String ordering, so it is case-sensitive: uppercase letters sort before lowercase
        // ones, and "Zambia" comes before "algeria".
        return mCountryDisplayName.compareTo(another.getCountryDisplayName());
    }

    /**
     *------------------------------------- Parcelable Stuff --------------------------
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // ParcelableUtil writes both strings; adding a field means writing it here and reading it
        // at the same position in Country(Parcel).
        ParcelableUtil.writeStringToParcel(dest, mCountryCode);
        ParcelableUtil.writeStringToParcel(dest, mCountryDisplayName);
    }

    public static final Parcelable.Creator<Country> CREATOR
            = new Parcelable.Creator<Country>() {
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    /**
     * Reached only through CREATOR; reads the code and then the display name, mirroring
     * writeToParcel.
     */
    private Country(Parcel in) {
        mCountryCode = ParcelableUtil.readStringFromParcel(in);
        mCountryDisplayName = ParcelableUtil.readStringFromParcel(in);
    }
}
