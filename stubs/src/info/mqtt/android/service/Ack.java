// Stand-in for info.mqtt.android.service.Ack, written from its caller
// (com/cylaria/chat/data/mqtt/BaseMqttClient.java): how arrived messages are acknowledged.
// AUTO_ACK, the only mode the app uses: a message is acknowledged once it has been handed on.
package info.mqtt.android.service;

public enum Ack {
    AUTO_ACK
}
