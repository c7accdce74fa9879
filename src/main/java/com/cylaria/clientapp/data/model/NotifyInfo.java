/*
 * Serializable bundle of per-section counters plus the section a notification should open. The raw
 * type string, passed through the constructor or setType, is mapped by initNotifyType to a
 * NotifyType, which getNotifyType returns; the string itself is kept as well. getCountSum adds all
 * seven counters into a single total.
 */
package com.cylaria.clientapp.data.model;

import java.io.Serializable;

public class NotifyInfo implements Serializable {

    /**
     * Target sections; MAIN_WINDOW also serves as the fallback for any unmatched type.
     */
    public enum NotifyType{
        MAIN_WINDOW,
        GOODS,
        APPOINTMENTS,
        CHAT,
        DIET,
        QUIZ,
        LAB_SURVEYS
    }

    private String type;
    /**
     * Starts at MAIN_WINDOW and keeps its last value whenever setType receives null.
     */
    private NotifyType notifyType = NotifyType.MAIN_WINDOW;

    /**
     * All counters start at zero; no setter rejects negative values.
     */
    private int goodsCount,dietCount,appoinmentsCount,quizCount,
            financialOperationCount,messagesCount,labsCount;

    public void setType(String type) {
        this.type = type;
        initNotifyType();
    }

    /**
     * Matching is exact and case-sensitive: "labSurveys" gives LAB_SURVEYS, but "LabSurveys" or
     * any unknown string falls to MAIN_WINDOW.
     */
    private void initNotifyType(){
        // A switch on a null String throws NullPointerException, so null is caught first and
        // leaves notifyType unchanged.
        if(this.type == null){
            return;
        }
        switch (this.type){
            case "goods":
                notifyType = NotifyType.GOODS;
                break;
            case "appointments":
                notifyType = NotifyType.APPOINTMENTS;
                break;
            case "labSurveys":
                notifyType = NotifyType.LAB_SURVEYS;
                break;
            case "chat":
                notifyType = NotifyType.CHAT;
                break;
            case "quiz":
                notifyType = NotifyType.QUIZ;
                break;
            case "diet":
                notifyType = NotifyType.DIET;
                break;
            // medicationCourse has no section of its own and maps to the same value as the default
            // case.
            case "medicationCourse":
                notifyType = NotifyType.MAIN_WINDOW;
                break;
            default:
                notifyType = NotifyType.MAIN_WINDOW;
                break;
        }
    }

    /**
     * Counts are stored as given, and setType runs last so that notifyType matches type.
     */
    public NotifyInfo(int goodsCount, int dietCount, int appoinmentsCount, int quizCount, int financialOperationCount, int messagesCount, int labsCount,String type) {
        this.goodsCount = goodsCount;
        this.dietCount = dietCount;
        this.appoinmentsCount = appoinmentsCount;
        this.quizCount = quizCount;
        this.financialOperationCount = financialOperationCount;
        this.messagesCount = messagesCount;
        this.labsCount = labsCount;
        setType(type);
    }

    /**
     * Delegates with every count at zero and an empty type, which the switch maps to MAIN_WINDOW.
     */
    public NotifyInfo() {
        this(0,0,0,0,0,0,0,"");
        initNotifyType();
    }

    public int getAppoinmentsCount() {
        return appoinmentsCount;
    }

    /**
     * Example: goods 2, messages 3 and all others 0 give 5. The sum is plain int arithmetic, so it
     * wraps once it passes Integer.MAX_VALUE.
     */
    public int getCountSum() {
        return goodsCount + dietCount + appoinmentsCount +
                quizCount + financialOperationCount +
                messagesCount + labsCount;
    }

    public int getDietCount() {
        return dietCount;
    }

    public int getFinancialOperationCount() {
        return financialOperationCount;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public int getLabsCount() {
        return labsCount;
    }

    public int getMessagesCount() {
        return messagesCount;
    }

    public NotifyType getNotifyType() {
        return notifyType;
    }

    public int getQuizCount() {
        return quizCount;
    }

    public String getType() {
        return type;
    }

    public void setAppoinmentsCount(int appoinmentsCount) {
        this.appoinmentsCount = appoinmentsCount;
    }

    public void setDietCount(int dietCount) {
        this.dietCount = dietCount;
    }

    public void setFinancialOperationCount(int financialOperationCount) {
        this.financialOperationCount = financialOperationCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setLabsCount(int labsCount) {
        this.labsCount = labsCount;
    }

    public void setMessagesCount(int messagesCount) {
        this.messagesCount = messagesCount;
    }

    public void setQuizCount(int quizCount) {
        this.quizCount = quizCount;
    }
}
