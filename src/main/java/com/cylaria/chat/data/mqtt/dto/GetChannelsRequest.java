/*
 * Paged request for channels. Body holds page and limit as boxed Integers, so either can be left
 * null, and Gson then omits it from the JSON.
 */
package com.cylaria.chat.data.mqtt.dto;

import com.google.gson.Gson;

public class GetChannelsRequest extends BaseRequest {

    public static final String TYPE = "getChannelsRequest";

    public Body body;

    public GetChannelsRequest() {
        this.type = TYPE;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }


    public class Body {
        public Integer page;
        public Integer limit;
    }
}
