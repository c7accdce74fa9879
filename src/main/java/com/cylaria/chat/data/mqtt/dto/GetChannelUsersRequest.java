/*
 * Request for a channel's users, named by channelId in Body. body stays null until a caller
 * assigns it, and Gson then leaves it out of the JSON.
 */
package com.cylaria.chat.data.mqtt.dto;

import com.google.gson.Gson;

public class GetChannelUsersRequest extends BaseRequest {

    public static final String TYPE = "getChannelUsersRequest";

    public Body body;

    public GetChannelUsersRequest() {
        this.type = TYPE;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }


    public class Body {
        public String channelId;
    }

}
