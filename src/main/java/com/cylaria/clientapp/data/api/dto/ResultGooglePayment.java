/*
 * Holds the result of a Google Pay payment request as plain fields, each with one getter and one
 * setter. Nothing is computed or validated, so any field may be null when the source left it out.
 */
package com.cylaria.clientapp.data.api.dto;

public class ResultGooglePayment {

    private String ascUrl;
    /**
     * Boxed Boolean, so null is possible as well as true and false; unboxing a null value, as in
     * an if test, throws NullPointerException.
     */
    private Boolean is3DSVer2;
    private String message;
    private String orderId;
    /**
     * Also boxed: null means the value was never set, which callers must keep apart from false
     * before branching on payment success.
     */
    private Boolean success;
    /**
     * The threeDS strings are kept exactly as received; this class neither unpacks
     * threeDSMethodDataPacked nor checks that the URLs are well formed.
     */
    private String threeDSMethodDataPacked;
    private String threeDSMethodURL;
    private String threeDSMethodURLServer;
    private String threeDSServerTransId;

    public String getAscUrl() {
        return ascUrl;
    }

    public Boolean getIs3DSVer2() {
        return is3DSVer2;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderId() {
        return orderId;
    }

    public Boolean getSuccess() {
        return success;
    }

    public String getThreeDSMethodDataPacked() {
        return threeDSMethodDataPacked;
    }

    public String getThreeDSMethodURL() {
        return threeDSMethodURL;
    }

    public String getThreeDSMethodURLServer() {
        return threeDSMethodURLServer;
    }

    public String getThreeDSServerTransId() {
        return threeDSServerTransId;
    }

    public void setAscUrl(String ascUrl) {
        this.ascUrl = ascUrl;
    }

    public void setIs3DSVer2(Boolean is3DSVer2) {
        this.is3DSVer2 = is3DSVer2;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setThreeDSMethodDataPacked(String threeDSMethodDataPacked) {
        this.threeDSMethodDataPacked = threeDSMethodDataPacked;
    }

    public void setThreeDSMethodURL(String threeDSMethodURL) {
        this.threeDSMethodURL = threeDSMethodURL;
    }

    public void setThreeDSMethodURLServer(String threeDSMethodURLServer) {
        this.threeDSMethodURLServer = threeDSMethodURLServer;
    }

    public void setThreeDSServerTransId(String threeDSServerTransId) {
        this.threeDSServerTransId = threeDSServerTransId;
    }
}
