/*
 * ORMLite entity for the chatMessage table: text, creation time in milliseconds, status, author
 * and channel, plus a lazily loaded collection of attachments. The constructor stamps the current
 * time and PENDING, and setStatus only lets the status move forward. getDao keeps one SimpleDao in
 * a static field.
 */
package com.cylaria.clientapp.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.cylaria.chat.data.model.Message;
import com.cylaria.clientapp.data.db.SimpleDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

@DatabaseTable(tableName = "chatMessage")
public class ChatMessage implements Model {
  @DatabaseField(id = true)
  private String id;

  /**
   * foreignAutoCreate and foreignAutoRefresh let ORMLite save a missing author row along with the
   * message and load the full author when reading it; the same holds for channel.
   */
  @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
  private ChatUser author;

  @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
  private ChatChannel channel;

  @DatabaseField
  private String text;

  /**
   * Milliseconds since the epoch, as set from Calendar in the constructor.
   */
  @DatabaseField
  private Long createdDate;

  @DatabaseField
  private Message.MessageStatus status;

  /**
   * Not eager, so attachments of a loaded message are fetched from the database only when the
   * collection is used.
   */
  @ForeignCollectionField
  private Collection<ChatAttachment> attachments;

  private static SimpleDao<ChatMessage> dao;

  public static SimpleDao<ChatMessage> getDao(ConnectionSource connectionSource) throws SQLException {
    // Built once from the first ConnectionSource passed in; later calls ignore their argument.
    if (dao == null) {
      dao = new SimpleDao<ChatMessage>(connectionSource, ChatMessage.class);
    }
    return dao;
  }

  /**
   * Also runs when ORMLite builds an object for a row it is reading; the stored values then
   * replace these defaults.
   */
  public ChatMessage() {
    this.setCreatedDate(Calendar.getInstance().getTimeInMillis());
    this.setStatus(Message.MessageStatus.PENDING);

    // An empty list here means getAttachments is not null on a new message; on a loaded row
    // ORMLite puts its own foreign collection in this field.
    this.attachments = new ArrayList<>();
  }

  @Override
  public void setId(Object id) {
    this.id = (String) id;
  }

  /**
   * While status is null, any value is accepted, even null; once it is set, a null argument throws
   * NullPointerException at getValue. Equal values pass, so with values 1 and then 3, setting 3
   * works and a later 1 is ignored.
   */
  public void setStatus(Message.MessageStatus mStatus) {
    // статусы двигаются только вперёд: переход от старого статуса к новому
    // разрешаем только при условии, что порядок нового статуса не меньше старого
    if (this.status != null && this.status.getValue() > mStatus.getValue())
      return;
    this.status = mStatus;
  }

  @Override
  public String toString() {
    return "Message{" +
            "id='" + id + '\'' +
            ", author=" + author +
            ", name='" + text + '\'' +
            ", createdDate=" + createdDate +
            ", status=" + status +
            ", channel=" + channel +
            '}';
  }

  public Collection<ChatAttachment> getAttachments() {
    return attachments;
  }

  public ChatUser getAuthor() {
    return author;
  }

  public ChatChannel getChannel() {
    return channel;
  }

  public Long getCreatedDate() {
    return createdDate;
  }

  public String getId() {
    return id;
  }

  public Message.MessageStatus getStatus() {
    return status;
  }

  public String getText() {
    return text;
  }

  public void setAttachments(Collection<ChatAttachment> attachments) {
    this.attachments = attachments;
  }

  public void setAuthor(ChatUser author) {
    this.author = author;
  }

  public void setChannel(ChatChannel channel) {
    this.channel = channel;
  }

  public void setCreatedDate(Long createdDate) {
    this.createdDate = createdDate;
  }

  public void setText(String text) {
    this.text = text;
  }
}
