/*
 * Only stores the MQTT client it is given and has no methods beyond the constructor.
 */
package com.cylaria.chat.data.domain;

import com.cylaria.chat.data.mqtt.BaseMqttClient;

public class UserInteractor {
    private BaseMqttClient mqttClient;

    public UserInteractor(BaseMqttClient mqttClient) {
        this.mqttClient = mqttClient;
    }
}
