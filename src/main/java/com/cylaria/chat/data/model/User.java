package com.cylaria.chat.data.model;

/**
 * A chat user, known only by the id the chat server gave it.
 */
public class User implements ChatModel {
    private String id;

    @Override
    public String toString() {
        return "User{id='" + id + "'}";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
