/*
 * Read-only view of a chat message: id, text, author and creation time.
 */
package com.cylaria.chat.sample.commons.models;

import java.util.Date;

public interface IMessage {

    String getId();

    String getText();

    IUser getUser();

    Date getCreatedAt();
}
