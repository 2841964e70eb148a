/*
 * Holds a count response as Gson reads it: the numeric result sits beside the objectType and
 * viewType labels. Each field is filled from the JSON key of the same name and exposed through
 * plain getters and setters.
 */
package com.valnezo.pnp.network.entity;

import com.google.gson.annotations.Expose;

public class BadgeCountResult {
    
    @Expose
    private String objectType;
    
    @Expose
    private String viewType;
    
    @Expose
    private Integer result;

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

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

}
