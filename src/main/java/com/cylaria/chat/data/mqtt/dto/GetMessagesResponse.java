/*
 * Response with a channel id and a list of MessageResponsePojo entries. Its channelId is declared
 * Integer, whereas the request classes carry channel ids as String.
 */
package com.cylaria.chat.data.mqtt.dto;

import com.google.gson.Gson;

import java.util.List;

public class GetMessagesResponse extends BaseResponse {

    public static final String TYPE = "getMessagesResponse";

    public Body body;

    public GetMessagesResponse() {
        this.type = TYPE;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }


    public class Body {

        public Integer channelId;
        public List<MessageResponsePojo> messages;
    }

}
