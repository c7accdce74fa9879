/*
 * Request that registers a push token. The OS name, token and device id go in a static Body that
 * callers create and assign to body.
 */
package com.cylaria.chat.data.mqtt.dto;

import com.google.gson.Gson;

public class PushTokenRequest extends BaseRequest {

    public static final String TYPE = "newUserPushTokenRequest";

    public Body body;

    public PushTokenRequest() {
        this.type = TYPE;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class Body {
        public String os;
        public String pushToken;
        public String deviceId;
    }
}
