/*
 * Chat credentials: the user id, its token and the channel id.
 */
package com.cylaria.clientapp.data.api.dto;

public class ChatUserResponse {

    public String chatUserId;

    public String token;

    public String channelId;
}
