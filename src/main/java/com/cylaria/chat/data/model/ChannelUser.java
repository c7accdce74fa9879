package com.cylaria.chat.data.model;

/**
 * A user's membership of a channel, the element type of Channel.users. Nothing in the app fills
 * or reads those members yet, so the type carries no fields.
 */
public class ChannelUser implements ChatModel {
}
