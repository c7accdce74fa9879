/*
 * Request with no body: its only content is the inherited envelope, with type fixed to TYPE by the
 * constructor.
 */
package com.cylaria.chat.data.mqtt.dto;

import com.google.gson.Gson;

public class ClearPushTokenRequest extends BaseRequest {

    public static final String TYPE = "clearUserPushTokenRequest";

    public ClearPushTokenRequest() {
        this.type = TYPE;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
