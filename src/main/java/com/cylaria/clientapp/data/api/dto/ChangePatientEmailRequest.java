package com.cylaria.clientapp.data.api.dto;

/**
 * Serialized with the key email.
 */
public class ChangePatientEmailRequest {

    public String email;
}
