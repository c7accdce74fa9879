/*
 * Request to post a message: channelId, text and attachments given as strings. Body is static, so
 * it can be built on its own and then assigned to body.
 */
package com.cylaria.chat.data.mqtt.dto;

import com.google.gson.Gson;

import java.util.List;

public class NewMessageRequest extends BaseRequest {

    public static final String TYPE = "newMessageRequest";

    public Body body;

    public NewMessageRequest() {
        this.type = TYPE;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class Body {
        public String channelId;
        public String text;
        public List<String> attachments;
    }

}
