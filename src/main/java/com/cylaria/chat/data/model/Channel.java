/*
 * Chat model for a channel, holding its id and its users. toString prints only the id and leaves
 * the user collection out.
 */
package com.cylaria.chat.data.model;

import java.util.Collection;

public class Channel implements ChatModel {
    private String id;

    private Collection<ChannelUser> users;

    @Override
    public String toString() {
        return "Channel{id='" + id + "'}";
    }

    public String getId() {
        return id;
    }

    public Collection<ChannelUser> getUsers() {
        return users;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUsers(Collection<ChannelUser> users) {
        this.users = users;
    }
}
