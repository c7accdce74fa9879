/*
 * ORMLite entity for the chatChannel table with a string id and the ChatChannelUser rows that
 * point to it. getDao keeps one SimpleDao in a static field.
 */
package com.cylaria.clientapp.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.cylaria.clientapp.data.db.SimpleDao;

import java.sql.SQLException;
import java.util.Collection;

@DatabaseTable(tableName = "chatChannel")
public class ChatChannel implements Model {
  @DatabaseField(id = true)
  private String id;

  /**
   * eager = true, so loading a channel also loads every ChatChannelUser whose channel field points
   * at it.
   */
  @ForeignCollectionField(eager = true)
  private Collection<ChatChannelUser> users;

  private static SimpleDao<ChatChannel> dao;

  public static SimpleDao<ChatChannel> getDao(ConnectionSource connectionSource) throws SQLException {
    // Built once from the first ConnectionSource passed in; later calls ignore their argument.
    if (dao == null) {
      dao = new SimpleDao<ChatChannel>(connectionSource, ChatChannel.class);
    }
    return dao;
  }

  @Override
  public void setId(Object id) {
    this.id = (String) id;
  }

  @Override
  public String toString() {
    // Prints only the id, so ChatChannelUser.toString, which prints its channel, does not run back
    // through the users collection.
    return "Channel{" +
            "id='" + id + '\'' +
            '}';
  }

  @Override
  public String getId() {
    return id;
  }

  public Collection<ChatChannelUser> getUsers() {
    return users;
  }

  public void setUsers(Collection<ChatChannelUser> users) {
    this.users = users;
  }
}
