/*
 * Response listing a channel's members as integer ids. Gson reads and writes the package-private
 * userIds field by reflection, so the field still appears in toString output.
 */
package com.cylaria.chat.data.mqtt.dto;

import com.google.gson.Gson;

import java.util.List;

public class GetChannelUsersResponse extends BaseResponse {

    public static final String TYPE = "getChannelUsersResponse";

    public Body body;

    public GetChannelUsersResponse() {
        this.type = TYPE;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }


    public class Body {

        List<Integer> userIds;
    }

}
