/*
 * Attachment metadata (id, file name, content type and size) with no behaviour of its own.
 */
package com.cylaria.chat.data.mqtt.dto;

public class MessageAttachmentPojo {

    public String id;
    public String filename;
    public String contentType;
    public Integer filesize;
}
