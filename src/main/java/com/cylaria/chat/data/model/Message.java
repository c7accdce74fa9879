/*
 * Chat message model whose status only moves forward through PENDING, SEND, DELIVERED and READED.
 * The constructor stamps the creation time, sets the first status and starts an empty attachment
 * list.
 */
package com.cylaria.chat.data.model;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

public class Message implements ChatModel {
    private String id;

    private User author;

    private String text;

    private Long createdDate;

    private MessageStatus status;

    private Channel channel;

    private Collection<Attachment> attachments;

    /**
     * New messages start at PENDING, the lowest status, so a status copied from a stored message
     * is kept. createdDate is epoch milliseconds.
     */
    public Message() {
        this.setCreatedDate(Calendar.getInstance().getTimeInMillis());
        this.setStatus(MessageStatus.PENDING);
        // Starts non-null because toString calls attachments.size(), so the list must stay
        // non-null.
        this.attachments = new ArrayList<>();
    }

    /**
     * Ignores any status lower than the current one, so a message at DELIVERED (3) stays DELIVERED
     * after setStatus(SEND) (2), while an equal or higher value replaces it. Because the
     * constructor always sets a status, a null argument later throws NullPointerException.
     */
    public void setStatus(MessageStatus status) {
        if (this.status != null && this.status.getValue() > status.getValue()) {
            return;
        }

        this.status = status;
    }

    @Override
    public String toString() {
        return "Message{id='" + id + "', author=" + author + ", text='" + text + "', createdDate=" + createdDate + ", status=" + status + ", channel=" + channel + ", attachments count=" + attachments.size() + "}";
    }

    public Collection<Attachment> getAttachments() {
        return attachments;
    }

    public User getAuthor() {
        return author;
    }

    public Channel getChannel() {
        return channel;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return id;
    }

    public MessageStatus getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public void setAttachments(Collection<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setAuthor(User author) {
        this.author = author;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Each status's value orders it for setStatus, so new entries need numbers that follow the
     * message's progress.
     */
    public enum MessageStatus {
        PENDING(1),
        SEND(2),
        DELIVERED(3),
        READED(4);

        private final int value;

        MessageStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
