/*
 * Models one call record that is parsed from JSON and passed between Android components as a
 * Parcelable. newInstanceFromJson builds it with Gson. The status is stored as the raw server text
 * and turned into one of the CALL_STATE_ integer codes only when getStatus reads it. writeToParcel
 * and the private Parcel constructor move all seventeen fields in one fixed order, including the
 * nested VideoData.
 */
package com.valnezo.pnp.network.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valnezo.pnp.util.ParcelableUtil;

import org.json.JSONObject;

public class Call implements Parcelable {

    /**
     * These are the codes getStatus returns, and each matches the status string of the same name
     * without the CALL_STATE_ prefix. For example, "MP3_FAILED" gives 3 and "STATUS_MP3_OK" gives
     * 2.
     */
    public static final int CALL_STATE_TO_PERSONALIZE = 0;
    public static final int CALL_STATE_VALIDATED = 1;
    public static final int CALL_STATE_STATUS_MP3_OK = 2;
    public static final int CALL_STATE_MP3_FAILED = 3;

    /**
     * Codes 4 to 13 continue the same sequence without gaps, so every code from 0 to 13 is
     * distinct.
     */
    public static final int CALL_STATE_RINGING = 4;
    public static final int CALL_STATE_BUSY = 5;
    public static final int CALL_STATE_NOANSWER = 6;
    public static final int CALL_STATE_FAILURE = 7;
    public static final int CALL_STATE_ANSWERED = 8;
    public static final int CALL_STATE_STARTED = 9;
    public static final int CALL_STATE_TIMEOUT = 10;
    public static final int CALL_STATE_HANGUP = 11;
    public static final int CALL_STATE_COMPLETE = 12;
    public static final int CALL_STATE_BEGIN = 13;

    /**
     * Tag for Log.e output, taken from the fully qualified class name.
     */
    private static final String LOG_TAG = Call.class.getName();

    public static Call newInstanceFromJson(JSONObject json) {
        Gson gson;
        GsonBuilder builder = new GsonBuilder();
        gson = builder.create();

        Call call = null;
        try {
            call = gson.fromJson(json.toString(), Call.class);
        } catch (JsonSyntaxException e) {
            Log.e(LOG_TAG, "Error parsing video JSON: " + e.getMessage());
        }

        return call;
    }

    /**
     * All fields use wrapper types, so a key absent from the JSON leaves null rather than 0 or
     * false.
     */
    @Expose
    private Integer id;

    @Expose
    private Boolean hasBeenViewed;

    @Expose
    private Boolean watchable;

    @Expose
    private String culture;

    @Expose
    private String category;

    @Expose
    private String createdAt;

    @Expose
    private String itemCode;

    @Expose
    private Integer userId;

    @Expose
    private String status;

    @Expose
    private String updatedAt;

    /**
     * Gson builds this nested object from the data key, and it is parcelled between updatedAt and
     * title.
     */
    @Expose
    private VideoData data;
    
    @Expose
    private String title;
    
    /**
     * Both attempt counters go through the positive-integer helper pair, a different pair from the
     * one used for id and userId, and the write and read sides must stay matched.
     */
    @Expose
    private Integer callAllowedNbAttempts;

    @Expose
    private Integer callNbAttempts;
    
    @Expose
    private String firstName;

    @Expose
    private String scenario;

    /**
     * Filled from the JSON key image_perso rather than from the field name.
     */
    @SerializedName("image_perso")
    @Expose
    private String imagePerso;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getHasBeenViewed() {
        return hasBeenViewed;
    }

    public void setHasBeenViewed(Boolean hasBeenViewed) {
        this.hasBeenViewed = hasBeenViewed;
    }

    public Boolean getWatchable() {
        return watchable;
    }

    public void setWatchable(Boolean watchable) {
        this.watchable = watchable;
    }

    public String getCulture() {
        return culture;
    }

