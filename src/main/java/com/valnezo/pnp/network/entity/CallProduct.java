/*
 * Describes one call product entry as it arrives in the object that CallList.Deserializer reads:
 * category, numeric and display prices, several identifiers, an I18nEntries object and a rank.
 * Some fields read snake_case JSON keys through @SerializedName, and the rest map by field name.
 * As a Parcelable, its writeToParcel and private constructor share one field order. As a
 * Comparable, sorting a list of products orders them by ascending rank.
 */
package com.valnezo.pnp.network.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnezo.pnp.util.ParcelableUtil;

public class CallProduct implements Parcelable, Comparable<CallProduct> {

    /**
     * These are known values of the raw status string. getStatus returns the stored text
     * unchanged, so it can be compared to these constants with equals, and unlike Call no mapping
     * to integer codes happens here.
     */
    public static final String STATUS_PURCHASABLE = "purchasable";
    public static final String STATUS_UNLIMITED = "unlimited";
    public static final String STATUS_FREE = "free";

    @Expose
    private String category;

    /**
     * Numeric price as parsed. priceToDisplay is held separately as text, and nothing here derives
     * one from the other.
     */
    @Expose
    private Double price;

    @Expose
    private String symbol;

    /**
     * The annotation value, not the Java field name, decides which JSON key is read, so editing it
     * changes parsing while renaming the field does not.
     */
    @SerializedName("image_perso")
    @Expose
    private String imagePerso;

    @SerializedName("ggplay_id")
    @Expose
    private String ggplayId;

    @Expose
    private String status;

    @SerializedName("itune_id")
    @Expose
    private String ituneId;

    @SerializedName("price_to_display")
    @Expose
    private String priceToDisplay;

    @Expose
    private String itemCode;

    @Expose
    private String currency;

    @SerializedName("first_to_personalize_item_id")
    @Expose
    private String firstToPersonalizeItemId;

    @Expose
    private I18nEntries i18nEntries;

    /**
     * This is the sort key for compareTo, so it must be non-null on every product that is sorted.
     */
    @Expose
    private Integer rank;

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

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

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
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

    public String getFirstToPersonalizeItemId() {
        return firstToPersonalizeItemId;
    }

    public void setFirstToPersonalizeItemId(String firstToPersonalizeItemId) {
        this.firstToPersonalizeItemId = firstToPersonalizeItemId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the private Parcel constructor reads back one for
     * one. price and rank go through the positive-number helpers and must be read back with the
     * matching ones.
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
        // Written between firstToPersonalizeItemId and rank; the reader passes I18nEntries.class
        // to rebuild it at the same position.
        ParcelableUtil.writeParcelableToParcel(out, i18nEntries);
        ParcelableUtil.writePositiveIntegerToParcel(out, rank);
    }

    /**
     * Mirrors writeToParcel field by field, so any change to the order on one side must be made on
     * the other.
     */
    private CallProduct(Parcel in) {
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
     * Android finds this field by name to rebuild CallProduct objects from a parcel.
     */
    public static final Creator<CallProduct> CREATOR = new Creator<CallProduct>() {

        @Override
        public CallProduct createFromParcel(Parcel in) {
            return new CallProduct(in);
        }

        @Override
        public CallProduct[] newArray(int size) {
            return new CallProduct[size];
        }
    };

    /**
     * Orders by ascending rank through Integer.compareTo. For example, ranks 3 and 1 give a
     * positive result, so the rank 1 product sorts first, and products with equal rank compare as
     * 0. Both ranks must be non-null, because Integer.compareTo throws NullPointerException on a
     * null on either side.
     */
    @Override
    public int compareTo(CallProduct another) {
        return rank.compareTo(another.getRank());
    }
}
