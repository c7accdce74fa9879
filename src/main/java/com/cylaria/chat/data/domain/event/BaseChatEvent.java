/*
 * Base chat event whose subclasses set type to their own TYPE constant.
 */
package com.cylaria.chat.data.domain.event;

public class BaseChatEvent {
    public String type;

    @Override
    public String toString() {
        return "BaseChatEvent{type='" + type + "'}";
    }
}
