/*
 * Payment body: an amount as a long, a payment token and the ids of the patient goods being paid.
 * Gson writes these package-private fields directly.
 */
package com.cylaria.clientapp.data.api.dto;

import java.util.ArrayList;
import java.util.List;

public class GooglePaymentRequest {

    long amount;
    String googlePaymentToken;
    /**
     * Starts empty, so getPatientGoodIds returns a live list that callers can add to; after
     * setPatientGoodIds(null), Gson by default leaves the key out.
     */
    List<Integer> patientGoodIds = new ArrayList<>();

    public long getAmount() {
        return amount;
    }

    public String getGooglePaymentToken() {
        return googlePaymentToken;
    }

    public List<Integer> getPatientGoodIds() {
        return patientGoodIds;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setGooglePaymentToken(String googlePaymentToken) {
        this.googlePaymentToken = googlePaymentToken;
    }

    public void setPatientGoodIds(List<Integer> patientGoodIds) {
        this.patientGoodIds = patientGoodIds;
    }
}
