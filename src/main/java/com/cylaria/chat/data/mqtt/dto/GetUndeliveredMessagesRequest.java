/*
 * Request for undelivered messages, carrying channelId, requestMessageId and limit. Because Body
 * is static, callers can build it on its own and assign it to body before serializing.
 */
package com.cylaria.chat.data.mqtt.dto;

import com.google.gson.Gson;

public class GetUndeliveredMessagesRequest extends BaseRequest {

    public static final String TYPE = "getUndeliveredMessagesRequest";

    public Body body;

    public GetUndeliveredMessagesRequest() {
        this.type = TYPE;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }


    public static class Body {
        public String channelId;
        public String requestMessageId;
        public Integer limit;
    }

}
