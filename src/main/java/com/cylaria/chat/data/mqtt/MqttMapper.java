/*
 * Converts between the chat model (Message, Attachment, User, Channel) and the MQTT request and
 * response DTOs. On the inbound side, it builds messages whose author and channel objects hold
 * only ids. On the outbound side, it builds requests that `BaseMqttClient` serializes with
 * `toString` and publishes. Every request builder except the new-message one sets a fresh random
 * UUID as `requestGUID`; `BaseMqttClient.getMessages` uses that value to pick its answer out of
 * the shared reply stream.
 */
package com.cylaria.chat.data.mqtt;

import com.cylaria.chat.data.model.Attachment;
import com.cylaria.chat.data.model.Channel;
import com.cylaria.chat.data.model.Message;
import com.cylaria.chat.data.model.User;
import com.cylaria.chat.data.mqtt.dto.ClearPushTokenRequest;
import com.cylaria.chat.data.mqtt.dto.GetMessagesRequest;
import com.cylaria.chat.data.mqtt.dto.GetUndeliveredMessagesRequest;
import com.cylaria.chat.data.mqtt.dto.MessageAttachmentPojo;
import com.cylaria.chat.data.mqtt.dto.MessageResponsePojo;
import com.cylaria.chat.data.mqtt.dto.NewMessageRequest;
import com.cylaria.chat.data.mqtt.dto.OnNewMessageResponse;
import com.cylaria.chat.data.mqtt.dto.PushTokenRequest;
import com.cylaria.chat.data.mqtt.dto.ReadMessagesRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MqttMapper {

    /**
     * Used for pushed messages. The channel comes from the push's channel field, and attachments
     * must be non-null here, unlike in the history overload below.
     */
    public Message getMessage(OnNewMessageResponse response) {
        Message message = new Message();
        message.setId(response.body.messageId);

        User author = new User();
        author.setId(response.body.authorUserId);
        message.setAuthor(author);

        Channel channel = new Channel();
        channel.setId(response.channel);
        message.setChannel(channel);

        message.setText(response.body.body.text);

        message.setCreatedDate(response.body.createdDate);
        // It has reached this device, so it is not one of the PENDING messages to send.
        message.setStatus(Message.MessageStatus.DELIVERED);

        for (MessageAttachmentPojo attachmentPojo : response.body.body.attachments) {
            message.getAttachments().add(getAttachment(attachmentPojo, message));
        }
        return message;
    }

    /**
     * The attachment points back to the message it is added to, so the two reference each other.
     */
    public Attachment getAttachment(MessageAttachmentPojo attachmentPojo, Message message) {
        Attachment attachment = new Attachment();
        attachment.setId(attachmentPojo.id);
        attachment.setFileName(attachmentPojo.filename);
        attachment.setFileSize(attachmentPojo.filesize);
        attachment.setMessage(message);
        return attachment;
    }

    public NewMessageRequest getNewMessageRequest(Message message) {

        NewMessageRequest request = new NewMessageRequest();
        // Unlike the other builders, this one uses the message's own id as the GUID instead of a
        // random UUID.
        request.requestGUID = message.getId();
        NewMessageRequest.Body body = new NewMessageRequest.Body();
        body.text = message.getText();
        body.channelId = message.getChannel().getId();
        // Only attachment ids are sent, in the message's list order; an empty list gives an empty
        // array, not null.
        List<String> attachmentList = new ArrayList<>(message.getAttachments().size());

        for (Attachment attachment : message.getAttachments()) {
            attachmentList.add(attachment.getId());
        }
        body.attachments = attachmentList;
        request.body = body;
        return request;
    }

    /**
     * Used for history pages: the caller supplies the channel id. Status is left unset here,
     * unlike the push overload, and a null attachments list yields a message with no attachments.
     */
    public Message getMessage(MessageResponsePojo pojo, String channelId) {

        Message message = new Message();
        message.setId(pojo.messageId);

        User author = new User();
        author.setId(pojo.authorUserId);
        message.setAuthor(author);

        Channel channel = new Channel();
        channel.setId(channelId);
        message.setChannel(channel);

        message.setText(pojo.body.text);

        message.setCreatedDate(pojo.createdDate);

        if (pojo.body.attachments != null) {
            for (MessageAttachmentPojo attachmentPojo : pojo.body.attachments) {
                message.getAttachments().add(getAttachment(attachmentPojo, message));
            }
        }
        return message;
    }

    public GetMessagesRequest getMessagesRequest(String channelId, Integer limit, String lastMessageId) {
        GetMessagesRequest request = new GetMessagesRequest();
        // A new UUID on every call, so two requests for the same page still get distinct GUIDs.
        request.requestGUID = UUID.randomUUID().toString();

        GetMessagesRequest.Body body = new GetMessagesRequest.Body();
        body.channelId = channelId;
        body.limit = limit;
        body.lastMessageId = lastMessageId;

        request.body = body;
        return request;
    }

    public GetUndeliveredMessagesRequest getUndeliveredMessagesRequest(String channelId, Integer limit, String requestMessageId){
        GetUndeliveredMessagesRequest request = new GetUndeliveredMessagesRequest();
        request.requestGUID = UUID.randomUUID().toString();

        GetUndeliveredMessagesRequest.Body body = new GetUndeliveredMessagesRequest.Body();
        body.channelId = channelId;
        body.limit = limit;
        body.requestMessageId = requestMessageId;

        request.body = body;
        return request;
    }

    /**
     * This builder creates neither `body` nor `messagesIds` and writes straight into them, so it
     * needs `ReadMessagesRequest` to create both itself. Each request marks exactly one message.
     */
    public ReadMessagesRequest getReadMessagesRequest(Message message) {
        ReadMessagesRequest request = new ReadMessagesRequest();
        request.requestGUID = UUID.randomUUID().toString();
        request.body.channelId = message.getChannel().getId();
        request.body.messagesIds.add(message.getId());
        return request;
    }

    public PushTokenRequest getPushTokenRequest(String pushToken, String deviceId) {
        PushTokenRequest request = new PushTokenRequest();
        request.requestGUID = UUID.randomUUID().toString();
        request.body = new PushTokenRequest.Body();
        request.body.deviceId = deviceId;
        request.body.pushToken = pushToken;
        // The platform is fixed as "android" for every token sent.
        request.body.os = "android";
        return request;
    }

    /**
     * Carries only a GUID with no body, so it names neither a token nor a device.
     */
    public ClearPushTokenRequest getClearPushTokenRequest(){
        ClearPushTokenRequest request = new ClearPushTokenRequest();
        request.requestGUID = UUID.randomUUID().toString();
        return request;
    }
}
