/*
 * Request body pairing a phone number with a confirmation code, both set in the constructor.
 */
package com.cylaria.clientapp.data.api.dto;

public class ChangePhoneNumberRequest {

    public String phoneNumber;

    public String code;

    public ChangePhoneNumberRequest(String phoneNumber, String code) {
        this.phoneNumber = phoneNumber;
        this.code = code;
    }
}
