/*
 * Account creation body; boxed fields can stay null, and Gson by default omits null fields from
 * the JSON it writes.
 */
package com.cylaria.clientapp.data.api.dto;

public class CreateAccountRequest {

    public String firstname;

    public String lastname;

    public String middlename;

    public String email;

    public Long birthDate;

    public Integer gender;

    public Integer patientId;

    public Boolean smsAllow;

    public Boolean emailAllow;

    public Boolean phoneAllow;
}
