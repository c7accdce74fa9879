/*
 * Gson model of the login reply: a success flag, patient id and name, file ids, a state code, chat
 * credentials and the finance access value. Every field is private with a getter and a setter, and
 * each JSON key equals its field name. Boxed types stay null when a key is absent, so a missing
 * success reads as null, not false. toString prints most fields for logging.
 */
package com.cylaria.clientapp.data.api.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("patientId")
    @Expose
    private Integer patientId;

    @SerializedName("longName")
    @Expose
    private String longName;

    /**
     * Typed as Object, so Gson picks the Java type from the JSON value: a number becomes a Double,
     * a string a String, and an object a map. previewFileId is always read as a String.
     */
    @SerializedName("mainFileId")
    @Expose
    private Object mainFileId;

    @SerializedName("previewFileId")
    @Expose
    private String previewFileId;

    @SerializedName("stateCode")
    @Expose
    private String stateCode;

    @SerializedName("chatUserId")
    @Expose
    private String chatUserId;

    @SerializedName("chatUserToken")
    @Expose
    private String chatUserToken;

    @SerializedName("channelId")
    @Expose
    private String channelId;

    /**
     * The key is dipatcherChatUserId, spelled exactly this way in the JSON.
     */
    @SerializedName("dipatcherChatUserId")
    @Expose
    private String dipatcherChatUserId;

    /**
     * An Integer here, not a Boolean; RelatedAccount uses the same key and type.
     */
    @SerializedName("financesAccessGranted")
    @Expose
    private Integer financesAccessGranted;

    @Override
    public String toString() {
        // The printed label is AccountResponse, so log lines show that name; stateCode and
        // financesAccessGranted are not printed.
        return "AccountResponse{" +
                "success=" + success +
                ", patientId=" + patientId +
                ", longName='" + longName + '\'' +
                ", mainFileId=" + mainFileId +
                ", previewFileId=" + previewFileId +
                ", chatUserId='" + chatUserId + '\'' +
                ", chatUserToken='" + chatUserToken + '\'' +
                ", channelId='" + channelId + '\'' +
                ", dipatcherChatUserId='" + dipatcherChatUserId + '\'' +
                '}';
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChatUserId() {
        return chatUserId;
    }

    public String getChatUserToken() {
        return chatUserToken;
    }

    public String getDipatcherChatUserId() {
        return dipatcherChatUserId;
    }

    public Integer getFinancesAccessGranted() {
        return financesAccessGranted;
    }

    public String getLongName() {
        return longName;
    }

    public Object getMainFileId() {
        return mainFileId;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public String getPreviewFileId() {
        return previewFileId;
    }

    public String getStateCode() {
        return stateCode;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChatUserId(String chatUserId) {
        this.chatUserId = chatUserId;
    }

    public void setChatUserToken(String chatUserToken) {
        this.chatUserToken = chatUserToken;
    }

    public void setDipatcherChatUserId(String dipatcherChatUserId) {
        this.dipatcherChatUserId = dipatcherChatUserId;
    }

    public void setFinancesAccessGranted(Integer financesAccessGranted) {
        this.financesAccessGranted = financesAccessGranted;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }

    public void setMainFileId(Object mainFileId) {
        this.mainFileId = mainFileId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public void setPreviewFileId(String previewFileId) {
        this.previewFileId = previewFileId;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
