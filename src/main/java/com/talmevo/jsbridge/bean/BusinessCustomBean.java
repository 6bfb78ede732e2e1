package com.talmevo.jsbridge.bean;

import org.json.JSONObject;

/** A "bus_*" call of a page: the handler's name, the id its answer goes to and its data. */
public class BusinessCustomBean {
    private final String handlerName;
    private final String callbackID;
    private final JSONObject busData;

    public BusinessCustomBean(String handlerName, String callbackID, JSONObject busData) {
        this.handlerName = handlerName;
        this.callbackID = callbackID;
        this.busData = busData != null ? busData : new JSONObject();
    }

    public String getHandlerName() {
        return handlerName;
    }

    public String getCallbackID() {
        return callbackID;
    }

    public JSONObject getBusData() {
        return busData;
    }
}
