package com.cylaria.clientapp.chat;

import com.cylaria.chat.data.model.Attachment;
import com.cylaria.chat.data.model.Channel;
import com.cylaria.chat.data.model.Message;
import com.cylaria.chat.data.model.User;
import com.cylaria.clientapp.data.model.ChatAttachment;
import com.cylaria.clientapp.data.model.ChatChannel;
import com.cylaria.clientapp.data.model.ChatMessage;
import com.cylaria.clientapp.data.model.ChatUser;

/**
 * Класс для преобразования моделей
 */
public class ChatMapper {

    /**
     * Преобразование модели для работы с библиотекой в модель приложения
     */
    public ChatMessage getChatMessage(Message message) {
        // Builds a new app message. Author and channel are converted only when present and are
        // otherwise left unset.
        ChatMessage result = new ChatMessage();
        result.setId(message.getId());
        result.setCreatedDate(message.getCreatedDate());
        result.setStatus(message.getStatus());
        result.setText(message.getText());

        if (message.getAuthor() != null) {
            result.setAuthor(getChatUser(message.getAuthor()));
        }

        if (message.getChannel() != null) {
            result.setChannel(getChatChannel(message.getChannel()));
        }

        // The source attachment list must not be null. Each converted attachment points back to
        // result, not to a second copy of the message.
        for (Attachment attachment : message.getAttachments()) {
            result.getAttachments().add(getChatAttachment(attachment, result));
        }

        return result;
    }

    /**
     * Преобразование модели из приложения в модель для работы с библиотекой
     */
    public Message getMessage(ChatMessage message) {
        // Mirror of getChatMessage in the other direction, with the same null handling.
        Message result = new Message();
        result.setId(message.getId());
        result.setCreatedDate(message.getCreatedDate());
        result.setStatus(message.getStatus());
        result.setText(message.getText());

        if (message.getAuthor() != null) {
            result.setAuthor(getUser(message.getAuthor()));
        }

        if (message.getChannel() != null) {
            result.setChannel(getChannel(message.getChannel()));
        }

        for (ChatAttachment attachment : message.getAttachments()) {
            // Passing result as the parent keeps the back-reference without converting
            // attachment.getMessage() again.
            result.getAttachments().add(getAttachment(attachment, result));
        }

        return result;
    }

    /**
     * Преобразование модели из приложения в модель для работы с библиотекой
     */
    public Attachment getAttachment(ChatAttachment attachment) {
        // Converts the owning message too. That conversion builds its own attachment copies, so
        // the returned attachment is not one of them.
        return getAttachment(
                attachment,
                attachment.getMessage() != null ? getMessage(attachment.getMessage()) : null);
    }

    /**
     * Преобразование модели из приложения в модель для работы с библиотекой
     */
    public Attachment getAttachment(ChatAttachment attachment, Message message) {
        Attachment result = new Attachment();
        result.setId(attachment.getId());
        result.setFilePath(attachment.getFilePath());
        result.setFileName(attachment.getFileName());
        result.setFileSize(attachment.getFileSize());
        result.setUploaded(attachment.isUploaded());
        result.setPreview(attachment.isPreview());
        result.setMessage(message);

        return result;
    }

    /**
     * Преобразование модели для работы с библиотекой в модель приложения
     */
    public ChatAttachment getChatAttachment(Attachment attachment) {
        // Same as getAttachment(ChatAttachment). The owning message is converted with its own
        // attachment copies, or is null when absent.
        return getChatAttachment(
                attachment,
                attachment.getMessage() != null ? getChatMessage(attachment.getMessage()) : null);
    }

    /**
     * Преобразование модели для работы с библиотекой в модель приложения
     */
    public ChatAttachment getChatAttachment(Attachment attachment, ChatMessage chatMessage) {
        ChatAttachment result = new ChatAttachment();
        result.setId(attachment.getId());
        result.setFilePath(attachment.getFilePath());
        result.setFileName(attachment.getFileName());
        result.setFileSize(attachment.getFileSize());
        result.setUploaded(attachment.isUploaded());
        result.setPreview(attachment.isPreview());
        result.setMessage(chatMessage);

        return result;
    }

    /**
     * Преобразование модели для работы с библиотекой в модель приложения
     */
    public ChatChannel getChatChannel(Channel channel) {
        // Only the id is copied.
        ChatChannel result = new ChatChannel();
        result.setId(channel.getId());

        return result;
    }

    /**
     * Преобразование модели из приложения в модель для работы с библиотекой
     */
    public Channel getChannel(ChatChannel chatChannel) {
        // Only the id is copied.
        Channel result = new Channel();
        result.setId(chatChannel.getId());

        return result;
    }

    /**
     * Преобразование модели для работы с библиотекой в модель приложения
     */
    public ChatUser getChatUser(User user) {
        // Only the id is copied.
        ChatUser result = new ChatUser();
        result.setId(user.getId());

        return result;
    }

    /**
     * Преобразование модели из приложения в модель для работы с библиотекой
     */
    public User getUser(ChatUser chatUser) {
        // Only the id is copied.
        User result = new User();
        result.setId(chatUser.getId());

        return result;
    }
}
