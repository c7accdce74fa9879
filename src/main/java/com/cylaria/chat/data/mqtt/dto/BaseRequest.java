/*
 * Shared request envelope: subclass constructors set type, and requestGUID is not set here.
 */
package com.cylaria.chat.data.mqtt.dto;

import com.google.gson.Gson;

public class BaseRequest {

    public String type;
    public String requestGUID;

    /**
     * Gson serializes by runtime class, so subclass fields appear in the output too.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
