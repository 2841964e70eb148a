/*
 * Turns a call history reply into a list of CallHistory objects by binding the JSON to
 * CallHistoryListResponse with Gson, and keeps the raw response as well.
 */
package com.valnezo.pnp.business.layer.event;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.valnezo.pnp.network.entity.CallHistory;
import com.valnezo.pnp.network.entity.CallHistoryListResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RequestCallHistoryEvent extends PnpEvent {

    private List<CallHistory> mCallHistoryList;

    public RequestCallHistoryEvent(JSONObject json) {
        super(json);
        final GsonBuilder builder = new GsonBuilder();
        final Gson gson = builder.create();
        // The JSONObject is turned back into text so Gson can bind it; text that does not fit the
        // response type gives an empty list rather than null, while the error constructor leaves
        // the list null.
        try {
            final CallHistoryListResponse callHistoryListResponse = gson.fromJson(json.toString(), CallHistoryListResponse.class);
            mCallHistoryList = callHistoryListResponse.getResult();
        } catch (JsonSyntaxException e) {
            mCallHistoryList = new ArrayList<>();
        }
    }

    public RequestCallHistoryEvent(VolleyError volleyError) {
        super(volleyError);
    }

    public List<CallHistory> getCallHistoryList() {
        return mCallHistoryList;
    }
}
