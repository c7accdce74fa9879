/*
 * Request for messages in a channel, with a limit and a lastMessageId. Body is a static nested
 * class, so callers can create it without an outer instance.
 */
package com.cylaria.chat.data.mqtt.dto;

import com.google.gson.Gson;

public class GetMessagesRequest extends BaseRequest {

    public static final String TYPE = "getMessagesRequest";

    public Body body;

    public GetMessagesRequest() {
        this.type = TYPE;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class Body {
        public String channelId;
        public Integer limit;
        public String lastMessageId;
    }
}
