/*
 * Response to adding users to a channel: the constructor sets type to TYPE, body stays null, and
 * Body declares no fields.
 */
package com.cylaria.chat.data.mqtt.dto;

import com.google.gson.Gson;

public class AddUsersToChannelResponse extends BaseResponse {

    public static final String TYPE = "addUsersToChannelResponse";

    public Body body;

    public AddUsersToChannelResponse() {
        this.type = TYPE;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }


    public class Body {
    }

}
