package com.cylaria.chat.data.rest.pojo;

/**
 * Answer to an attachment upload: the id the server stored the file under.
 */
public class AttachmentResponse {
    public String id;
}
