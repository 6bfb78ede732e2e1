package com.app.base.data.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** What is left of a plan's quota for one model; a remain count of -1 means unlimited. */
public class ModelRemain implements Serializable {

    @SerializedName("model_id")
    private int modelId;

    @SerializedName("remain_count")
    private int remainCount;

    public int getModelId() {
        return modelId;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }
}
