package com.cylaria.chat;

import com.cylaria.chat.data.model.Message;

import io.reactivex.Completable;

/**
 * The chat as the app uses it: connect a user, send and read messages, push pending data,
 * disconnect. com.cylaria.chat.data.domain.Chat implements it over MQTT and the chat REST server.
 */
public interface Chat {

    Completable connect(String userId, String userToken);

    Completable disconnect();

    void uploadData();

    Completable send(Message message);

    Completable markMessageAsRead(Message message);
}
