/*
 * Serializable session data for an account: the current and the login Patient, chat identifiers, a
 * finance access flag, a state and finance totals. getChannel and getUser wrap the stored chat ids
 * in fresh chat model objects. The Model id methods do nothing, so Account has no identity of its
 * own.
 */
package com.cylaria.clientapp.data.model;

import com.cylaria.chat.data.model.Channel;
import com.cylaria.chat.data.model.User;
import com.cylaria.utils.LogHelper;

import java.io.Serializable;
import java.util.Date;

public class Account implements Model, Serializable {
    public enum AccountState {
        ACTIVE,
        BLOCKED,
        DEAD,
        DOC,
        HOLD,
        AVERAGE,
        CONTROL,
        SEVERE,
        NONE
    }

    /**
     * Kept apart from loginPatient, so the patient being viewed can change while the login patient
     * stays fixed; each setter logs which one was replaced.
     */
    private Patient patient;

    private Patient loginPatient;

    private String channelId;

    private String chatUserId;

    private String chatUserToken;

    private Integer financesAccessGranted;

    /**
     * Public with no accessor, unlike the other fields; it may be null, which differs from the
     * explicit NONE value.
     */
    public AccountState state;

    private FinanceInfo financeInfo;

    /**
     * Returns a new Channel on every call with only the id set, so changes made to the returned
     * object are not kept here.
     */
    public Channel getChannel() {
        Channel channel = new Channel();
        channel.setId(getChannelId());
        return channel;
    }

    public Integer getFinancesAccessGranted() {
        // Turns null into 0 and stores it, so this getter never returns null; for example,
        // setFinancesAccessGranted(null) followed by a read yields 0.
        if (financesAccessGranted == null) {
            financesAccessGranted = 0;
        }

        return financesAccessGranted;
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

    public FinanceInfo getFinanceInfo() {
        return financeInfo;
    }

    public Patient getLoginPatient() {
        return loginPatient;
    }

    public Patient getPatient() {
        return patient;
    }

    /**
     * Like getChannel, this returns a new User that carries only the chat user id.
     */
    public User getUser() {
        User user = new User();
        user.setId(getChatUserId());
        return user;
    }

    @Override
    public Object getId() {
        return null;
    }

    @Override
    public void setId(Object o) {
    }

    public void setChannelId(String mChannelId) {
        this.channelId = mChannelId;
    }

    public void setChatUserId(String mChatUserId) {
        this.chatUserId = mChatUserId;
    }

    public void setChatUserToken(String mChatUserToken) {
        this.chatUserToken = mChatUserToken;
    }

    public void setFinanceInfo(FinanceInfo financeInfo) {
        this.financeInfo = financeInfo;
    }

    public void setLoginPatient(Patient loginPatient) {
        LogHelper.d("Account", "set main patient");
        this.loginPatient = loginPatient;
    }

    public void setPatient(Patient patient) {
        LogHelper.d("Account", "set patient");
        this.patient = patient;
    }

    public void setFinancesAccessGranted(Integer financesAccessGranted) {
        this.financesAccessGranted = financesAccessGranted;
    }

    /**
     * Serializable so it can travel inside Account; the amounts are boxed Double and may be null
     * when unknown.
     */
    public static class FinanceInfo implements Serializable {
        public Double totalPaidAmount;
        public Double totalUnpaidAmount;
        public Date lastOperationTimeConfirm;
        public Date lastGoodTimeCreate;
    }
}
