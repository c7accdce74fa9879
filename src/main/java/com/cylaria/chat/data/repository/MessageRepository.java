package com.cylaria.chat.data.repository;

import com.cylaria.chat.data.model.Channel;
import com.cylaria.chat.data.model.Message;

import io.reactivex.Single;

import java.util.List;

public interface MessageRepository extends ChatRepository<Message> {

    Single<List<Message>> findAll(Channel channel);

    /**
     * At most count messages of the channel older than the message with id start (the newest when
     * start is null), newest first.
     */
    Single<List<Message>> getPrevious(String channelId, Integer count, String start);
}
