/*
 * Response to removing users. The constructor sets type to TYPE and leaves body null, and Body
 * declares no fields.
 */
package com.cylaria.chat.data.mqtt.dto;

import com.google.gson.Gson;

public class RemoveUsersResponse extends BaseResponse {

    public static final String TYPE = "removeUsersResponse";

    public Body body;

    public RemoveUsersResponse() {
        this.type = TYPE;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }


    public class Body {
    }

}
