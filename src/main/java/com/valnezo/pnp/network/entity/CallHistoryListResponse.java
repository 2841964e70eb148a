/*
 * Wraps a batch of call history as Gson reads it: the objectType and viewType labels, a count, and
 * the CallHistory entries in result. count is stored as received and is never checked against
 * result.size().
 */
package com.valnezo.pnp.network.entity;

import com.google.gson.annotations.Expose;

import java.util.List;

public class CallHistoryListResponse {

    @Expose
    private String objectType;

    @Expose
    private String viewType;

    @Expose
    private Integer count;

    /**
     * Gson builds each element as a CallHistory from the generic field type, and result stays null
     * when the key is absent.
     */
    @Expose
    private List<CallHistory> result;

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<CallHistory> getResult() {
        return result;
    }

    public void setResult(List<CallHistory> result) {
        this.result = result;
    }
}
