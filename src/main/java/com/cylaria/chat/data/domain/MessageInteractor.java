/*
 * Keeps stored message statuses in step with the MQTT server and announces each change. The
 * constructor subscribes, on the io scheduler, to three client streams. A send acknowledgement
 * swaps the message's request GUID for the server id and marks it SEND, while delivery and read
 * receipts mark each listed id DELIVERED or READED. upload and markMessageAsRead do the same from
 * the sending side once the server replies. Each successful repository update is followed by one
 * ChangeMessageInfo on a PublishSubject, which gives late subscribers no earlier events.
 */
package com.cylaria.chat.data.domain;

import com.cylaria.chat.data.model.Message;
import com.cylaria.chat.data.mqtt.BaseMqttClient;
import com.cylaria.chat.data.mqtt.MqttMapper;
import com.cylaria.chat.data.mqtt.dto.NewMessageResponse;
import com.cylaria.chat.data.repository.MessageRepository;
import com.cylaria.utils.LogHelper;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class MessageInteractor {
    final static String TAG = "MessageInteractor";
    private PublishSubject<ChangeMessageInfo> messageChangeObserver;
    private BaseMqttClient mqttClient;
    private MqttMapper mapper;
    private MessageRepository messageRepository;

    public MessageInteractor(BaseMqttClient mqttClient, MessageRepository messageRepository) {
        this.mqttClient = mqttClient;
        this.messageRepository = messageRepository;
        this.mapper = new MqttMapper();
        // Must exist before the subscriptions below, because their callbacks emit through it.
        this.messageChangeObserver = PublishSubject.create();

        this.mqttClient.getNewMessagesSubject()
                .flatMapCompletable(response -> messageRepository.changeChatModelId(response.requestGUID, response.body.messageId).flatMapCompletable(message -> {
                    // setStatus keeps a higher status, so a message that upload already made
                    // DELIVERED stays DELIVERED, yet the SENT event below still fires.
                    message.setStatus(Message.MessageStatus.SEND);
                    return messageRepository.update(message)
                            .doOnComplete(() -> this.getMessageChangeObserver().onNext(new ChangeMessageInfo(message, ChangeMessageType.SENT, response.requestGUID)));
                }).doOnError(e -> processException(e)).onErrorComplete())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {}, e -> processException(e));

        this.mqttClient.getOnDeliveredMessageSubject()
                .flatMap(response -> Observable.fromIterable(response.body.messagesIds))
                .flatMapCompletable(messageId -> messageRepository.findByKey(messageId).flatMapCompletable(message -> {
                    message.setStatus(Message.MessageStatus.DELIVERED);
                    return messageRepository.update(message)
                            .doOnComplete(() -> this.getMessageChangeObserver().onNext(new ChangeMessageInfo(message, ChangeMessageType.DELIVERED)));
                }).doOnError(e -> processException(e)).onErrorComplete())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {}, e -> processException(e));

        this.mqttClient.getOnReadMessageSubject()
                .flatMap(response -> Observable.fromIterable(response.body.messagesIds))
                .flatMapCompletable(messageId -> messageRepository.findByKey(messageId).flatMapCompletable(message -> {
                    message.setStatus(Message.MessageStatus.READED);
                    return messageRepository.update(message)
                            .doOnComplete(() -> this.getMessageChangeObserver().onNext(new ChangeMessageInfo(message, ChangeMessageType.READED)));
                }).doOnError(e -> processException(e)).onErrorComplete())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {}, e -> processException(e));
    }

    /**
     * Marks the message DELIVERED, not SEND, as soon as the server replies, then saves it and
     * emits the event before passing the reply on. If the update fails, the Single fails and
     * nothing is emitted.
     */
    public Single<NewMessageResponse> upload(Message message) {
        return mqttClient.sendMessage(mapper.getNewMessageRequest(message))
                .flatMap(response -> {

                    // сами помечаем сообщение как DELIVERED, как только получен ответ об отправке
                    message.setStatus(Message.MessageStatus.DELIVERED);
                    return messageRepository.update(message)
                            .doOnComplete(() -> this.getMessageChangeObserver().onNext(new ChangeMessageInfo(message, ChangeMessageType.DELIVERED)))
                            .andThen(Single.just(response));
                });
    }

    /**
     * A failed send or update fails the Completable, and no READED event is emitted.
     */
    public Completable markMessageAsRead(Message message) {
        return mqttClient.markMessageAsRead(mapper.getReadMessagesRequest(message))
                .flatMapCompletable(response -> {
                    message.setStatus(Message.MessageStatus.READED);
                    return messageRepository.update(message)
                            .doOnComplete(() -> this.getMessageChangeObserver().onNext(new ChangeMessageInfo(message, ChangeMessageType.READED)));
                });
    }

    /**
     * Zipping with a one-second interval paces the uploads, so three pending messages start about
     * 1 s, 2 s and 3 s after subscribing. The first failed upload ends the Completable and stops
     * the ticks.
     */
    public Completable uploadAll() {
        return Observable.zip(messageRepository.getNotUploaded(), Observable.interval(1000, TimeUnit.MILLISECONDS), (message, tick) -> message)
                .flatMapCompletable(message -> upload(message).toCompletable());
    }

    /**
     * This only logs. A failed repository step skips only its own event; an error from the MQTT
     * subject itself still ends that status stream.
     */
    private void processException(Throwable e) {
        LogHelper.eFile(TAG, e);
    }

    /**
     * Builds the request with the mapper and returns the client's Completable unchanged.
     */
    public Completable sendPushToken(String token, String userId) {
        return mqttClient.sendPushToken(mapper.getPushTokenRequest(token, userId));
    }

    public Completable clearPushToken() {
        return mqttClient.clearPushToken(mapper.getClearPushTokenRequest());
    }

    public PublishSubject<ChangeMessageInfo> getMessageChangeObserver() {
        return messageChangeObserver;
    }

    /**
     * requestGUID is set only for SENT events and is null for DELIVERED and READED.
     */
    public static class ChangeMessageInfo {
        public Message message;
        public ChangeMessageType type;
        public String requestGUID;

        public ChangeMessageInfo(Message message, ChangeMessageType type) {
            this.message = message;
            this.type = type;
        }

        public ChangeMessageInfo(Message message, ChangeMessageType type, String requestGUID) {
            this(message, type);
            this.requestGUID = requestGUID;
        }
    }

    /**
     * SENT matches MessageStatus.SEND, and the other two share their status names.
     */
    public enum ChangeMessageType {
        SENT,
        DELIVERED,
        READED
    }

}
