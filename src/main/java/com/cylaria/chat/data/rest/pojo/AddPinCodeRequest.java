package com.cylaria.chat.data.rest.pojo;

/**
 * Body of account/pincode; serialized with the field names as keys.
 */
public class AddPinCodeRequest {

    public String phoneNumber;

    public String deviceId;

    public String pincode;
}
