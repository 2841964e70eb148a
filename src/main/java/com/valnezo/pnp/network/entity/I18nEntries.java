/*
 * Holds the localized texts and media URLs that go with a video product (a title, a button label,
 * three descriptions, a promo text, and a video and an image URL), all kept as strings. Gson fills
 * the fields from JSON. The class also implements Android's Parcelable, so it can be flattened
 * into a Parcel and rebuilt from one. In that path, writeToParcel and the private Parcel
 * constructor must handle the eight fields in exactly the same order, because a Parcel carries
 * values by position, not by name.
 */
package com.valnezo.pnp.network.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.valnezo.pnp.util.ParcelableUtil;

public class I18nEntries implements Parcelable {

    @Expose
    private String mobileTitle;

    @Expose
    private String mobileButton;

    @Expose
    private String mobileDescription1;

    @Expose
    private String promoVideoUrl;

    @Expose
    private String mobilePromoText;

    @Expose
    private String mobileDescription2;

    @Expose
    private String mobileDescription3;

    @Expose
    private String mobileImageUrl;

    /**
     * @return The mobileTitle
     */
    public String getMobileTitle() {
        return mobileTitle;
    }

    /**
     * @param mobileTitle The mobileTitle
     */
    public void setMobileTitle(String mobileTitle) {
        this.mobileTitle = mobileTitle;
    }

    /**
     * @return The mobileButton
     */
    public String getMobileButton() {
        return mobileButton;
    }

    /**
     * @param mobileButton The mobileButton
     */
    public void setMobileButton(String mobileButton) {
        this.mobileButton = mobileButton;
    }

    /**
     * @return The mobileDescription1
     */
    public String getMobileDescription1() {
        return mobileDescription1;
    }

    /**
     * @param mobileDescription1 The mobileDescription1
     */
    public void setMobileDescription1(String mobileDescription1) {
        this.mobileDescription1 = mobileDescription1;
    }

    /**
     * @return The promoVideoUrl
     */
    public String getPromoVideoUrl() {
        return promoVideoUrl;
    }

    /**
     * @param promoVideoUrl The promoVideoUrl
     */
    public void setPromoVideoUrl(String promoVideoUrl) {
        this.promoVideoUrl = promoVideoUrl;
    }

    /**
     * @return The mobilePromoText
     */
    public String getMobilePromoText() {
        return mobilePromoText;
    }

    /**
     * @param mobilePromoText The mobilePromoText
     */
    public void setMobilePromoText(String mobilePromoText) {
        this.mobilePromoText = mobilePromoText;
    }

    /**
     * @return The mobileDescription2
     */
    public String getMobileDescription2() {
        return mobileDescription2;
    }

    /**
     * @param mobileDescription2 The mobileDescription2
     */
    public void setMobileDescription2(String mobileDescription2) {
        this.mobileDescription2 = mobileDescription2;
    }

    /**
     * @return The mobileDescription3
     */
    public String getMobileDescription3() {
        return mobileDescription3;
    }

    /**
     * @param mobileDescription3 The mobileDescription3
     */
    public void setMobileDescription3(String mobileDescription3) {
        this.mobileDescription3 = mobileDescription3;
    }

    /**
     * @return The mobileImageUrl
     */
    public String getMobileImageUrl() {
        return mobileImageUrl;
    }

    /**
     * @param mobileImageUrl The mobileImageUrl
     */
    public void setMobileImageUrl(String mobileImageUrl) {
        this.mobileImageUrl = mobileImageUrl;
    }


    /**
     * Returns 0 because only strings are written, so no file descriptors or other special objects
     * travel in the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order: title, button, description1, video URL, promo text,
     * description2, description3 and image URL. The constructor below reads them back in the same
     * sequence, so any field added, removed or reordered here must change there too.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelableUtil.writeStringToParcel(out, mobileTitle);
        ParcelableUtil.writeStringToParcel(out, mobileButton);
        ParcelableUtil.writeStringToParcel(out, mobileDescription1);
        ParcelableUtil.writeStringToParcel(out, promoVideoUrl);
        ParcelableUtil.writeStringToParcel(out, mobilePromoText);
        ParcelableUtil.writeStringToParcel(out, mobileDescription2);
        ParcelableUtil.writeStringToParcel(out, mobileDescription3);
        ParcelableUtil.writeStringToParcel(out, mobileImageUrl);
    }

    /**
     * Android finds this factory by the exact name CREATOR through reflection when it unparcels an
     * I18nEntries, including one nested inside a VideoProduct. It must stay public, static and
     * final.
     */
    public static final Parcelable.Creator<I18nEntries> CREATOR
            = new Parcelable.Creator<I18nEntries>() {
        public I18nEntries createFromParcel(Parcel in) {
            return new I18nEntries(in);
        }

        public I18nEntries[] newArray(int size) {
            // Only allocates an array of the requested size with every slot null, as Parcel does
            // when it reads a typed array.
            return new I18nEntries[size];
        }
    };

    /**
     * This constructor is private, so outside code reaches it only through CREATOR. It must read
     * the eight values in the same order writeToParcel wrote them; reading them in another order
     * would silently put each string into the wrong field.
     */
    private I18nEntries(Parcel in) {
        mobileTitle = ParcelableUtil.readStringFromParcel(in);
        mobileButton = ParcelableUtil.readStringFromParcel(in);
        mobileDescription1 = ParcelableUtil.readStringFromParcel(in);
        promoVideoUrl = ParcelableUtil.readStringFromParcel(in);
        mobilePromoText = ParcelableUtil.readStringFromParcel(in);
        mobileDescription2 = ParcelableUtil.readStringFromParcel(in);
        mobileDescription3 = ParcelableUtil.readStringFromParcel(in);
        mobileImageUrl = ParcelableUtil.readStringFromParcel(in);
    }
}
