package com.cylaria.chat.data.rest;

import com.cylaria.chat.data.model.Attachment;

import java.io.File;
import java.util.UUID;

/**
 * Builds chat models for the REST side.
 */
public class RestMapper {

    /**
     * A not yet uploaded attachment for a local file, under a local id until the upload returns
     * the server's.
     */
    public Attachment getAttachment(File file) {
        Attachment attachment = new Attachment();
        attachment.setId(UUID.randomUUID().toString());
        attachment.setFileName(file.getName());
        attachment.setFilePath(file.getAbsolutePath());
        attachment.setFileSize((int) file.length());
        attachment.setUploaded(false);
        return attachment;
    }
}
