/*
 * Request to remove integer user ids from a channel. Body is an inner class, so creating one needs
 * an enclosing instance, for example request.new Body().
 */
package com.cylaria.chat.data.mqtt.dto;

import com.google.gson.Gson;

import java.util.List;

public class RemoveUsersRequest extends BaseRequest {

    public static final String TYPE = "removeUsersRequest";

    public Body body;

    public RemoveUsersRequest() {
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
