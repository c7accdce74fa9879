/*
 * Request that marks messages in a channel as read. The constructor creates body, so callers can
 * set channelId and add ids directly.
 */
package com.cylaria.chat.data.mqtt.dto;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ReadMessagesRequest extends BaseRequest {

    public static final String TYPE = "readMessagesRequest";

    public Body body;

    public ReadMessagesRequest() {
        this.type = TYPE;
        this.body = new Body();
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }


    public static class Body {
        public String channelId;
        /**
         * A capacity of 1 only sizes the initial backing array; the list still grows as more ids
         * are added.
         */
        public List<String> messagesIds = new ArrayList<>(1);
    }

}
