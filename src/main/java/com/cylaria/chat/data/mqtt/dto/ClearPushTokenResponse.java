/*
 * Response with no body: the constructor sets type to TYPE, and only the inherited envelope and
 * error fields remain.
 */
package com.cylaria.chat.data.mqtt.dto;

import com.google.gson.Gson;

public class ClearPushTokenResponse extends BaseResponse {

    public static final String TYPE = "ClearPushTokenResponse";

    public ClearPushTokenResponse() {
        this.type = TYPE;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
