/*
 * Describes one purchasable video product: its category, a numeric price and its display text, a
 * currency and symbol, store ids, a status, a rank and a nested I18nEntries with its texts. Gson
 * fills it from JSON, usually through VideoList's deserializer. It is Parcelable, so writeToParcel
 * and the private constructor must handle its thirteen fields in one shared order. compareTo
 * orders products by rank, so a sorted list puts the lowest rank first.
 */
package com.valnezo.pnp.network.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnezo.pnp.util.ParcelableUtil;

public class VideoProduct implements Parcelable, Comparable<VideoProduct> {

    /**
     * These are the known status values. getStatus falls back to STATUS_ERROR when nothing usable
     * was received.
     */
    public static final String STATUS_PURCHASABLE = "purchasable";
    public static final String STATUS_FREE = "free";
    public static final String STATUS_BLOCKED = "blocked";
    public static final String STATUS_UNLIMITED = "unlimited";
    public static final String STATUS_ERROR = "error";

    @Expose
    private String category;

    /**
     * Boxed so that a missing price stays null. It is parcelled with the positive-double helpers
     * rather than as a plain double.
     */
    @Expose
    private Double price;

    @Expose
    private String symbol;

    @Expose
    @SerializedName("image_perso")
    private String imagePerso;

    @Expose
    @SerializedName("ggplay_id")
    private String ggplayId;

    @Expose
    private String status;

    @Expose
    @SerializedName("itune_id")
    private String ituneId;

    @Expose
    private I18nEntries i18nEntries;

    @Expose
    @SerializedName("price_to_display")
    private String priceToDisplay;

    @Expose
    private String itemCode;

    @Expose
    private String currency;

    @Expose
    @SerializedName("first_to_personalize_item_id")
    private String firstToPersonalizeItemId;

    /**
     * This is the sort key used by compareTo. It is a boxed Integer and stays null when the JSON
     * omits it.
     */
    @Expose
    private Integer rank;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getImagePerso() {
        return imagePerso;
    }

    public void setImagePerso(String imagePerso) {
        this.imagePerso = imagePerso;
    }

    public String getGgplayId() {
        return ggplayId;
    }

    public void setGgplayId(String ggplayId) {
        this.ggplayId = ggplayId;
    }

    /**
     * Returns STATUS_ERROR for both a null and an empty status. For example, "" gives "error",
     * while "free" comes back unchanged. The stored field itself is never replaced.
     */
    public String getStatus() {
        return !TextUtils.isEmpty(status) ? status : STATUS_ERROR;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getItuneId() {
        return ituneId;
    }

    public void setItuneId(String ituneId) {
        this.ituneId = ituneId;
    }

    public I18nEntries getI18nEntries() {
        return i18nEntries;
    }

    public void setI18nEntries(I18nEntries i18nEntries) {
        this.i18nEntries = i18nEntries;
    }

    public String getPriceToDisplay() {
        return priceToDisplay;
    }

    public void setPriceToDisplay(String priceToDisplay) {
        this.priceToDisplay = priceToDisplay;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getFirstToPersonalizeItemId() {
        return firstToPersonalizeItemId;
    }

    public void setFirstToPersonalizeItemId(String firstToPersonalizeItemId) {
        this.firstToPersonalizeItemId = firstToPersonalizeItemId;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The raw status field is written, not getStatus, so a null or empty status survives the round
     * trip. After unparcelling, getStatus maps it to "error" again.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelableUtil.writeStringToParcel(out, category);
        ParcelableUtil.writePositiveDoubleToParcel(out, price);
        ParcelableUtil.writeStringToParcel(out, symbol);
        ParcelableUtil.writeStringToParcel(out, imagePerso);
        ParcelableUtil.writeStringToParcel(out, ggplayId);
        ParcelableUtil.writeStringToParcel(out, status);
        ParcelableUtil.writeStringToParcel(out, ituneId);
        ParcelableUtil.writeStringToParcel(out, priceToDisplay);
        ParcelableUtil.writeStringToParcel(out, itemCode);
        ParcelableUtil.writeStringToParcel(out, currency);
        ParcelableUtil.writeStringToParcel(out, firstToPersonalizeItemId);
        // The nested I18nEntries is written near the end, after firstToPersonalizeItemId and
        // before rank, which is not its declaration position. The constructor reads it at that
        // same point.
        ParcelableUtil.writeParcelableToParcel(out, i18nEntries);
        ParcelableUtil.writePositiveIntegerToParcel(out, rank);
    }

    public static final Parcelable.Creator<VideoProduct> CREATOR
            = new Parcelable.Creator<VideoProduct>() {
        public VideoProduct createFromParcel(Parcel in) {
            return new VideoProduct(in);
        }

        public VideoProduct[] newArray(int size) {
            return new VideoProduct[size];
        }
    };

    /**
     * Mirrors writeToParcel step by step. Every read takes the next value in the stream, so this
     * order must keep matching the write order.
     */
    private VideoProduct(Parcel in) {
        category = ParcelableUtil.readStringFromParcel(in);
        price = ParcelableUtil.readPositiveDoubleFromParcel(in);
        symbol = ParcelableUtil.readStringFromParcel(in);
        imagePerso = ParcelableUtil.readStringFromParcel(in);
        ggplayId = ParcelableUtil.readStringFromParcel(in);
        status = ParcelableUtil.readStringFromParcel(in);
        ituneId = ParcelableUtil.readStringFromParcel(in);
        priceToDisplay = ParcelableUtil.readStringFromParcel(in);
        itemCode = ParcelableUtil.readStringFromParcel(in);
        currency = ParcelableUtil.readStringFromParcel(in);
        firstToPersonalizeItemId = ParcelableUtil.readStringFromParcel(in);
        i18nEntries = ParcelableUtil.readParcelableFromParcel(in, I18nEntries.class);
        rank = ParcelableUtil.readPositiveIntegerFromParcel(in);
    }

    /**
     * Sorts by ascending rank, so ranks 1, 3 and 2 sort as 1, 2, 3. Two equal ranks compare as 0.
     * If either rank is null, unboxing throws NullPointerException.
     */
    @Override
    public int compareTo(VideoProduct another) {
        return rank.compareTo(another.getRank());
    }
}
