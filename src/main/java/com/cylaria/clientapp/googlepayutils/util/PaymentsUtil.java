package com.cylaria.clientapp.googlepayutils.util;

import android.app.Activity;

import com.cylaria.clientapp.googlepayutils.Constants;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * Builds the Google Pay request JSON (API version 2.0) from {@link Constants} and the payments
 * client for {@link Constants#PAYMENTS_ENVIRONMENT}.
 */
public class PaymentsUtil {

    public static PaymentsClient createPaymentsClient(Activity activity) {
        Wallet.WalletOptions walletOptions = new Wallet.WalletOptions.Builder()
                .setEnvironment(Constants.PAYMENTS_ENVIRONMENT)
                .build();
        return Wallet.getPaymentsClient(activity, walletOptions);
    }

    private static JSONObject getBaseRequest() throws JSONException {
        return new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
    }

    private static JSONObject getBaseCardPaymentMethod() throws JSONException {
        JSONObject parameters = new JSONObject()
                .put("allowedAuthMethods", new JSONArray(Constants.SUPPORTED_METHODS))
                .put("allowedCardNetworks", new JSONArray(Constants.SUPPORTED_NETWORKS));
        return new JSONObject().put("type", "CARD").put("parameters", parameters);
    }

    /**
     * The card method with the gateway that turns the card into the token sent to the server.
     */
    private static JSONObject getCardPaymentMethod() throws JSONException {
        JSONObject tokenizationSpecification = new JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put("parameters", new JSONObject(Constants.PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS));
        return getBaseCardPaymentMethod().put("tokenizationSpecification", tokenizationSpecification);
    }

    /**
     * Null when the request cannot be built.
     */
    public static JSONObject getIsReadyToPayRequest() {
        try {
            return getBaseRequest()
                    .put("allowedPaymentMethods", new JSONArray().put(getBaseCardPaymentMethod()));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The amount is in minor currency units (kopecks), as GoodListContract.Presenter.getGooglePaySum
     * counts it. Null when the request cannot be built.
     */
    public static JSONObject getPaymentDataRequest(long priceCents) {
        try {
            JSONObject transactionInfo = new JSONObject()
                    .put("totalPrice", BigDecimal.valueOf(priceCents, 2).toPlainString())
                    .put("totalPriceStatus", "FINAL")
                    .put("countryCode", Constants.COUNTRY_CODE)
                    .put("currencyCode", Constants.CURRENCY_CODE);
            return getBaseRequest()
                    .put("allowedPaymentMethods", new JSONArray().put(getCardPaymentMethod()))
                    .put("transactionInfo", transactionInfo);
        } catch (JSONException e) {
            return null;
        }
    }
}
