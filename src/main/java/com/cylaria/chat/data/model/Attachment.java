package com.cylaria.chat.data.model;

/**
 * A file sent with a message. filePath is set only once the file is on this device; preview
 * marks a stored file that is only the server's preview of the attachment.
 */
public class Attachment implements ChatModel {
    private String id;

    private String fileName;

    private String filePath;

    private Integer fileSize;

    private boolean uploaded;

    private boolean preview;

    private Message message;

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public boolean isPreview() {
        return preview;
    }

    public Message getMessage() {
        return message;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}
