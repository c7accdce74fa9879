/*
 * Event carrying lastKnowMessageId, which stays null until a caller sets it. The constructor
 * copies TYPE into the inherited type field.
 */
package com.cylaria.chat.data.domain.event;

public class GetLastKnowMessageIdChatEvent extends BaseChatEvent {
    public final static String TYPE = "GetLastKnowMessageId";
    public String lastKnowMessageId;

    public GetLastKnowMessageIdChatEvent() {
        this.type = TYPE;
    }

    @Override
    public String toString() {
        return "GetLastKnowMessageIdChatEvent{type='" + type + "', lastKnowMessageId='" + lastKnowMessageId + "'}";
    }
}
