/*
 * Response to the push-token request with no body; only the inherited envelope and error fields
 * carry data.
 */
package com.cylaria.chat.data.mqtt.dto;

import com.google.gson.Gson;

public class PushTokenResponse extends BaseResponse {

    public static final String TYPE = "newUserPushTokenResponse";

    public PushTokenResponse() {
        this.type = TYPE;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
