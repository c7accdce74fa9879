package com.cylaria.clientapp;

/**
 * Автоматически сгенерированный класс. Не редактировать.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cylaria.clientapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 79;
  public static final String VERSION_NAME = "1.12.4";
  public static final String API_URL = "https://lk.medportal.example/";
  public static final String CHAT_MQTT_URL = "ssl://medportal.example:8443";
  public static final String CHAT_REST_URL = "https://medportal.example:3007/";
  public static final String PAYMENT_INFO_URL = " https://medportal.example/payment-rules.html";
}
