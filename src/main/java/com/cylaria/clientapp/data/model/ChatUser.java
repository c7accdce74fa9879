/*
 * ORMLite entity for the chatUser table that holds only a string id, with one SimpleDao built on
 * first use and kept in a static field.
 */
package com.cylaria.clientapp.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTable;
import com.cylaria.clientapp.data.db.SimpleDao;

import java.sql.SQLException;

@DatabaseTable(tableName = "chatUser")
public class ChatUser implements Model {
  /**
   * The id is not generated, so it must be set before the row is saved.
   */
  @DatabaseField(id = true)
  private String id;

  private static SimpleDao<ChatUser> dao;

  public static SimpleDao<ChatUser> getDao(ConnectionSource connectionSource) throws SQLException {
    // Built once from the first ConnectionSource passed in; later calls ignore their argument.
    if (dao == null) {
      dao = new SimpleDao<ChatUser>(connectionSource, ChatUser.class);
    }
    return dao;
  }

  @Override
  public void setId(Object id) {
    // A non-String value throws ClassCastException here.
    this.id = (String) id;
  }

  @Override
  public String toString() {
    return "User{" +
            "id='" + id + '\'' +
            '}';
  }

  public String getId() {
    return id;
  }
}
