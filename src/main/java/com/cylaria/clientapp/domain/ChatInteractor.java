/*
 * Connects the client app to the chat service for the logged-in account and turns the chat
 * library's messages, attachments and events into app models through ChatMapper. connect() uses
 * the account's chat credentials, then subscribes to the chat's streams and relays them into the
 * interactor's own subjects, which callers observe through the getters. Message and attachment
 * operations call reconnect() or work with the repositories before they reach the chat. The
 * subjects and the chatSubscriptions container are shared state, and each successful connect
 * replaces the earlier subscriptions.
 */
package com.cylaria.clientapp.domain;

import com.google.common.base.Strings;
import com.cylaria.chat.data.domain.Chat;
import com.cylaria.chat.data.domain.MessageInteractor;
import com.cylaria.chat.data.domain.RestInteractor;
import com.cylaria.chat.data.domain.event.GetLastKnowMessageIdChatEvent;
import com.cylaria.chat.data.model.Message;
import com.cylaria.clientapp.Session;
import com.cylaria.clientapp.chat.ChatMapper;
import com.cylaria.clientapp.data.context.shareds.AppSettings;
import com.cylaria.clientapp.data.model.Account;
import com.cylaria.clientapp.data.model.ChatAttachment;
import com.cylaria.clientapp.data.model.ChatMessage;
import com.cylaria.clientapp.data.repository.ChatAttachmentRepository;
import com.cylaria.clientapp.data.repository.ChatMessageRepository;
import com.cylaria.clientapp.domain.exception.ChatConnectException;
import com.cylaria.utils.LogHelper;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class ChatInteractor {
    public static final String TAG = "ChatInteractor";

    private Session session;
    private AppSettings appSettings;
    private Chat chat;
    private ChatMapper chatMapper;
    private ChatMessageRepository messageRepository;
    private ChatAttachmentRepository chatAttachmentRepository;

    /**
     * Subjects that callers subscribe to. The PublishSubjects pass on only items emitted after
     * subscription. chatEventObserver is a BehaviorSubject, so a late subscriber still receives
     * the most recent ChatEvent, for example CONNECTED.
     */
    private PublishSubject<ChatMessage> newMessageObserver;
    private BehaviorSubject<ChatEvent> chatEventObserver;
    private PublishSubject<ChangeMessageInfo> changeMessageObserver;
    private PublishSubject<ChangeAttachmentInfo> changeAttachmentObserver;
    private PublishSubject<String> changeLastKnowMessageId;
    /**
     * Holds the four relays set up in subscribeToChatEvents, so they can be dropped as a group on
     * the next connect.
     */
    private final CompositeDisposable chatSubscriptions = new CompositeDisposable();

    @Inject
    public ChatInteractor(
            Session session,
            AppSettings appSettings,
            Chat chat,
            ChatMapper chatMapper,
            ChatMessageRepository messageRepository,
            ChatAttachmentRepository chatAttachmentRepository) {

        this.session = session;
        this.appSettings = appSettings;
        this.chat = chat;
        this.chatMapper = chatMapper;
        this.messageRepository = messageRepository;
        this.chatAttachmentRepository = chatAttachmentRepository;

        newMessageObserver = PublishSubject.create();
        chatEventObserver = BehaviorSubject.create();
        changeMessageObserver = PublishSubject.create();
        changeAttachmentObserver = PublishSubject.create();
        changeLastKnowMessageId = PublishSubject.create();
    }

    public Completable reconnect() {
        // Whether a connection is needed is decided when reconnect() is called, not when the
        // returned Completable is subscribed.
        if (!chat.isConnected()) {
            return connect();
        }
        return Completable.complete();
    }

    public Completable connect() {
        LogHelper.d(TAG, "connect");

        Account account = session.getAccount();

        // A null or empty chat user id or token fails immediately with ChatConnectException,
        // without contacting the chat.
        if (Strings.isNullOrEmpty(account.getChatUserId())) return Completable.error(new ChatConnectException());
        if (Strings.isNullOrEmpty(account.getChatUserToken())) return Completable.error(new ChatConnectException());

        return chat.connect(account.getChatUserId(), account.getChatUserToken())
                .doOnComplete(() -> {
                    // The relays are set up before CONNECTED is emitted, so a listener that reacts
                    // to CONNECTED is already subscribed to the chat's streams.
                    subscribeToChatEvents(chat);
                    chatEventObserver.onNext(ChatEvent.CONNECTED);
                });
    }


    public Completable disconnect() {
        return chat.disconnect();
    }

    public Completable sendMessage(ChatMessage chatMessage) {
        // The message is mapped right away. reconnect() and chat.send() are evaluated while
        // building the chain, and andThen subscribes to the send only after the reconnect step
        // completes.
        LogHelper.d(TAG, "sendMessage " + chatMessage);
        Message message = chatMapper.getMessage(chatMessage);
        return reconnect().andThen(chat.send(message));
    }

    public Single<ChatAttachment> downloadAttachment(String contentId) {
        LogHelper.d(TAG, "downloadAttachment " + contentId);
        // The attachment is read from the local repository, mapped to the chat library's type,
        // downloaded by the chat, and mapped back to a ChatAttachment.
        return chatAttachmentRepository.find(contentId)
                .map(data -> chatMapper.getAttachment(data))
                .flatMapSingle(attachment -> chat.downloadAttachment(attachment))
                .map(attachment -> chatMapper.getChatAttachment(attachment));
    }

    public Completable markMessageAsRead(String messageId) {
        // The stored message is looked up by id and converted to a chat Message before the chat
        // marks it as read.
        return messageRepository.find(messageId)
                .flatMapCompletable(data -> {
                    Message msg = chatMapper.getMessage(data);
                    return chat.markMessageAsRead(msg);
                });
    }

    public void uploadData() {
        chat.uploadData();
    }

    public Completable clearPushToken() {
        return chat.clearPushToken();
    }

    public Observable<ChatMessage> getNext(String lastMessageId) {
        // In ECONOMY traffic mode this method fails with UnsupportedOperationException and fetches
        // nothing. Unlike getPrevious, it does not call reconnect first.
        if (AppSettings.Companion.getCHAT_TRAFFIC_MODE() == AppSettings.ChatTrafficMode.ECONOMY) {
            return Observable.error(new UnsupportedOperationException());
        }

        LogHelper.d(TAG, String.format("getNext messageId=[%s]", lastMessageId));

        // Requests up to CHAT_MESSAGE_PACKAGE_SIZE messages for the current account's channel,
        // relative to lastMessageId, and maps each one to a ChatMessage.
        return chat.getMessages(session.getAccount().getChannel().getId(), AppSettings.CHAT_MESSAGE_PACKAGE_SIZE, lastMessageId)
                .map(message -> chatMapper.getChatMessage(message));
    }

    public Observable<ChatMessage> getPrevious(String lastMessageId) {
        LogHelper.d(TAG, String.format("getPrevious lastMessageId=[%s]", lastMessageId));

        // The chat request is made only after reconnect completes, so a dropped connection is
        // restored before history is read.
        return reconnect()
                .andThen(chat.getPrevious(session.getAccount().getChannel().getId(), AppSettings.CHAT_MESSAGE_PACKAGE_SIZE, lastMessageId)
                        .map(message -> chatMapper.getChatMessage(message)));
    }

    /**
     * The merge completes only when both the request and the first later id have completed. If no
     * GetLastKnowMessageId event arrives, the result never completes and no event is emitted. An
     * error from the request fails the merge and also skips the event.
     */
    public Completable loadUndeliveredMessages() {
        // NEW_UNDELIVERED_MESSAGES is emitted once the server's answer is stored (its next id
        // arrives), not on the request's acknowledgement. The wait starts before the request is
        // sent, since the answer may come before the acknowledgement.
        return changeLastKnowMessageId.firstElement().ignoreElement()
                .mergeWith(chat.loadUndeliveredMessages(session.getAccount().getChannel()))
                .doOnComplete(() -> chatEventObserver.onNext(ChatEvent.NEW_UNDELIVERED_MESSAGES));
    }

    public enum ChatEvent {
        CONNECTED, NEW_UNDELIVERED_MESSAGES
    }

    private void subscribeToChatEvents(Chat chat) {
        // Clearing first disposes the relays from an earlier connect, so a reconnect does not
        // forward each item twice.
        chatSubscriptions.clear();
        chatSubscriptions.add(chat.getNewMessageObserver().subscribe(
                data -> {
                    ChatMessage chatMessage = chatMapper.getChatMessage(data);
                    LogHelper.d(TAG, "onNewMessage " + chatMessage.toString());
                    newMessageObserver.onNext(chatMessage);
                },
                error -> processException(error)
        ));

        // Each changed message is refreshed through the repository and replaced by the stored data
        // before it is wrapped. flatMapSingle lets refreshes overlap, so output order can differ
        // from input order.
        chatSubscriptions.add(chat.getMessageChangeObserver()
                .flatMapSingle(info -> messageRepository.refresh(info.message)
                        .map(data -> {
                            info.message = data;
                            return info;
                        }))
                .subscribe(
                        info -> changeMessageObserver.onNext(new ChangeMessageInfo(info)),
                        error -> processException(error)
                ));

        chatSubscriptions.add(chat.getAttachmentChangedObserver().subscribe(
                info -> changeAttachmentObserver.onNext(new ChangeAttachmentInfo(info)),
                error -> processException(error)
        ));

        // Of all chat event types, only GetLastKnowMessageId is handled. Its id feeds
        // changeLastKnowMessageId, which loadUndeliveredMessages waits on. Other types are logged
        // and ignored.
        chatSubscriptions.add(chat.getChatEventObserver().subscribe(
                data -> {
                    LogHelper.d(TAG, "onChatEvent " + data.toString());
                    switch (data.type) {
                        case "GetLastKnowMessageId": {
                            GetLastKnowMessageIdChatEvent event = (GetLastKnowMessageIdChatEvent) data;
                            changeLastKnowMessageId.onNext(event.lastKnowMessageId);
                            break;
                        }
                    }
                },
                error -> processException(error)
        ));
    }

    /**
     * Errors are only logged. Under Rx rules, the stream that failed has ended, so its relay stops
     * until connect runs again.
     */
    private void processException(Throwable e) {
        LogHelper.eFile(TAG, e);
    }

    /**
     * Returns the attachment change subject itself, typed as PublishSubject.
     */
    public PublishSubject<ChangeAttachmentInfo> getAttachmentLoadedObserver() {
        return changeAttachmentObserver;
    }

    /**
     * Returns the subject itself, so anything that emits on it also completes a pending
     * loadUndeliveredMessages wait.
     */
    public PublishSubject<String> getChangeLastKnowMessageId() {
        return changeLastKnowMessageId;
    }

    public PublishSubject<ChangeMessageInfo> getChangeMessageObserver() {
        return changeMessageObserver;
    }

    /**
     * This getter and the next return the subjects typed as Observable, which hides their emitting
     * methods from callers.
     */
    public Observable<ChatEvent> getChatEventObserver() {
        return chatEventObserver;
    }

    public Observable<ChatMessage> getNewMessageObserver() {
        return newMessageObserver;
    }

    /**
     * Inner class, not static, so it needs the enclosing interactor's chatMapper to convert the
     * library attachment. It copies the change type and oldId unchanged.
     */
    public class ChangeAttachmentInfo {
        public ChatAttachment attachment;
        public RestInteractor.ChangeAttachmentType type;
        public String oldId;

        public ChangeAttachmentInfo(RestInteractor.ChangeAttachmentInfo info) {
            this.attachment = chatMapper.getChatAttachment(info.getAttachment());
            this.type = info.getType();
            this.oldId = info.oldId;
        }
    }

    public class ChangeMessageInfo {
        public ChatMessage message;
        public MessageInteractor.ChangeMessageType type;
        public String requestGUID;

        /**
         * Maps the library message with chatMapper, then passes the type and requestGUID through
         * to the direct constructor below.
         */
        public ChangeMessageInfo(MessageInteractor.ChangeMessageInfo messageInfo) {
            this(chatMapper.getChatMessage(messageInfo.message),
                    messageInfo.type,
                    messageInfo.requestGUID);
        }

        public ChangeMessageInfo(ChatMessage message,
                                 MessageInteractor.ChangeMessageType type,
                                 String requestGUID) {
            this.message = message;
            this.type = type;
            this.requestGUID = requestGUID;
        }
    }
}
