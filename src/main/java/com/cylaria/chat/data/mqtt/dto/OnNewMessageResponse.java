/*
 * Message of type onNewMessage that carries one message: a channel string, and a body with
 * creation time, author id, message id and a nested text-and-attachments body. MessageBody has the
 * same fields as MessageResponsePojo.MessageBody but is a separate type.
 */
package com.cylaria.chat.data.mqtt.dto;

import com.google.gson.Gson;

import java.util.List;

public class OnNewMessageResponse extends BaseResponse {

    public static final String TYPE = "onNewMessage";

    public String channel;

    public Body body;

    public OnNewMessageResponse() {
        this.type = TYPE;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }


    public class Body {

        public Long createdDate;
        /**
         * This nested field is also named body, so the text is read as response.body.body.text.
         */
        public MessageBody body;
        public String authorUserId;
        public String messageId;

    }

    public class MessageBody {
        public String text;
        public List<MessageAttachmentPojo> attachments;
    }

    public class QuoteMessage {
        public String messageId;
    }

}
