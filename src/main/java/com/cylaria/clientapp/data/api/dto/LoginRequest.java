package com.cylaria.clientapp.data.api.dto;

/**
 * Code login body for account/login; serialized with the field names as keys. A default Gson
 * omits null values.
 */
public class LoginRequest {

    public String username;

    public String birthDate;

    public String code;

    public String deviceId;

    public String vendor;

    public String version;
}
