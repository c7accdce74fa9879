/*
 * Response to the read request. Its Body declares no fields, so only the envelope and error fields
 * carry data.
 */
package com.cylaria.chat.data.mqtt.dto;

import com.google.gson.Gson;

public class ReadMessagesResponse extends BaseResponse {

    public static final String TYPE = "readMessagesResponse";

    public Body body;

    public ReadMessagesResponse() {
        this.type = TYPE;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }


    public class Body {
    }

}
