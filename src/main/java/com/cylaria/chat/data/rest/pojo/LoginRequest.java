package com.cylaria.chat.data.rest.pojo;

/**
 * Body of the chat REST login: the chat user id and md5 of that id followed by the user's token.
 */
public class LoginRequest {
    public String userId;
    public String userHash;
}
