/*
 * Models one video record as the server returns it: ids, flags, a status string, several URLs,
 * timestamps and a nested VideoData block. newInstanceFromJson turns a JSONObject into a Video by
 * passing its text through Gson, and gives back null when the syntax is bad. The class also
 * implements Android's Parcelable. writeToParcel and the private Parcel constructor walk the same
 * seventeen fields in the same order, and the nested VideoData rides inside that stream through
 * its own Parcelable code. isValidStatus checks a status string against a fixed set of state
 * names.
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

public class Video implements Parcelable {

    /**
     * Uses the fully qualified class name as the Logcat tag for parse errors.
     */
    private static final String LOG_TAG = Video.class.getName();

    /**
     * These are the status strings the server may send. isValidStatus compares against them by
     * exact, case-sensitive equality.
     */
    public static String VIDEO_STATE_TO_PERSONALIZE = "TO_PERSONALIZE";
    public static String VIDEO_STATE_VALIDATED = "VALIDATED";
    public static String VIDEO_STATE_FLATTENING_IN_PROGRESS = "FLATTENING_IN_PROGRESS";
    public static String VIDEO_STATE_READY_TO_DOWNLOAD = "READY_TO_DOWNLOAD";
    public static String VIDEO_STATE_VIEWED = "VIEWED";
    public static String VIDEO_STATE_SAVED = "SAVED";
    public static String VIDEO_STATE_ERROR = "ERROR";

    /**
     * Accepts six of the seven state names; ERROR is not among them. For example, "SAVED" gives
     * true, while "ERROR" and "saved" give false. A null argument throws NullPointerException,
     * because equals is called on the argument itself.
     */
    public static boolean isValidStatus(String videoStatus) {
        return videoStatus.equals(VIDEO_STATE_TO_PERSONALIZE)
                || videoStatus.equals(VIDEO_STATE_VALIDATED)
                || videoStatus.equals(VIDEO_STATE_FLATTENING_IN_PROGRESS)
                || videoStatus.equals(VIDEO_STATE_READY_TO_DOWNLOAD)
                || videoStatus.equals(VIDEO_STATE_VIEWED)
                || videoStatus.equals(VIDEO_STATE_SAVED);
    }

    /**
     * The boxed Integer and Boolean fields stay null when the JSON lacks the key. They pass
     * through the Parcel helpers as objects rather than primitives.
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
    private String token;

    @Expose
    @SerializedName("url_watch")
    private String urlWatch;

    @Expose
    private String status;

    @Expose
    private String updatedAt;

    @Expose
    private String url;

    @Expose
    private Boolean isDownloadActivated;

    @Expose
    private Boolean isMobileSyncEnabled;

    /**
     * Gson fills this nested object from the JSON data object. When parcelling, it is written
     * through VideoData's own writeToParcel.
     */
    @Expose
    private VideoData data;

    @Expose
    @SerializedName("image_perso")
    private String imagePerso;

    /**
     * Gives back the parsed Video, or null when Gson reports malformed JSON. Only
     * JsonSyntaxException is caught, so other runtime errors still reach the caller, and a null
     * object fails at toString with NullPointerException.
     */
    public static Video newInstanceFromJson(JSONObject object) {
        Video video;
        // A plain builder adds no options, so @Expose is not enforced here and every field whose
        // name or @SerializedName matches a key gets filled.
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();
        try {
            // The org.json object is turned back into text so that Gson can read it. Keys not
            // known to Video are ignored, and missing ones leave their fields null.
            video = gson.fromJson(object.toString(), Video.class);
        } catch (JsonSyntaxException e) {
            // Returning null instead of throwing means callers must check the result before using
            // it.
            video = null;
            Log.e(LOG_TAG, "Error parsing video JSON: " + e.getMessage());
        }
        return video;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }


    public Boolean getHasBeenViewed() {
        return hasBeenViewed;
    }

    public void setHasBeenViewed(Boolean hasBeenViewed) {
        this.hasBeenViewed = hasBeenViewed;
    }

    /**
     * @return The watchable
     */
    public Boolean getWatchable() {
        return watchable;
    }

    /**
     * @param watchable The watchable
     */
    public void setWatchable(Boolean watchable) {
        this.watchable = watchable;
    }

    /**
     * @return The culture
     */
    public String getCulture() {
        return culture;
    }

    /**
     * @param culture The culture
     */
    public void setCulture(String culture) {
        this.culture = culture;
    }

    /**
     * @return The category
     */
    public String getCategory() {
        return category;
    }

    /**
     * @param category The category
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * @return The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * @param createdAt The createdAt
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @return The itemCode
     */
    public String getItemCode() {
        return itemCode;
    }

    /**
     * @param itemCode The itemCode
     */
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    /**
     * @return The userId
     */
    public Integer getUserId() {
        return userId;
    }

    /**
     * @param userId The userId
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * @return The token
     */
    public String getToken() {
        return token;
    }

    /**
     * @param token The token
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * @return The urlWatch
     */
    public String getUrlWatch() {
        return urlWatch;
    }

    /**
     * @param urlWatch The urlWatch
     */
    public void setUrlWatch(String urlWatch) {
        this.urlWatch = urlWatch;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The updatedAt
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * @param updatedAt The updatedAt
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * @return The url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param url The url
     */
    public void setUrl(String url) {
        this.url = url;
    }


    public Boolean getIsDownloadActivated() {
        return isDownloadActivated;
    }

    public void setIsDownloadActivated(Boolean isDownloadActivated) {
        this.isDownloadActivated = isDownloadActivated;
    }

    public Boolean getIsMobileSyncEnabled() {
        return isMobileSyncEnabled;
    }

    public void setIsMobileSyncEnabled(Boolean isMobileSyncEnabled) {
        this.isMobileSyncEnabled = isMobileSyncEnabled;
    }

    /**
     * @return The data
     */
    public VideoData getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(VideoData data) {
        this.data = data;
    }

    /**
     * @return The imagePerso
     */
    public String getImagePerso() {
        return imagePerso;
    }

    /**
     * @param imagePerso The image_perso
     */
    public void setImagePerso(String imagePerso) {
        this.imagePerso = imagePerso;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sets the Parcel layout: id, two booleans, four strings, userId, five strings, two booleans,
     * then data and imagePerso. The constructor must mirror this exact order, or every later field
     * will read the wrong value.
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
        ParcelableUtil.writeStringToParcel(out, token);
        ParcelableUtil.writeStringToParcel(out, urlWatch);
        ParcelableUtil.writeStringToParcel(out, status);
        ParcelableUtil.writeStringToParcel(out, updatedAt);
        ParcelableUtil.writeStringToParcel(out, url);
        ParcelableUtil.writeBooleanToParcel(out, isDownloadActivated);
        ParcelableUtil.writeBooleanToParcel(out, isMobileSyncEnabled);

        // The nested VideoData is written in the middle of the stream, so its own layout sits
        // between isMobileSyncEnabled and imagePerso.
        ParcelableUtil.writeParcelableToParcel(out, data);
        ParcelableUtil.writeStringToParcel(out, imagePerso);
    }

    public static final Parcelable.Creator<Video> CREATOR
            = new Parcelable.Creator<Video>() {
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    /**
     * Reached only through CREATOR. Each read consumes the next value in the order writeToParcel
     * produced.
     */
    private Video(Parcel in) {
        id = ParcelableUtil.readIdFromParcel(in);
        hasBeenViewed = ParcelableUtil.readBooleanFromParcel(in);
        watchable = ParcelableUtil.readBooleanFromParcel(in);
        culture = ParcelableUtil.readStringFromParcel(in);
        category = ParcelableUtil.readStringFromParcel(in);
        createdAt = ParcelableUtil.readStringFromParcel(in);
        itemCode = ParcelableUtil.readStringFromParcel(in);
        userId = ParcelableUtil.readIdFromParcel(in);
        token = ParcelableUtil.readStringFromParcel(in);
        urlWatch = ParcelableUtil.readStringFromParcel(in);
        status = ParcelableUtil.readStringFromParcel(in);
        updatedAt = ParcelableUtil.readStringFromParcel(in);
        url = ParcelableUtil.readStringFromParcel(in);
        isDownloadActivated = ParcelableUtil.readBooleanFromParcel(in);
        isMobileSyncEnabled = ParcelableUtil.readBooleanFromParcel(in);
        // The class argument tells the helper which type to rebuild. The helper is expected to
        // return after consuming exactly what writeParcelableToParcel wrote, so that imagePerso is
        // read from the right position.
        data = ParcelableUtil.readParcelableFromParcel(in, VideoData.class);
        imagePerso = ParcelableUtil.readStringFromParcel(in);
    }
}
