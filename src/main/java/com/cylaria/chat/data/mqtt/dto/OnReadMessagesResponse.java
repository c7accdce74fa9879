/*
 * Message of type onReadMessages naming a channel and the string ids of messages in it. body stays
 * null unless Gson or a caller fills it.
 */
package com.cylaria.chat.data.mqtt.dto;

import com.google.gson.Gson;

import java.util.List;

public class OnReadMessagesResponse extends BaseResponse {

    public static final String TYPE = "onReadMessages";

    public Body body;

    public OnReadMessagesResponse() {
        this.type = TYPE;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }


    public class Body {
        public String channelId;
        public List<String> messagesIds;
    }

}
