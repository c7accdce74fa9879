/*
 * Link row joining one ChatUser to one ChatChannel, stored in the chatChannelUser table. Unlike
 * the other chat entities here it does not implement Model and has no DAO accessor.
 */
package com.cylaria.clientapp.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "chatChannelUser")
public class ChatChannelUser {
  /**
   * The database assigns this id on insert, so leave it null when creating a row.
   */
  @DatabaseField(generatedId = true)
  private Integer id;

  /**
   * A plain foreign field: a loaded row holds only the user's id until it is refreshed.
   */
  @DatabaseField(foreign = true)
  private ChatUser user;

  @DatabaseField(foreign = true)
  private ChatChannel channel;

  /**
   * Not an override, since this class does not implement Model; a non-Integer value throws
   * ClassCastException.
   */
  public void setId(Object id) {
    this.id = (Integer) id;
  }

  @Override
  public String toString() {
    return "ChannelUser{" +
            "id=" + id +
            ", channel=" + channel +
            ", user=" + user +
            '}';
  }

  public ChatChannel getChannel() {
    return channel;
  }

  public Integer getId() {
    return id;
  }

  public ChatUser getUser() {
    return user;
  }

  public void setChannel(ChatChannel channel) {
    this.channel = channel;
  }

  public void setUser(ChatUser user) {
    this.user = user;
  }
}
