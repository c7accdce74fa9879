/*
 * PIN login body with device id, PIN, username, vendor and version, all private and written by
 * Gson under the keys given. The accessors are named PinCode while the JSON key is pincode.
 */
package com.cylaria.clientapp.data.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginViaPinRequest {

    @SerializedName("deviceId")
    @Expose
    private String deviceId;

    @SerializedName("pincode")
    @Expose
    private String pincode;

    @SerializedName("username")
    @Expose
    private String username;

    @Expose
    private String vendor;

    @SerializedName("version")
    @Expose
    private String version;

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Returns Object, although the field holds only the String given to setPinCode.
     */
    public Object getPinCode() {
        return pincode;
    }

    public String getUsername() {
        return username;
    }

    public String getVendor() {
        return vendor;
    }

    public String getVersion() {
        return version;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPinCode(String pincode) {
        this.pincode = pincode;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
