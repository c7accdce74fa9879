/*
 * Response to posting a message, returning the new messageId in the body and a channel string
 * beside the envelope fields.
 */
package com.cylaria.chat.data.mqtt.dto;

import com.google.gson.Gson;

public class NewMessageResponse extends BaseResponse {

    public static final String TYPE = "newMessageResponse";

    public String channel;
    public Body body;

    public NewMessageResponse() {
        this.type = TYPE;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }


    public class Body {

        public String messageId;
    }

}
