/*
 * Holds one address-book phone entry (number, contact id, name, phone type, custom type label,
 * thumbnail URI) and passes it between components as a Parcelable. Writing and reading both go
 * through ParcelableUtil, which stores null strings and ids as marker values, so the field order
 * in writeToParcel and in the private Parcel constructor must stay identical. Equality and hashing
 * depend on the phone number alone, so a list treats two rows with the same number as one entry.
 */
package com.valnezo.pnp.util;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneContact implements Parcelable {
    /* Contact phone number. */
    private String mContactPhoneNumber;
    /* Contact name. */
    private String mContactName;
    /* Contact Id. */
    private Long mContactId;
    /* Contact phone type. */
    private int mContactPhoneType;
    /* Contact custom phone type. */
    private String mContactPhoneCustomType;
    /* Contact photo thumbnail URI. */
    private String mContactPhotoThumbnailUri;

    public PhoneContact() {
    }

    public String getContactPhoneNumber() {
        return mContactPhoneNumber;
    }

    /**
     * Sets the phone number of the contact.
     *
     * @param contactPhoneNumber Phone number as a string.
     * @return The PhoneContact.
     */
    public PhoneContact setContactPhoneNumber(String contactPhoneNumber) {
        this.mContactPhoneNumber = contactPhoneNumber;
        // Returning this lets callers chain further setup onto this call; the other setters return
        // void.
        return this;
    }

    public Long getContactId() {
        return mContactId;
    }

    public void setContactId(Long contactId) {
        this.mContactId = contactId;
    }

    public String getContactName() {
        return mContactName;
    }

    public void setContactName(String contactName) {
        this.mContactName = contactName;
    }

    public int getContactPhoneType() {
        return mContactPhoneType;
    }

    public void setContactPhoneType(int contactPhoneType) {
        this.mContactPhoneType = contactPhoneType;
    }

    public String getContactPhoneCustomType() {
        return mContactPhoneCustomType;
    }

    public void setContactPhoneCustomType(String contactPhoneCustomType) {
        mContactPhoneCustomType = contactPhoneCustomType;
    }

    public String getContactPhotoThumbnailUri() {
        return mContactPhotoThumbnailUri;
    }

    public void setContactPhotoThumbnailUri(String contactPhotoThumbnailUri) {
        this.mContactPhotoThumbnailUri = contactPhotoThumbnailUri;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Parcel layout: number, id as a long (-1 when null), name, phone type as an int, custom
        // type, thumbnail URI; each null string is written as a marker text.
        ParcelableUtil.writeStringToParcel(out, mContactPhoneNumber);
        ParcelableUtil.writeLongIdToParcel(out, mContactId);
        ParcelableUtil.writeStringToParcel(out, mContactName);
        ParcelableUtil.writePositiveIntegerToParcel(out, mContactPhoneType);
        ParcelableUtil.writeStringToParcel(out, mContactPhoneCustomType);
        ParcelableUtil
                .writeStringToParcel(out, mContactPhotoThumbnailUri);
    }

    /*************************************************************************************************
     * PARCELABLE
     ************************************************************************************************/

    public static final Parcelable.Creator<PhoneContact> CREATOR = new Parcelable.Creator<PhoneContact>() {

        // The framework calls this to rebuild an instance from a parcel; it delegates to the
        // private constructor below.
        public PhoneContact createFromParcel(Parcel in) {
            return new PhoneContact(in);
        }

        public PhoneContact[] newArray(int size) {
            return new PhoneContact[size];
        }
    };

    /**
     * A marker string read back becomes null again, and so does an id of -1.
     */
    private PhoneContact(Parcel in) {
        mContactPhoneNumber = ParcelableUtil.readStringFromParcel(in);
        mContactId = ParcelableUtil.readLongIdFromParcel(in);
        mContactName = ParcelableUtil.readStringFromParcel(in);
        mContactPhoneType = ParcelableUtil.readPositiveIntegerFromParcel(in);
        mContactPhoneCustomType = ParcelableUtil.readStringFromParcel(in);
        mContactPhotoThumbnailUri = ParcelableUtil.readStringFromParcel(in);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        PhoneContact that = (PhoneContact) o;

        // True when both numbers are null or both are equal strings; name, id and the other fields
        // are ignored, so two rows with "555" and different names are equal.
        return !(mContactPhoneNumber != null ? !mContactPhoneNumber
                .equals(that.mContactPhoneNumber) : that.mContactPhoneNumber != null);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: only the number contributes, and a null number hashes to 0.
        return mContactPhoneNumber != null ? mContactPhoneNumber.hashCode()
                : 0;
    }
}
