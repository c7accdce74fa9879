/*
 * Shared response envelope with type, request GUID and error fields.
 */
package com.cylaria.chat.data.mqtt.dto;

import com.google.gson.Gson;

public class BaseResponse {

    public String type;
    public String requestGUID;
    public String errMessage;
    public Integer errCode;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * True when errCode is non-null and non-zero, or errMessage is non-empty; for example, errCode
     * 0 with errMessage "" gives false.
     */
    public boolean hasError() {
        return (errCode != null && errCode != 0) || (errMessage != null && errMessage.length() > 0);
    }
}
