/*
 * Request body pairing a phone number with the new password, both set once in the constructor.
 */
package com.cylaria.clientapp.data.api.dto;

public class ChangePasswordRequest {

    public String phoneNumber;

    public String password;

    public ChangePasswordRequest(String phoneNumber, String password) {
        this.phoneNumber = phoneNumber;
        this.password = password;
    }
}
