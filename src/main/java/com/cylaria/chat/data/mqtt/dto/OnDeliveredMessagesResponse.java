/*
 * Message of type onDeliveredMessages that lists message ids as strings. Since it extends
 * BaseResponse, the error fields and hasError apply to it as well.
 */
package com.cylaria.chat.data.mqtt.dto;

import com.google.gson.Gson;

import java.util.List;

public class OnDeliveredMessagesResponse extends BaseResponse {

    public static final String TYPE = "onDeliveredMessages";

    public Body body;

    public OnDeliveredMessagesResponse() {
        this.type = TYPE;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }


    public class Body {
        public List<String> messagesIds;
    }

}
