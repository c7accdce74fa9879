/*
 * Moves chat messages between the MQTT client and the local repositories. The constructor
 * subscribes to two client streams. Single incoming messages are mapped, saved with their author,
 * channel and attachments, then republished on newMessageObserver. Undelivered batches are sorted
 * and saved with a delivered or read status, after which the batch's next message id is stored in
 * settings and published. The public methods save outgoing messages, send them and mark them
 * delivered, fetch history from the server, and page stored messages, asking the server for
 * undelivered ones when needed. Errors in the constructor's streams and background requests are
 * only logged by processException.
 */
package com.cylaria.chat.data.domain;

import android.content.Context;

import com.cylaria.chat.Settings;
import com.cylaria.chat.data.model.Attachment;
import com.cylaria.chat.data.model.Channel;
import com.cylaria.chat.data.model.Message;
import com.cylaria.chat.data.model.User;
import com.cylaria.chat.data.mqtt.BaseMqttClient;
import com.cylaria.chat.data.mqtt.MqttMapper;
import com.cylaria.chat.data.mqtt.dto.MessageResponsePojo;
import com.cylaria.chat.data.repository.ChatRepository;
import com.cylaria.chat.data.repository.MessageRepository;
import com.cylaria.utils.LogHelper;
import com.cylaria.utils.system.FileUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class ChannelInteractor {

    private static final String TAG = "ChannelInteractor";

    private BaseMqttClient mqttClient;
    private RestInteractor restInteractor;
    private Settings settings;

    private ChatRepository<Attachment> attachmentRepository;
    private ChatRepository<Channel> channelRepository;
    private ChatRepository<User> userRepository;
    private MessageRepository messageRepository;

    private Context context;

    private MqttMapper mapper;

    /**
     * Hot subjects without replay: subscribers see only messages and ids emitted after they
     * subscribe.
     */
    private PublishSubject<Message> newMessageObserver;
    private PublishSubject<String> changeLastKnowMessageIdObserver;

    public PublishSubject<String> getChangeLastKnowMessageIdObserver() {
        return changeLastKnowMessageIdObserver;
    }

    public PublishSubject<Message> getNewMessageObserver() {
        return newMessageObserver;
    }

    /**
     * Building an instance immediately subscribes to both client subjects, so each instance adds
     * its own pair of listeners.
     */
    public ChannelInteractor(Context context,
                             Settings settings,
                             BaseMqttClient mqttClient,
                             RestInteractor restInteractor,
                             MessageRepository messageRepository,
                             ChatRepository<User> userRepository,
                             ChatRepository<Channel> channelRepository,
                             ChatRepository<Attachment> attachmentRepository) {
        this.context = context;
        this.settings = settings;
        this.mqttClient = mqttClient;

        this.restInteractor = restInteractor;

        this.messageRepository = messageRepository;
        this.userRepository = userRepository;
        this.channelRepository = channelRepository;
        this.attachmentRepository = attachmentRepository;

        mapper = new MqttMapper();

        newMessageObserver = PublishSubject.create();
        changeLastKnowMessageIdObserver = PublishSubject.create();

        // An error while mapping or saving reaches the terminal error handler, which ends this
        // subscription, so later incoming messages are no longer handled.
        this.mqttClient
                .getOnNewMessageSubject()
                .map(response -> {return mapper.getMessage(response);})
                .flatMapSingle(message -> {return saveReceivedMessage(message);})
                .doOnNext(message -> {getNewMessageObserver().onNext(message);})
                .subscribe(message -> {}, e -> processException(e));

        this.mqttClient
                .getUndeliveredMessageSubject()
                .flatMap(resp ->
                        {
                            // Sorts the batch list in place with the DTO date comparator, so saves
                            // are started in that order.
                            Collections.sort(resp.body.messages, new MessageResponsePojo.MessageResponsePojoDateComparator());
                            return Observable
                                    .fromIterable(resp.body.messages)
                                    .map(message -> {
                                        Message mapped = mapper.getMessage(message, resp.body.channelId);
                                        // Messages from an undelivered batch are stored as
                                        // DELIVERED, or READED when the server says so.
                                        mapped.setStatus(Boolean.TRUE.equals(message.read) ? Message.MessageStatus.READED : Message.MessageStatus.DELIVERED);
                                        return mapped;
                                    })
                                    .flatMapSingle(message -> {return saveReceivedMessage(message);})
                                    .doOnComplete(() -> {
                                        settings.setLastKnowMessageId(resp.body.requestNextMessageId);
                                        // Settings keep a null next id as is, but subjects reject
                                        // null values, so observers get an empty string instead.
                                        changeLastKnowMessageIdObserver.onNext(resp.body.requestNextMessageId == null ? "" : resp.body.requestNextMessageId );
                                    });

                        }
                ).subscribe(message -> {}, e -> processException(e));

    }

    /**
     * Fills in a random UUID when the id is null or empty, then writes message, channel, author
     * and each attachment one after another; concat stops at the first failing write.
     */
    public Completable saveMessage(Message message) {
        if (message.getId() == null || message.getId().length() == 0) {
            message.setId(UUID.randomUUID().toString());
        }
        List<Completable> completables = new ArrayList<>(3);
        completables.add(messageRepository.create(message));
        if (message.getChannel() != null) {
            completables.add(channelRepository.create(message.getChannel()));
        }
        if (message.getAuthor() != null) {
            completables.add(userRepository.create(message.getAuthor()));
        }
        for (Attachment attachment : message.getAttachments()) {
            completables.add(attachmentRepository.create(attachment));
        }
        return Completable.concat(completables);
    }

    /**
     * The passed message is set to DELIVERED and stored only after the client's send succeeds; a
     * failed send leaves the message and the store untouched.
     */
    public Completable sendMessage(Message message) {
        return mqttClient.sendMessage(mapper.getNewMessageRequest(message))
                .flatMapCompletable(req -> {
                    message.setStatus(Message.MessageStatus.DELIVERED);
                    return messageRepository.update(message);
                });
    }

    /**
     * Fetches a page from the server and maps each DTO with the requested channel id; nothing is
     * saved here.
     */
    public Observable<Message> loadMessages(String channelId, Integer limit, String fromMessageId) {
        LogHelper.d("ChannelInteractor", String.format(Locale.ENGLISH,"loadMessages [%s], [%d], [%s]", channelId, limit, fromMessageId));
        return mqttClient
                .getMessages(mapper.getMessagesRequest(channelId, limit, fromMessageId))
                .flatMapObservable(resp -> Observable.fromIterable(resp.body.messages))
                .map(dto -> mapper.getMessage(dto, channelId));
    }

    /**
     * Starts from the last known message id kept in settings rather than a caller-supplied one;
     * the Completable signals only completion and emits no messages.
     */
    public Completable loadUndeliveredMessages(String channelId, Integer limit) {
        String fromMessage = settings.getLastKnowMessageId();
        LogHelper.d("ChannelInteractor", String.format("loadUndeliveredMessages [%s], [%d], [%s]", channelId, limit, fromMessage));
        return mqttClient.getUndeliveredMessages(mapper.getUndeliveredMessagesRequest(channelId, limit, fromMessage));
    }

    public Completable loadUndeliveredMessages(String channelId, Integer limit, String fromMessageId) {
        LogHelper.d("ChannelInteractor", String.format("loadUndeliveredMessages [%s], [%d], [%s]", channelId, limit, fromMessageId));
        return mqttClient.getUndeliveredMessages(mapper.getUndeliveredMessagesRequest(channelId, limit, fromMessageId));
    }

    /**
     * Reads the last known id at call time. An empty stored page emits nothing and completes once
     * the undelivered request completes. Otherwise messages are emitted in page order up to and
     * including the last known one. For example, with ids a, b, c and last known id b, it emits a
     * and b, completes, then starts the undelivered request; with no match it emits all three and
     * requests nothing.
     */
    public Observable<Message> getPrevious(String channelId, Integer limit, String fromMessageId) {
        String fromMessage = settings.getLastKnowMessageId();
        return messageRepository
                .getPrevious(channelId, limit, fromMessageId)
                .flatMapObservable(messages -> {
                    if (messages.isEmpty()) {
                        return loadUndeliveredMessages(channelId, limit).toObservable();
                    } else {
                        // Emits stored messages up to the last known one, then fetches the undelivered ones
                        return Observable.create(emitter -> {
                            for (Message message : messages) {
                                emitter.onNext(message);
                                if (message.getId().equals(fromMessage)){
                                    emitter.onComplete();
                                    // Fire and forget: the caller has already seen completion and
                                    // learns of this request's result only through the error log.
                                    loadUndeliveredMessages(channelId, limit)
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(() -> {

                                            }, this::processException);
                                    break;
                                }
                            }
                            // A page without the last known id ends here; a second onComplete is ignored.
                            emitter.onComplete();
                        });
                    }
                });
    }

    private void processException(Throwable error) {
        LogHelper.eFile(TAG, error);
    }

    private Single<Message> saveReceivedMessage(Message message) {
        // Writes message, author and channel first and then each attachment, one after another,
        // and emits the same message once all writes finish.
        List<Completable> completables = new ArrayList<>(message.getAttachments().size() + 3);
        completables.add(messageRepository.create(message));
        completables.add(userRepository.create(message.getAuthor()));
        completables.add(channelRepository.create(message.getChannel()));
        for (Attachment a : message.getAttachments()) {
            // After each attachment is stored, an image attachment, judged by the MIME type of its
            // file name, gets its preview downloaded in the background; the returned Single does
            // not wait for these downloads.
            completables.add(attachmentRepository.create(a).doOnComplete(() -> {
                File f = new File(a.getFileName());
                String mimeType = FileUtils.getMimeType(f);
                if (mimeType.startsWith("image")) {
                    restInteractor.downloadPreview(a, context).
                            subscribeOn(Schedulers.io())
                            .subscribe(att -> {

                            }, e -> processException(e));
                }
            }));
        }
        return Completable.concat(completables).toSingleDefault(message);
    }

    private static class MessageDateComparator implements Comparator<Message> {
        @Override
        public int compare(Message o1, Message o2) {
            return (int) (o1.getCreatedDate() - o2.getCreatedDate());
        }
    }

}
