/*
 * Holds the fixed Google Pay settings: environment, card networks, authentication methods, country
 * and currency, shipping countries, and the parameter maps for gateway or direct tokenization.
 */
package com.cylaria.clientapp.googlepayutils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class Constants {
    /**
     * PAYMENTS_ENVIRONMENT takes this value once, when the class loads.
     */
    private static int getPaymentConstants() {
        // Production environment of Google Pay
        return 1;
    }

    public static final int PAYMENTS_ENVIRONMENT = getPaymentConstants();

    public static final List<String> SUPPORTED_NETWORKS =
            Arrays.asList("AMEX", "DISCOVER", "JCB", "MASTERCARD", "VISA");

    public static final List<String> SUPPORTED_METHODS = Arrays.asList("CRYPTOGRAM_3DS");

    public static final String COUNTRY_CODE = "RU";

    public static final String CURRENCY_CODE = "RUB";

    public static final List<String> SHIPPING_SUPPORTED_COUNTRIES = Arrays.asList("US", "GB");

    // The name of the payment processor/gateway.
    public static final String PAYMENT_GATEWAY_TOKENIZATION_NAME = "example";

    /**
     * Double-brace initialization builds an anonymous HashMap subclass. The gateway entry takes
     * the name constant declared just above.
     */
    public static final HashMap<String, String> PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS =
            new HashMap<String, String>() {{
                put("gateway", PAYMENT_GATEWAY_TOKENIZATION_NAME);
                put("gatewayMerchantId", "exampleGatewayMerchantId");
            }};

    // Public key for direct tokenization.
    public static final String DIRECT_TOKENIZATION_PUBLIC_KEY = "REPLACE_ME";

    /**
     * Both parameter maps are public mutable HashMaps, so a change made by one caller is seen by
     * every other caller.
     */
    public static final HashMap<String, String> DIRECT_TOKENIZATION_PARAMETERS =
            new HashMap<String, String>() {{
                put("protocolVersion", "ECv2");
                put("publicKey", DIRECT_TOKENIZATION_PUBLIC_KEY);
            }};
}
