/*
 * Event for a successful connection whose constructor copies TYPE into the inherited type field,
 * which toString prints.
 */
package com.cylaria.chat.data.domain.event;

public class ConnectedSuccessChatEvent extends BaseChatEvent {
    public final static String TYPE = "ConnectedSuccess";

    public ConnectedSuccessChatEvent() {
        this.type = TYPE;
    }

    @Override
    public String toString() {
        return "ConnectedSuccessChatEvent{type='" + type + "'}";
    }
}
