/*
 * Acts as the client-side chat facade: Builder copies the context, MQTT and REST addresses,
 * settings, app id and four repositories into a new instance, and init() then builds a Dagger
 * component from them, injects the eight @Inject collaborators and registers a local network-state
 * receiver. connect() rebuilds the component with the user's id and hash and re-injects. It then
 * wires the MQTT listener and the last-known-message-id stream into chatEventObserver, and returns
 * a Completable that connects MQTT and then logs in over REST. Sending, loading and read marking
 * are handed to the interactors, while connection and id events reach callers through one
 * PublishSubject. init() has to run before connect(), because connect() hashes with the injected
 * utils before it re-injects.
 */
package com.cylaria.chat.data.domain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cylaria.chat.Settings;
import com.cylaria.chat.data.UploadService;
import com.cylaria.chat.data.domain.event.BaseChatEvent;
import com.cylaria.chat.data.domain.event.ConnectedFailureChatEvent;
import com.cylaria.chat.data.domain.event.ConnectedSuccessChatEvent;
import com.cylaria.chat.data.domain.event.GetLastKnowMessageIdChatEvent;
import com.cylaria.chat.data.model.Attachment;
import com.cylaria.chat.data.model.Channel;
import com.cylaria.chat.data.model.Message;
import com.cylaria.chat.data.model.User;
import com.cylaria.chat.data.mqtt.BaseMqttClient;
import com.cylaria.chat.data.mqtt.ChatSettings;
import com.cylaria.chat.data.repository.ChatRepository;
import com.cylaria.chat.data.repository.MessageRepository;
import com.cylaria.chat.data.rest.RestClient;
import com.cylaria.chat.data.rest.pojo.LoginRequest;
import com.cylaria.chat.di.ChatComponent;
import com.cylaria.chat.di.ChatModule;
import com.cylaria.chat.di.DaggerChatComponent;
import com.cylaria.chat.di.InteractorModule;
import com.cylaria.chat.di.NetModule;
import com.cylaria.chat.di.RepositoryModule;
import com.cylaria.utils.LogHelper;
import com.cylaria.utils.Utils;
import com.cylaria.utils.exception.BusinessException;
import com.cylaria.utils.exception.NotOnlineException;
import com.cylaria.utils.system.DeviceUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class Chat implements com.cylaria.chat.Chat {

    public static final String TAG = "Chat";
    /**
     * Static, so every Chat shares it: each init() or connect() on any instance replaces it, and
     * getChatComponent() returns whichever was built last, or null before the first build.
     */
    private static ChatComponent chatComponent;

    @Inject
    BaseMqttClient mqttClient;
    @Inject
    RestClient restClient;
    @Inject
    MessageInteractor messageInteractor;
    @Inject
    ChannelInteractor channelInteractor;
    @Inject
    UserInteractor userInteractor;
    @Inject
    RestInteractor restInteractor;
    @Inject
    Settings settings;
    @Inject
    Utils utils;

    /**
     * context, chatSettings, mqttUrl, restUrl and appId are set only by Builder.build();
     * registerReceivers() and connect() need context to be non-null.
     */
    private Context context;
    private ChatSettings chatSettings;
    private String mqttUrl;
    private String restUrl;
    /**
     * Null until connect() derives it; disconnect() reads null here as "no user was signed in" and
     * skips the logout.
     */
    private String clientId;
    private String appId;
    /**
     * Holds the last-known-message-id subscription made by connect(); each connect() overwrites it
     * with a new one.
     */
    private Disposable channelDisposable;

    /**
     * Set by Builder.build() and handed to RepositoryModule on each component build; send() also
     * calls messageRepository directly.
     */
    private ChatRepository<User> userRepository;
    private ChatRepository<Attachment> attachmentRepository;
    private ChatRepository<Channel> channelRepository;
    private MessageRepository messageRepository;

    /**
     * Created once in the constructor and never reassigned, so subscribers keep it across
     * reconnects; as a PublishSubject it delivers only events emitted after subscription, and
     * after onError it ignores all later events.
     */
    private PublishSubject<BaseChatEvent> chatEventObserver;

    /**
     * Used both by Chat_Factory and by Builder.build(); it only creates the event subject, leaving
     * every other field null.
     */
    @Inject
    public Chat() {
        chatEventObserver = PublishSubject.create();
    }


    /**
     * Builds the component with a null user id and hash in NetModule, so the collaborators exist
     * before any user logs in, then injects them and registers the network receiver.
     */
    public void init() {
        LogHelper.d(TAG, "init");
        chatComponent = DaggerChatComponent
                .builder()
                .interactorModule(new InteractorModule())
                .repositoryModule(new RepositoryModule(messageRepository, userRepository, channelRepository, attachmentRepository))
                .chatModule(new ChatModule(context))
                .netModule(new NetModule(restUrl, null, null, chatSettings))
                .build();
        chatComponent.inject(this);

        registerReceivers();
    }

    @Override
    public Completable connect(String userId, String userToken) {
        LogHelper.i(TAG, String.format("connect userId=[%s]", userId));

        String deviceId = DeviceUtils.getDeviceId(context);
        // The client id is stable per device, user and app: for device id "d1", user "u7" and app
        // id "a1" it is "android-" followed by the md5 of "d1u7a1".
        clientId = "android-" + utils.md5(deviceId + userId + appId);

        // The same hash goes into NetModule and into the LoginRequest body below, so both REST
        // paths carry one value.
        String userHash = utils.md5(userId + userToken);
        // Rebuilt with the credentials; the inject call after it replaces every @Inject field, so
        // the listener and subscription below attach to the newly injected objects.
        chatComponent = DaggerChatComponent
                .builder()
                .interactorModule(new InteractorModule())
                .repositoryModule(new RepositoryModule(messageRepository, userRepository, channelRepository, attachmentRepository))
                .chatModule(new ChatModule(context))
                .netModule(new NetModule(restUrl, userId, userHash, chatSettings))
                .build();
        chatComponent.inject(this);

        // Must follow the inject call, since the listener is set on the mqttClient instance that
        // was just injected.
        mqttClient.setListener(mqttClientListener);
        // Registering again after any earlier registration keeps a single receiver in place.
        unregisterReceivers();
        registerReceivers();
        // Each id from the channel interactor becomes a GetLastKnowMessageIdChatEvent on
        // chatEventObserver; an error from that stream is passed on with onError and ends the
        // subject.
        channelDisposable = channelInteractor.getChangeLastKnowMessageIdObserver().subscribe(lastKnowMessageId -> {
            GetLastKnowMessageIdChatEvent e = new GetLastKnowMessageIdChatEvent();
            e.lastKnowMessageId = lastKnowMessageId;
            chatEventObserver.onNext(e);
        }, e -> chatEventObserver.onError(e));
        Completable connectCompletable = mqttClient.connect(mqttUrl, clientId, userId, userToken);

        LoginRequest body = new LoginRequest();
        body.userId = userId;
        body.userHash = userHash;
        // concatArray subscribes in order: the REST login starts only after the MQTT connect
        // completes, an MQTT failure skips the login, and either error fails the whole result;
        // both run on the io scheduler.
        return Completable.concatArray(
                connectCompletable.subscribeOn(Schedulers.io()),
                restClient.login(body).subscribeOn(Schedulers.io()));
    }

    public boolean isConnected() {
        // The null checks cover a Chat that has not been injected yet; only the MQTT client's
        // state decides the result, and the REST side is not queried.
        return mqttClient != null && restClient != null && mqttClient.isConnected();
    }

    @Override
    public Completable disconnect() {
        LogHelper.i(TAG, "disconnect");

        // When not connected, this skips the MQTT disconnect but still unregisters receivers and
        // logs out a user that connect() signed in. The connection is gone already, so a failed
        // logout does not fail the result and a following connect still runs.
        if (!isConnected()) {
            // A null restClient means init() and connect() never injected anything, so there is
            // nothing to undo.
            if (restClient == null) {
                return Completable.complete();
            }
            unregisterReceivers();
            return clientId == null ? Completable.complete() : restClient.logout().onErrorComplete();
        }

        // In the connected path, unlike the branch above, a logout error reaches the caller.
        mqttClient.disconnect();
        unregisterReceivers();
        return restClient.logout();
    }

    @Override
    public void uploadData() {
        UploadService.start(context);
    }

    @Override
    public Completable send(Message message) {
        // Sized for the local save plus one upload per attachment.
        List<Completable> onCompletes = new ArrayList<>(message.getAttachments().size() + 1);
        // Saving comes first and runs even offline, so the message is stored locally before any
        // network step.
        onCompletes.add(getChannelInteractor().saveMessage(message));

        // The online check runs when send() is called, not when the result is subscribed; offline,
        // the result saves the message and then fails with NotOnlineException without uploading or
        // sending.
        if (!utils.isOnline()) {
            return Completable.concat(onCompletes).
                    andThen(Completable.error(new NotOnlineException()));
        }

        // Uploads are queued after the save and run one at a time in list order; each uploaded
        // item is dropped, and the first failure stops the chain before sending. With two
        // attachments the chain is save, upload 1, upload 2.
        for (Attachment a : message.getAttachments()) {
            onCompletes.add(getRestInteractor().upload(a).ignoreElement());
        }

        // Only after the save and all uploads complete is the message refreshed from
        // messageRepository, and the refreshed copy is sent; on success a DELIVERED change for the
        // original message object goes to the message change subject.
        return Completable.concat(onCompletes).andThen(
                messageRepository.refresh(message)
                        .flatMapCompletable(m -> getChannelInteractor().sendMessage(m))
                        .doOnComplete(() -> getMessageChangeObserver().onNext(
                                new MessageInteractor.ChangeMessageInfo(message, MessageInteractor.ChangeMessageType.DELIVERED))));
    }

    /**
     * Loads with the package size from chatSettings and no starting message.
     */
    public Completable loadUndeliveredMessages(Channel channel) {
        return channelInteractor.loadUndeliveredMessages(channel.getId(), chatSettings.getMessagePackageSize());
    }

    /**
     * A null firstMessage is passed on as a null message id rather than dereferenced.
     */
    public Completable loadUndeliveredMessages(Channel channel, Message firstMessage) {
        return channelInteractor.loadUndeliveredMessages(channel.getId(),
                chatSettings.getMessagePackageSize(), firstMessage == null ? null : firstMessage.getId());
    }

    /**
     * Both pass their arguments through unchanged; the channel interactor's getPrevious and
     * loadMessages decide what is emitted.
     */
    public Observable<Message> getPrevious(String channelId, Integer limit, String prevMessageId) {
        return channelInteractor.getPrevious(channelId, limit, prevMessageId);
    }

    public Observable<Message> getMessages(String channelId, Integer limit, String prevMessageId) {
        return channelInteractor.loadMessages(channelId, limit, prevMessageId);
    }

    @Override
    public Completable markMessageAsRead(Message message) {
        return messageInteractor.markMessageAsRead(message);
    }

    /**
     * Passes this Chat's context along with the attachment to the rest interactor.
     */
    public Single<Attachment> downloadAttachment(Attachment itemAttachment) {
        return restInteractor.downloadAttachment(itemAttachment, context);
    }

    /**
     * These getters read the interactor field at call time, so they return the subject of
     * whichever interactor the latest inject set.
     */
    public PublishSubject<Message> getNewMessageObserver() {
        return getChannelInteractor().getNewMessageObserver();
    }

    public PublishSubject<MessageInteractor.ChangeMessageInfo> getMessageChangeObserver() {
        return getMessageInteractor().getMessageChangeObserver();
    }

    public PublishSubject<RestInteractor.ChangeAttachmentInfo> getAttachmentChangedObserver() {
        return restInteractor.getAttachmentChangedObserver();
    }

    /**
     * The connection check runs when clearPushToken() is called, not on subscription; a
     * disconnected client gets a Completable that errors once subscribed.
     */
    public Completable clearPushToken() {
        if (mqttClient.isConnected()) {
            return messageInteractor.clearPushToken();
        } else {
            return Completable.error(new RuntimeException("Can't clear push token while clint is not connected"));
        }
    }

    /**
     * Maps MQTT callbacks onto chatEventObserver: connect success and failure become events,
     * including on reconnects since the reconnect flag is not checked, and topic subscription
     * triggers the push token refresh and the upload service; arriving data is only logged.
     */
    private BaseMqttClient.MqttClientListener mqttClientListener = new BaseMqttClient.MqttClientListener() {
        @Override
        public void onConnectComplete(boolean reconnect, String connectUri) {
            Log.d(TAG, "MqttClientListener onConnectComplete");
            chatEventObserver.onNext(new ConnectedSuccessChatEvent());
        }

        @Override
        public void onConnectFailure(Throwable e) {
            Log.d(TAG, "MqttClientListener onConnectFailure");
            chatEventObserver.onNext(new ConnectedFailureChatEvent());
        }

        @Override
        public void onSubscribeToTopic() {
            Log.d(TAG, "MqttClientListener onSubscribeToTopic");
            // The subscription is not kept, and an error, such as a missing token, is only logged.
            refreshPushToken().subscribe(() -> {
                LogHelper.d(TAG, "push token has been refreshed");
            }, e -> {
                LogHelper.e(TAG, e.getMessage(), e);
            });
            // Starts the upload service right away, without waiting for the token refresh to
            // finish.
            uploadData();
        }

        @Override
        public void onDataArrived(String data) {
            Log.d(TAG, "MqttClientListener onDataArrived");
        }
    };

    /**
     * A missing stored push token yields a BusinessException error rather than an empty
     * completion, so the listener above logs it.
     */
    private Completable refreshPushToken() {
        String token = settings.getPushToken();
        Completable completable;
        if (token != null) {
            completable = messageInteractor.sendPushToken(token, DeviceUtils.getDeviceId(context));
        } else {
            completable = Completable.error(new BusinessException("pushToken is null"));
        }

        return completable;
    }

    private void registerReceivers() {
        // Only the network-state action passes this filter, which matches the action the receiver
        // checks.
        IntentFilter filter = new IntentFilter();
        filter.addAction(NetworkStateReceiver.EVENT_CHANGE_NETWORK_STATE);
        LocalBroadcastManager.getInstance(context).registerReceiver(changeNetworkStateReceiver, filter);
    }

    private void unregisterReceivers() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(changeNetworkStateReceiver);
    }

    /**
     * Reacts to the local re-broadcast from NetworkStateReceiver; connectivity is read again from
     * utils rather than from the intent extra, and going offline triggers nothing here.
     */
    private BroadcastReceiver changeNetworkStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Objects.equals(intent.getAction(), NetworkStateReceiver.EVENT_CHANGE_NETWORK_STATE)) {
                if (utils.isOnline()) {
                    mqttClient.reconnect();
                }
            }
        }
    };

    /**
     * These private getters return the fields as they are now, so they follow every re-injection.
     */
    private ChannelInteractor getChannelInteractor() {
        return channelInteractor;
    }


    /**
     * Gives outside code the component built most recently by any Chat.
     */
    public static ChatComponent getChatComponent() {
        return chatComponent;
    }

    private MessageInteractor getMessageInteractor() {
        return messageInteractor;
    }

    private RestInteractor getRestInteractor() {
        return restInteractor;
    }

    private UserInteractor getUserInteractor() {
        return userInteractor;
    }

    public PublishSubject<BaseChatEvent> getChatEventObserver() {
        return chatEventObserver;
    }

    /**
     * Collects configuration and copies it into a new Chat; build() neither validates nor injects,
     * so the caller still has to call init().
     */
    public static class Builder {

        private Context context;
        private String mqttUrl;
        private String restUrl;
        private ChatSettings mqttSettings;
        private String appId;

        private ChatRepository<User> userRepository;
        private ChatRepository<Attachment> attachmentRepository;
        private ChatRepository<Channel> channelRepository;
        private MessageRepository messageRepository;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMqttUrl(String mqttUrl) {
            this.mqttUrl = mqttUrl;
            return this;
        }

        public Builder setRestUrl(String restUrl) {
            this.restUrl = restUrl;
            return this;
        }

        public Builder setMqttSettings(ChatSettings mqttSettings) {
            this.mqttSettings = mqttSettings;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setMessageRepository(MessageRepository messageRepository) {
            this.messageRepository = messageRepository;
            return this;
        }

        public Builder setChannelRepository(ChatRepository<Channel> channelRepository) {
            this.channelRepository = channelRepository;
            return this;
        }

        public Builder setAttachmentRepository(ChatRepository<Attachment> attachmentRepository) {
            this.attachmentRepository = attachmentRepository;
            return this;
        }

        public Builder setUserRepository(ChatRepository<User> userRepository) {
            this.userRepository = userRepository;
            return this;
        }

        public Context getContext() {
            return context;
        }

        public String getMqttUrl() {
            return mqttUrl;
        }

        public ChatSettings getMqttSettings() {
            return mqttSettings;
        }

        public String getRestUrl() {
            return restUrl;
        }

        public String getAppId() {
            return appId;
        }

        public ChatRepository<User> getUserRepository() {
            return userRepository;
        }

        public ChatRepository<Attachment> getAttachmentRepository() {
            return attachmentRepository;
        }

        public ChatRepository<Channel> getChannelRepository() {
            return channelRepository;
        }

        public ChatRepository<Message> getMessageRepository() {
            return messageRepository;
        }

        /**
         * Unset values are copied as null; context must be set for init() to register receivers
         * and for connect() to read the device id.
         */
        public Chat build() {
            Chat chat = new Chat();
            chat.context = context;
            chat.mqttUrl = mqttUrl;
            chat.restUrl = restUrl;
            chat.chatSettings = mqttSettings;
            chat.appId = appId;
            chat.messageRepository = messageRepository;
            chat.channelRepository = channelRepository;
            chat.userRepository = userRepository;
            chat.attachmentRepository = attachmentRepository;

            return chat;
        }

    }

    /**
     * Turns any incoming broadcast that carries extras into a local EVENT_CHANGE_NETWORK_STATE
     * broadcast with the current online flag, and drops a broadcast without extras. Its constants
     * are private, so only Chat's own receiver can filter on them.
     */
    public static class NetworkStateReceiver extends BroadcastReceiver {

        private static final String EVENT_CHANGE_NETWORK_STATE = "EVENT_CHANGE_NETWORK_STATE";
        private static final String ARG_IS_ONLINE = "ARG_IS_ONLINE";

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Intent networkStateIntent = new Intent(EVENT_CHANGE_NETWORK_STATE);
                networkStateIntent.putExtra(ARG_IS_ONLINE, Utils.Companion.isOnline(context));
                LocalBroadcastManager.getInstance(context).sendBroadcast(networkStateIntent);
            }
        }
    }


}
