/*
 * Carries the personalization details attached to a Video: first-name strings and an id, gender,
 * age, a picture, country, occupation, two deed texts, relationship and a birthday opt-in flag.
 * Gson fills it as the data member of a Video. It is Parcelable so that it can travel nested
 * inside a parcelled Video. The Parcel format is positional, so writeToParcel and the private
 * constructor must keep the same twelve-field order, which follows declaration order rather than
 * the order of the getters.
 */
package com.valnezo.pnp.network.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.valnezo.pnp.util.ParcelableUtil;

public class VideoData implements Parcelable {

    @Expose
    private String toFirstName;

    @Expose
    private String toFirstNameA;

    @Expose
    private String toFirstNameId;

    @Expose
    private String gender;

    /**
     * Age is kept as text, so Gson accepts it only when the JSON gives a string or something Gson
     * can read as one. No numeric check is done here.
     */
    @Expose
    private String age;

    @Expose
    private String pictureMain;

    @Expose
    private String country;

    @Expose
    private String occupation;

    @Expose
    private String deed1;

    @Expose
    private String deed;

    @Expose
    private String relationship;

    /**
     * This is the only non-string field. As a boxed Boolean, it stays null when the key is absent,
     * and it goes through the Boolean Parcel helper rather than the String one.
     */
    @Expose
    private Boolean birthdayOptIn;

    /**
     * @return The toFirstName
     */
    public String getToFirstName() {
        return toFirstName;
    }

    /**
     * @param toFirstName The to first name
     */
    public void setToFirstName(String toFirstName) {
        this.toFirstName = toFirstName;
    }

    /**
     * @return The toFirstNameId
     */
    public String getToFirstNameId() {
        return toFirstNameId;
    }

    /**
     * @param toFirstNameId The to first name id
     */
    public void setToFirstNameId(String toFirstNameId) {
        this.toFirstNameId = toFirstNameId;
    }

    /**
     * @return The gender
     */
    public String getGender() {
        return gender;
    }

    /**
     * @param gender The gender
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * @return The age
     */
    public String getAge() {
        return age;
    }

    /**
     * @param age The age
     */
    public void setAge(String age) {
        this.age = age;
    }

    /**
     * @return The pictureMain
     */
    public String getPictureMain() {
        return pictureMain;
    }

    /**
     * @param pictureMain The picture main
     */
    public void setPictureMain(String pictureMain) {
        this.pictureMain = pictureMain;
    }

    /**
     * @return The country
     */
    public String getCountry() {
        return country;
    }

    /**
     * @param country The country
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * @return The occupation
     */
    public String getOccupation() {
        return occupation;
    }

    /**
     * @param occupation The occupation
     */
    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    /**
     * @return The deed1
     */
    public String getDeed1() {
        return deed1;
    }

    /**
     * @param deed1 The deed1
     */
    public void setDeed1(String deed1) {
        this.deed1 = deed1;
    }

    /**
     * @return The deed
     */
    public String getDeed() {
        return deed;
    }

    /**
     * @param deed The deed
     */
    public void setDeed(String deed) {
        this.deed = deed;
    }

    /**
     * @return The relationship
     */
    public String getRelationship() {
        return relationship;
    }

    /**
     * @param relationship The relationship
     */
    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    /**
     * @return The birthdayOptIn
     */
    public Boolean getBirthdayOptIn() {
        return birthdayOptIn;
    }

    /**
     * @param birthdayOptIn The birthday opt in
     */
    public void setBirthdayOptIn(Boolean birthdayOptIn) {
        this.birthdayOptIn = birthdayOptIn;
    }

    /**
     * @return The toFirstNameA
     */
    public String getToFirstNameA() {
        return toFirstNameA;
    }

    /**
     * @param toFirstNameA The to first name a
     */
    public void setToFirstNameA(String toFirstNameA) {
        this.toFirstNameA = toFirstNameA;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the eleven strings first, then the Boolean. toFirstNameA goes second, right after
     * toFirstName, even though its getter and setter sit at the end of the class.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelableUtil.writeStringToParcel(out, toFirstName);
        ParcelableUtil.writeStringToParcel(out, toFirstNameA);
        ParcelableUtil.writeStringToParcel(out, toFirstNameId);
        ParcelableUtil.writeStringToParcel(out, gender);
        ParcelableUtil.writeStringToParcel(out, age);
        ParcelableUtil.writeStringToParcel(out, pictureMain);
        ParcelableUtil.writeStringToParcel(out, country);
        ParcelableUtil.writeStringToParcel(out, occupation);
        ParcelableUtil.writeStringToParcel(out, deed1);
        ParcelableUtil.writeStringToParcel(out, deed);
        ParcelableUtil.writeStringToParcel(out, relationship);
        // The Boolean goes last, so the constructor also reads it last. Moving it would shift
        // every value after it.
        ParcelableUtil.writeBooleanToParcel(out, birthdayOptIn);
    }

    /**
     * Video's Parcel constructor depends on this factory when it rebuilds its nested data field by
     * class, and Android also looks it up by the name CREATOR.
     */
    public static final Parcelable.Creator<VideoData> CREATOR
            = new Parcelable.Creator<VideoData>() {
        public VideoData createFromParcel(Parcel in) {
            return new VideoData(in);
        }

        public VideoData[] newArray(int size) {
            return new VideoData[size];
        }
    };

    /**
     * Reads each value in the same order writeToParcel wrote it. A mismatch would not fail loudly
     * and would just put strings into the wrong fields.
     */
    private VideoData(Parcel in) {
        toFirstName = ParcelableUtil.readStringFromParcel(in);
        toFirstNameA = ParcelableUtil.readStringFromParcel(in);
        toFirstNameId = ParcelableUtil.readStringFromParcel(in);
        gender = ParcelableUtil.readStringFromParcel(in);
        age = ParcelableUtil.readStringFromParcel(in);
        pictureMain = ParcelableUtil.readStringFromParcel(in);
        country = ParcelableUtil.readStringFromParcel(in);
        occupation = ParcelableUtil.readStringFromParcel(in);
        deed1 = ParcelableUtil.readStringFromParcel(in);
        deed = ParcelableUtil.readStringFromParcel(in);
        relationship = ParcelableUtil.readStringFromParcel(in);
        // The Boolean is read last, matching its final position in writeToParcel.
        birthdayOptIn = ParcelableUtil.readBooleanFromParcel(in);
    }

}
