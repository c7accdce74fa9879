/*
 * Response carrying channel ids as strings in a package-private list, which Gson still serializes
 * and fills through reflection.
 */
package com.cylaria.chat.data.mqtt.dto;

import com.google.gson.Gson;

import java.util.List;

public class GetChannelsResponse extends BaseResponse {

    public static final String TYPE = "getChannelsResponse";

    public Body body;

    public GetChannelsResponse() {
        this.type = TYPE;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }


    public class Body {

        List<String> channelsIds;
    }

}
