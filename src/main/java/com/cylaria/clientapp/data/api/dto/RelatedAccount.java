/*
 * Gson model of a linked account; unlike AccountResponse, isMain, gender and financesAccessGranted
 * arrive as Integers. Both file ids are Strings here, while LoginResponse reads mainFileId as
 * Object.
 */
package com.cylaria.clientapp.data.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RelatedAccount {

    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("longName")
    @Expose
    public String longName;
    @SerializedName("isMain")
    @Expose
    public Integer isMain;
    @SerializedName("representName")
    @Expose
    public String representName;
    @SerializedName("birthDate")
    @Expose
    public String birthDate;
    @SerializedName("gender")
    @Expose
    public Integer gender;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("financesAccessGranted")
    @Expose
    public Integer financesAccessGranted;
    @SerializedName("previewFileId")
    @Expose
    public String previewFileId;
    @SerializedName("mainFileId")
    @Expose
    public String mainFileId;
}
