/*
 * Request that adds integer user ids to a channel. Body is a non-static inner class, so a caller
 * builds it as request.new Body() before assigning it to body.
 */
package com.cylaria.chat.data.mqtt.dto;

import com.google.gson.Gson;

import java.util.List;

public class AddUsersToChannelRequest extends BaseRequest {

    public static final String TYPE = "addUsersToChannelRequest";

    public Body body;

    public AddUsersToChannelRequest() {
        this.type = TYPE;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }


    public class Body {
        public String channelId;
        public List<Integer> usersIds;
    }

}