    public void setCulture(String culture) {
        this.culture = culture;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Converts the stored status text into a CALL_STATE_ code by exact, case-sensitive comparison:
     * "BUSY" gives 5, while "busy" matches nothing and falls through to 0. status must be set
     * before this is called, since equals is invoked on it directly.
     */
    public Integer getStatus() {
        if (status.equals("TO_PERSONALIZE")) {
            return CALL_STATE_TO_PERSONALIZE;
        }
        else if (status.equals("VALIDATED")) {
            return CALL_STATE_VALIDATED;
        }
        else if (status.equals("STATUS_MP3_OK")) {
            return CALL_STATE_STATUS_MP3_OK;
        }
        else if (status.equals("MP3_FAILED")) {
            return CALL_STATE_MP3_FAILED;
        }

        else if (status.equals("RINGING")) {
            return CALL_STATE_RINGING;
        }
        else if (status.equals("BUSY")) {
            return CALL_STATE_BUSY;
        }
        else if (status.equals("NOANSWER")) {
            return CALL_STATE_NOANSWER;
        }
        else if (status.equals("FAILURE")) {
            return CALL_STATE_FAILURE;
        }
        else if (status.equals("ANSWERED")) {
            return CALL_STATE_ANSWERED;
        }
        else if (status.equals("STARTED")) {
            return CALL_STATE_STARTED;
        }
        else if (status.equals("TIMEOUT")) {
            return CALL_STATE_TIMEOUT;
        }
        else if (status.equals("HANGUP")) {
            return CALL_STATE_HANGUP;
        }

        else if (status.equals("COMPLETE")) {
            return CALL_STATE_COMPLETE;
        }
        else if (status.equals("BEGIN")) {
            return CALL_STATE_BEGIN;
        }

        // Any unrecognised text ends up as CALL_STATE_TO_PERSONALIZE. A return of 0 therefore
        // cannot tell a real TO_PERSONALIZE status from unknown text, although the raw text still
        // survives in the field and in the parcel.
        return CALL_STATE_TO_PERSONALIZE;
    }

    /**
     * Takes the raw server text, not a CALL_STATE_ code; getStatus converts it on every read.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public VideoData getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getCallAllowedNbAttempts() {
        return callAllowedNbAttempts;
    }

    public void setCallAllowedNbAttempts(Integer callAllowedNbAttempts) {
        this.callAllowedNbAttempts = callAllowedNbAttempts;
    }

    public Integer getCallNbAttempts() {
        return callNbAttempts;
    }

    public void setCallNbAttempts(Integer callNbAttempts) {
        this.callNbAttempts = callNbAttempts;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getScenario() {
        return scenario;
    }

    public void setScenario(String scenario) {
        this.scenario = scenario;
    }

    public void setData(VideoData data) {
        this.data = data;
    }

    public String getImagePerso() {
        return imagePerso;
    }

    public void setImagePerso(String imagePerso) {
        this.imagePerso = imagePerso;
    }

    /**
     * Returns 0, meaning the parcelled contents declare no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the private Parcel constructor reads back one for
     * one. Adding, removing or reordering a field here without the same change there shifts every
     * later value. flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelableUtil.writeIdToParcel(out, id);
        ParcelableUtil.writeBooleanToParcel(out, hasBeenViewed);
        ParcelableUtil.writeBooleanToParcel(out, watchable);
        ParcelableUtil.writeStringToParcel(out, culture);
        ParcelableUtil.writeStringToParcel(out, category);
        ParcelableUtil.writeStringToParcel(out, createdAt);
        ParcelableUtil.writeStringToParcel(out, itemCode);
        ParcelableUtil.writeIdToParcel(out, userId);
        ParcelableUtil.writeStringToParcel(out, status);
        ParcelableUtil.writeStringToParcel(out, updatedAt);
        // The reading side passes VideoData.class to readParcelableFromParcel to rebuild this
        // value at the same position.
        ParcelableUtil.writeParcelableToParcel(out, data);
        ParcelableUtil.writeStringToParcel(out, title);
        ParcelableUtil.writePositiveIntegerToParcel(out, callAllowedNbAttempts);
        ParcelableUtil.writePositiveIntegerToParcel(out, callNbAttempts);
        ParcelableUtil.writeStringToParcel(out, firstName);
        ParcelableUtil.writeStringToParcel(out, scenario);
        ParcelableUtil.writeStringToParcel(out, imagePerso);
    }

    /**
     * Rebuilds a Call by reading each field in exactly the order writeToParcel wrote it. Being
     * private, it is reached only through CREATOR.
     */
    private Call(Parcel in) {
        id = ParcelableUtil.readIdFromParcel(in);
        hasBeenViewed = ParcelableUtil.readBooleanFromParcel(in);
        watchable = ParcelableUtil.readBooleanFromParcel(in);
        culture = ParcelableUtil.readStringFromParcel(in);
        category = ParcelableUtil.readStringFromParcel(in);
        createdAt = ParcelableUtil.readStringFromParcel(in);
        itemCode = ParcelableUtil.readStringFromParcel(in);
        userId = ParcelableUtil.readIdFromParcel(in);
        status = ParcelableUtil.readStringFromParcel(in);
        updatedAt = ParcelableUtil.readStringFromParcel(in);
        data = ParcelableUtil.readParcelableFromParcel(in, VideoData.class);
        title = ParcelableUtil.readStringFromParcel(in);
        callAllowedNbAttempts = ParcelableUtil.readPositiveIntegerFromParcel(in);
        callNbAttempts = ParcelableUtil.readPositiveIntegerFromParcel(in);
        firstName = ParcelableUtil.readStringFromParcel(in);
        scenario = ParcelableUtil.readStringFromParcel(in);
        imagePerso = ParcelableUtil.readStringFromParcel(in);
    }

    /**
     * Android looks up this static field by name to unmarshal a Call. createFromParcel delegates
     * to the private constructor, and newArray allocates an array of null slots.
     */
    public static final Creator<Call> CREATOR = new Creator<Call>() {
        @Override
        public Call createFromParcel(Parcel in) {
            return new Call(in);
        }

        @Override
        public Call[] newArray(int size) {
            return new Call[size];
        }
    };

}
