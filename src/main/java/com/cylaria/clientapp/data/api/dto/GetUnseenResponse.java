/*
 * Counts of unseen items per section plus a type string, read by Gson straight into the private
 * fields. Gson fills fields by reflection and not through setters, so the setters only serve code
 * that builds the object itself.
 */
package com.cylaria.clientapp.data.api.dto;

public class GetUnseenResponse {

    /**
     * JSON keys must match these field names exactly as spelled, appoinmentsCount included; as
     * primitives, any count whose key is absent stays 0 rather than null.
     */
    private int appoinmentsCount;
    private int labsCount;
    private int dietCount;
    private int quizCount;
    private int messagesCount;
    private int goodsCount;
    private int financialOperationCount;

    /**
     * Unlike the counts, this stays null when absent.
     */
    private String type;

    public int getAppoinmentsCount() {
        return appoinmentsCount;
    }

    public int getLabsCount() {
        return labsCount;
    }

    public int getDietCount() {
        return dietCount;
    }

    public int getQuizCount() {
        return quizCount;
    }

    public int getMessagesCount() {
        return messagesCount;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public int getFinancialOperationCount() {
        return financialOperationCount;
    }

    public String getType() {
        return type;
    }

    public void setAppoinmentsCount(int appoinmentsCount) {
        this.appoinmentsCount = appoinmentsCount;
    }

    public void setLabsCount(int labsCount) {
        this.labsCount = labsCount;
    }

    public void setDietCount(int dietCount) {
        this.dietCount = dietCount;
    }

    public void setQuizCount(int quizCount) {
        this.quizCount = quizCount;
    }

    public void setMessagesCount(int messagesCount) {
        this.messagesCount = messagesCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setFinancialOperationCount(int financialOperationCount) {
        this.financialOperationCount = financialOperationCount;
    }

    public void setType(String type) {
        this.type = type;
    }
}
