/*
 * Read-only view of a chat participant: id, display name and avatar string.
 */
package com.cylaria.chat.sample.commons.models;

public interface IUser {

    String getId();

    String getName();

    String getAvatar();
}
