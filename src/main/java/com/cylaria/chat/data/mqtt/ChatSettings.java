/*
 * Holds the chat tuning values, with setters that return `this` so calls can be chained.
 * `largeTimeout` is fixed at 300000 ms, which `BaseMqttClient` divides by 1000 to get 300-second
 * keepalive and connect timeouts.
 */
package com.cylaria.chat.data.mqtt;

public class ChatSettings {

    private final int largeTimeout = 300000;

    private int timeout = 60 * 1000;

    /**
     * When false, `BaseMqttClient` drops pushed new messages whose author is the connected user.
     */
    private boolean echo = false;

    private Integer messagePackageSize = 100;

    public int getLargeTimeout() {
        return largeTimeout;
    }

    public Integer getMessagePackageSize() {
        return messagePackageSize;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isEcho() {
        return echo;
    }

    public ChatSettings setEcho(boolean echo) {
        this.echo = echo;
        return this;
    }

    public ChatSettings setMessagePackageSize(Integer messagePackageSize) {
        this.messagePackageSize = messagePackageSize;
        return this;
    }

    public ChatSettings setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }
}
