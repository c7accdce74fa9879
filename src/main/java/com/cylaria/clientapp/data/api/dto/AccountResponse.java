/*
 * Gson model of the account body, with every field kept as a raw string, including flags such as
 * patientCardExists, isMain and gender, so callers parse them themselves. @SerializedName keys
 * match the field names here, and @Expose only matters when Gson is built to skip fields that lack
 * it.
 */
package com.cylaria.clientapp.data.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountResponse {

    @SerializedName("firstname")
    @Expose
    public String firstname;

    @SerializedName("lastname")
    @Expose
    public String lastname;

    @SerializedName("middlename")
    @Expose
    public String middlename;

    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("phone")
    @Expose
    public String phone;

    @SerializedName("patientCardExists")
    @Expose
    public String patientCardExists;

    @SerializedName("isMain")
    @Expose
    public String isMain;

    @SerializedName("birthDate")
    @Expose
    public String birthDate;

    @SerializedName("gender")
    @Expose
    public String gender;

    @SerializedName("longName")
    @Expose
    public String longName;
}
