/*
 * ORMLite entity for the chatAttachment table: a file path, name, size and upload and preview
 * flags, plus a link to its ChatMessage. getDao keeps one SimpleDao in a static field, and
 * toString prints every field, including the message.
 */
package com.cylaria.clientapp.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.cylaria.clientapp.data.db.SimpleDao;

import java.sql.SQLException;

@DatabaseTable(tableName = "chatAttachment")
public class ChatAttachment implements Model {
  /**
   * A String id that is not generated, so callers set it before saving.
   */
  @DatabaseField(id = true)
  private String id;

  @DatabaseField
  private String filePath;

  @DatabaseField
  private String fileName;

  /**
   * Boxed Integer, so it may be null, and it cannot hold sizes above 2147483647 bytes.
   */
  @DatabaseField
  private Integer fileSize;

  @DatabaseField
  private boolean uploaded;

  /**
   * foreignAutoCreate lets ORMLite create the referenced message row when an attachment is saved,
   * and foreignAutoRefresh loads the full message whenever an attachment is read.
   */
  @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
  private ChatMessage message;

  /**
   * Read through isPreview and written through setPreview.
   */
  @DatabaseField
  private boolean isPreview;

  private static SimpleDao<ChatAttachment> dao;

  public static SimpleDao<ChatAttachment> getDao(ConnectionSource connectionSource) throws SQLException {
    // Built once from the first ConnectionSource passed in; later calls return that DAO and ignore
    // their argument.
    if (dao == null) {
      dao = new SimpleDao<ChatAttachment>(connectionSource, ChatAttachment.class);
    }
    return dao;
  }

  @Override
  public String toString() {
    // Prints the message's own toString, which in turn prints author and channel but not
    // attachments, so logging never loops back to this object.
    return "Attachment{" +
            "id='" + id + '\'' +
            ", filePath='" + filePath + '\'' +
            ", fileName='" + fileName + '\'' +
            ", fileSize='" + fileSize + '\'' +
            ", uploaded='" + uploaded + '\'' +
            ", message=" + message +
            ", isPreview=" + isPreview +
            '}';
  }

  @Override
  public void setId(Object o) {
    // Casts to String, so a non-String id throws ClassCastException.
    id = (String) o;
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

  public String getId() {
    return id;
  }

  public ChatMessage getMessage() {
    return message;
  }

  public boolean isPreview() {
    return isPreview;
  }

  public boolean isUploaded() {
    return uploaded;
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

  public void setMessage(ChatMessage message) {
    this.message = message;
  }

  public void setPreview(boolean isPreview) {
    this.isPreview = isPreview;
  }

  public void setUploaded(boolean uploaded) {
    this.uploaded = uploaded;
  }
}
