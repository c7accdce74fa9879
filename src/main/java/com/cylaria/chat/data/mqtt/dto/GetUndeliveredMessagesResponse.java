/*
 * Response holding a channel's undelivered messages and a requestNextMessageId. Unlike most
 * responses here, its constructor creates body and its message list up front.
 */
package com.cylaria.chat.data.mqtt.dto;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class GetUndeliveredMessagesResponse extends BaseResponse {

    public static final String TYPE = "getUndeliveredMessagesResponse";

    public Body body;

    public GetUndeliveredMessagesResponse() {
        this.type = TYPE;
        // Creating body here lets code add to body.messages at once, without null checks; an empty
        // response then serializes with an empty messages array.
        this.body = new Body();
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }


    public class Body {

        public String channelId;

        public String requestNextMessageId;

        public List<MessageResponsePojo> messages = new ArrayList<>();
    }

}
