/*
 * Models one entry of a call history list, parsed from JSON with Gson and passed between Android
 * components as a Parcelable. Its status is kept as server text, and getStatus translates it into
 * the integer codes declared on Call, so both classes report states with the same values.
 * writeToParcel and the private Parcel constructor move all six string fields in the same order.
 */
package com.valnezo.pnp.network.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.valnezo.pnp.util.ParcelableUtil;

import org.json.JSONObject;

public class CallHistory implements Parcelable {

    private static final String LOG_TAG = CallHistory.class.getName();

    /**
     * Follows the same parse path as Call.newInstanceFromJson. A default Gson maps JSON keys onto
     * field names, a JsonSyntaxException is logged and null is returned, and a null json lets a
     * NullPointerException escape.
     */
    public static CallHistory newInstanceFromJson(JSONObject json) {
        Gson gson;
        GsonBuilder builder = new GsonBuilder();
        gson = builder.create();

        CallHistory callHistory = null;
        try {
            callHistory = gson.fromJson(json.toString(), CallHistory.class);
        } catch (JsonSyntaxException e) {
            Log.e(LOG_TAG, "Error parsing video JSON: " + e.getMessage());
        }

        return callHistory;
    }

    @Expose
    private String date;

    @Expose
    private String number;

    @Expose
    private String country;

    @Expose
    private String status;

    @Expose
    private String scenario;

    /**
     * Bound to the JSON key firstname in lower case, while Call's firstName field reads the key
     * firstName.
     */
    @Expose
    private String firstname;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Repeats Call.getStatus: exact, case-sensitive matching, so "TIMEOUT" gives 10 and unknown
     * text falls back to Call.CALL_STATE_TO_PERSONALIZE, which is 0. Any change to the status
     * strings or codes has to be made in both classes. status must be set first, since equals is
     * called on it directly.
     */
    public Integer getStatus() {
        if (status.equals("TO_PERSONALIZE")) {
            return Call.CALL_STATE_TO_PERSONALIZE;
        }
        else if (status.equals("VALIDATED")) {
            return Call.CALL_STATE_VALIDATED;
        }
        else if (status.equals("STATUS_MP3_OK")) {
            return Call.CALL_STATE_STATUS_MP3_OK;
        }
        else if (status.equals("MP3_FAILED")) {
            return Call.CALL_STATE_MP3_FAILED;
        }

        else if (status.equals("RINGING")) {
            return Call.CALL_STATE_RINGING;
        }
        else if (status.equals("BUSY")) {
            return Call.CALL_STATE_BUSY;
        }
        else if (status.equals("NOANSWER")) {
            return Call.CALL_STATE_NOANSWER;
        }
        else if (status.equals("FAILURE")) {
            return Call.CALL_STATE_FAILURE;
        }
        else if (status.equals("ANSWERED")) {
            return Call.CALL_STATE_ANSWERED;
        }
        else if (status.equals("STARTED")) {
            return Call.CALL_STATE_STARTED;
        }
        else if (status.equals("TIMEOUT")) {
            return Call.CALL_STATE_TIMEOUT;
        }
        else if (status.equals("HANGUP")) {
            return Call.CALL_STATE_HANGUP;
        }

        else if (status.equals("COMPLETE")) {
            return Call.CALL_STATE_COMPLETE;
        }
        else if (status.equals("BEGIN")) {
            return Call.CALL_STATE_BEGIN;
        }

        return Call.CALL_STATE_TO_PERSONALIZE;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getScenario() {
        return scenario;
    }

    public void setScenario(String scenario) {
        this.scenario = scenario;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All six fields are written as strings in declaration order, and the private constructor
     * matches them one for one. The parcel carries the raw status text, not its code.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelableUtil.writeStringToParcel(out, date);
        ParcelableUtil.writeStringToParcel(out, number);
        ParcelableUtil.writeStringToParcel(out, country);
        ParcelableUtil.writeStringToParcel(out, status);
        ParcelableUtil.writeStringToParcel(out, scenario);
        ParcelableUtil.writeStringToParcel(out, firstname);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; reordering either side misaligns
     * every later field.
     */
    private CallHistory(Parcel in) {
        date = ParcelableUtil.readStringFromParcel(in);
        number = ParcelableUtil.readStringFromParcel(in);
        country = ParcelableUtil.readStringFromParcel(in);
        status = ParcelableUtil.readStringFromParcel(in);
        scenario = ParcelableUtil.readStringFromParcel(in);
        firstname = ParcelableUtil.readStringFromParcel(in);
    }

    /**
     * Android finds this field by name to rebuild CallHistory objects from a parcel.
     */
    public static final Creator<CallHistory> CREATOR = new Creator<CallHistory>() {
        @Override
        public CallHistory createFromParcel(Parcel in) {
            return new CallHistory(in);
        }

        @Override
        public CallHistory[] newArray(int size) {
            return new CallHistory[size];
        }
    };
}
