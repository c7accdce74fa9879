/*
 * Event for a failed connection whose constructor copies TYPE into the inherited type field, which
 * toString prints.
 */
package com.cylaria.chat.data.domain.event;

public class ConnectedFailureChatEvent extends BaseChatEvent {
    public final static String TYPE = "ConnectedFailure";

    public ConnectedFailureChatEvent() {
        this.type = TYPE;
    }

    @Override
    public String toString() {
        return "ConnectedFailureChatEvent{type='" + type + "'}";
    }
}
