package com.cylaria.chat.data.repository;

import com.cylaria.chat.data.model.ChatModel;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Storage the app supplies for one kind of chat model; the chat library keeps no database of its
 * own.
 */
public interface ChatRepository<T extends ChatModel> {

    Completable create(T model);

    Completable update(T model);

    Completable delete(T model);

    /**
     * The stored state of the given model.
     */
    Single<T> refresh(T model);

    /**
     * Moves a model stored under a local id to the id the server assigned.
     */
    Maybe<T> changeChatModelId(String id, String newId);

    Maybe<T> findByKey(String key);

    /**
     * Models not yet sent to the server, one at a time.
     */
    Observable<T> getNotUploaded();
}
