/*
 * A single chat message with its author, creation time, delivered and read flags, and a body of
 * text plus attachments; toString renders it as JSON.
 */
package com.cylaria.chat.data.mqtt.dto;

import com.google.gson.Gson;

import java.util.Comparator;
import java.util.List;

public class MessageResponsePojo {

    public String messageId;
    public String authorUserId;
    public Long createdDate;
    public Boolean delivered;
    public Boolean read;

    public MessageBody body;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class MessageResponsePojoDateComparator implements Comparator<MessageResponsePojo> {

        /**
         * Sorts newest first, because Long.compare(second, first) reverses the natural order. For
         * example, dates 100 and 200 give 1, which places the 100 message after the 200 one. Both
         * createdDate values must be non-null, since they are unboxed.
         */
        @Override
        public int compare(MessageResponsePojo first, MessageResponsePojo second) {
            return Long.compare(second.createdDate, first.createdDate);
        }
    }


    public class MessageBody {

        public String text;
        public List<MessageAttachmentPojo> attachments;
    }

}
