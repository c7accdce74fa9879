/*
 * Connects an Android app to an MQTT broker and exposes chat traffic through RxJava. `connect`
 * builds the session options and the per-client IN and OUT topic names. The callback subscribes to
 * both topics on each completed connect and parses every incoming JSON message. Error replies go
 * to the broker-error subject; other replies are routed by their `type` field to a typed
 * `PublishSubject` or to the listener. Requests are published to the IN topic through `sendData`.
 * `connect` must be subscribed before `subscribeToTopic` or any send, since those use `mqttClient`
 * without a null check.
 */
package com.cylaria.chat.data.mqtt;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.cylaria.chat.data.mqtt.dto.BaseResponse;
import com.cylaria.chat.data.mqtt.dto.ClearPushTokenRequest;
import com.cylaria.chat.data.mqtt.dto.ClearPushTokenResponse;
import com.cylaria.chat.data.mqtt.dto.GetMessagesRequest;
import com.cylaria.chat.data.mqtt.dto.GetMessagesResponse;
import com.cylaria.chat.data.mqtt.dto.GetUndeliveredMessagesRequest;
import com.cylaria.chat.data.mqtt.dto.GetUndeliveredMessagesResponse;
import com.cylaria.chat.data.mqtt.dto.NewMessageRequest;
import com.cylaria.chat.data.mqtt.dto.NewMessageResponse;
import com.cylaria.chat.data.mqtt.dto.OnDeliveredMessagesResponse;
import com.cylaria.chat.data.mqtt.dto.OnNewMessageResponse;
import com.cylaria.chat.data.mqtt.dto.OnReadMessagesResponse;
import com.cylaria.chat.data.mqtt.dto.PushTokenRequest;
import com.cylaria.chat.data.mqtt.dto.PushTokenResponse;
import com.cylaria.chat.data.mqtt.dto.ReadMessagesRequest;
import com.cylaria.chat.data.mqtt.dto.ReadMessagesResponse;
import com.cylaria.utils.LogHelper;
import com.cylaria.utils.exception.ApiException;

import info.mqtt.android.service.Ack;
import info.mqtt.android.service.MqttAndroidClient;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.Locale;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class BaseMqttClient {

    public static final String TAG = "BaseMqttClient";

    private Context context;
    private Gson gson;

    /**
     * These are `PublishSubject`s with no replay, so a subscriber sees only items emitted after it
     * subscribes. This class only calls `onNext` on them and never completes them, so their
     * streams stay open for the client's whole life.
     */
    private PublishSubject<GetMessagesResponse> messagesSubject;
    private PublishSubject<NewMessageResponse> newMessagesSubject;
    private PublishSubject<OnDeliveredMessagesResponse> onDeliveredMessageSubject;
    private PublishSubject<OnNewMessageResponse> onNewMessageSubject;
    private PublishSubject<OnReadMessagesResponse> onReadMessageSubject;
    private PublishSubject<BaseResponse> onBrokerErrorSubject;
    private PublishSubject<ReadMessagesResponse> readMessageSubject;
    private PublishSubject<GetUndeliveredMessagesResponse> undeliveredMessageSubject;

    /**
     * Stays null until a `connect` Completable is subscribed, and each such subscription replaces
     * it with a new client.
     */
    private MqttAndroidClient mqttClient;
    private MqttClientListener listener;
    private ChatSettings settings;
    private String url;
    private String userId;

    /**
     * Kept from the last `connect` so that `reconnect` retries with the same credentials, timeouts
     * and clean-session setting.
     */
    MqttConnectOptions options;

    /**
     * These are static, so every instance shares them, and the most recent `connect` decides the
     * topics for all of them; they hold only the prefix until then.
     */
    private static String IN_TOPIC = "@ENV/IN/";
    private static String OUT_TOPIC = "@ENV/OUT/";

    public BaseMqttClient(Context context, ChatSettings settings) {
        this.context = context;
        this.settings = settings;
        gson = new Gson();
        newMessagesSubject = PublishSubject.create();
        onNewMessageSubject = PublishSubject.create();
        onReadMessageSubject = PublishSubject.create();
        onDeliveredMessageSubject = PublishSubject.create();
        onBrokerErrorSubject = PublishSubject.create();
        undeliveredMessageSubject = PublishSubject.create();
        messagesSubject = PublishSubject.create();
        readMessageSubject = PublishSubject.create();
    }

    /**
     * Fire-and-forget retry loop on the io scheduler: while a client exists and reports not
     * connected, it starts an asynchronous connect and checks again after 2000 ms. Failed attempts
     * are only logged. If `connect` never ran, `mqttClient` is null, the loop is skipped and it
     * completes at once.
     */
    public void reconnect() {
        Completable.create(emitter -> {
            while (mqttClient != null && !mqttClient.isConnected()) {
                try {
                    mqttClient.connect(options, null, new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            emitter.onComplete();
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable ex) {
                            LogHelper.d(TAG, "try to connect failed");
                        }
                    });
                } catch (Exception e) {
                    LogHelper.d(TAG, "try to connect failed");
                }
                // The attempt above returns before the connection is made, so this pause keeps the
                // loop from issuing attempts back to back.
                Thread.sleep(2000);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public Completable connect(String url, String clientId, String userId, String userToken) {

        // the user token is a credential and is not written to the log
        Log.d(TAG, String.format("connect url = [%s], clientId=[%s], userId = [%s], userToken = [%s]",
                url, clientId, userId, "***"));

        // Nothing happens until the Completable is subscribed; only then are the URL, user id,
        // client and options set.
        return Completable.create(emitter -> {
            this.url = url;
            this.userId = userId;
            mqttClient = new MqttAndroidClient(context, url, clientId, Ack.AUTO_ACK);
            mqttClient.registerResources();
            options = new MqttConnectOptions();
            options.setAutomaticReconnect(true);
            options.setCleanSession(true);
            // `largeTimeout` is in milliseconds and Paho takes seconds: the default 300000 / 1000
            // = 300 s serves as both the keepalive and the connect timeout.
            options.setKeepAliveInterval(settings.getLargeTimeout() / 1000);
            options.setConnectionTimeout(settings.getLargeTimeout() / 1000);
            options.setUserName(userId);
            options.setPassword(userToken.toCharArray());
            // For a client id "abc", these become "@ENV/IN/abc" and "@ENV/OUT/abc".
            IN_TOPIC = "@ENV/IN/" + clientId;
            OUT_TOPIC = "@ENV/OUT/" + clientId;

            mqttClient.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(final IMqttToken asyncActionToken) {
                    LogHelper.d(TAG, "mqttClient connect success");
                    emitter.onComplete();
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    LogHelper.eFile(TAG, new Throwable("mqttClient connect failure"));
                    LogHelper.eFile(TAG, exception);
                    if (listener != null)
                        listener.onConnectFailure(exception);
                    // A failure also completes the Completable rather than erroring it, so callers
                    // learn of a failed connect only through `listener.onConnectFailure`.
                    emitter.onComplete();
                }
            });
            // The callback is set on each new client, so `connectComplete`, and with it the topic
            // subscriptions, runs for that client's connects.
            mqttClient.setCallback(mqttCallbackExtended);
        });
    }

    /**
     * `disconnect` is attempted only while the client is connected, and its exceptions are
     * printed, not thrown.
     */
    public void disconnect() {
        Log.d(TAG, "disconnect");
        if (mqttClient != null && mqttClient.isConnected()) {
            try {
                mqttClient.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Chat connects next through a new client, so this one's receiver and service binding go.
        if (mqttClient != null) {
            mqttClient.unregisterResources();
        }
    }

    private MqttCallbackExtended mqttCallbackExtended = new MqttCallbackExtended() {
        @Override
        public void connectComplete(boolean reconnect, String serverURI) {

            // Topics are subscribed on every connect, including automatic reconnects, because the
            // session is clean.
            if (reconnect) {
                Log.d(TAG, "Reconnect to: " + serverURI);
            } else {
                Log.d(TAG, "Connected to: " + serverURI);
            }
            // Subscribing to IN is what leads to `listener.onSubscribeToTopic` through
            // `subscribeToTopicActionListener`; a successful OUT subscription alone does not.
            subscribeToTopic(IN_TOPIC);
            subscribeToTopic(OUT_TOPIC);
            if (listener != null) {
                listener.onConnectComplete(reconnect, serverURI);
            }
        }

        @Override
        public void connectionLost(Throwable cause) {
            Log.d(TAG, "Connection lost");
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            LogHelper.d(TAG, String.format(Locale.ENGLISH, "message arrived topic=[%s], message=[%s]", topic, message.toString()));

            // The payload is parsed twice: first as `BaseResponse` to read the error state and
            // `type`, then as the concrete class chosen below.
            BaseResponse baseResponse = gson.fromJson(message.toString(), BaseResponse.class);
            if (baseResponse.hasError()) {
                onBrokerErrorSubject.onNext(baseResponse);
                return;
            }

            // Each case except the last routes its typed object to its own subject; `getMessages`
            // matches its page on `messagesSubject` by `requestGUID`.
            switch (baseResponse.type) {
                case "getMessagesResponse":
                    GetMessagesResponse messagesResponse = gson.fromJson(message.toString(), GetMessagesResponse.class);
                    getMessagesSubject().onNext(messagesResponse);
                    break;
                case "newMessageResponse":
                    NewMessageResponse newMessageResponse = gson.fromJson(message.toString(), NewMessageResponse.class);
                    // The reply's channel field is filled with the MQTT topic it arrived on, not
                    // with a value from the JSON.
                    newMessageResponse.channel = topic;
                    getNewMessagesSubject().onNext(newMessageResponse);
                    break;
                case "getUndeliveredMessagesResponse":
                    GetUndeliveredMessagesResponse undeliveredMessagesResponse = gson.fromJson(message.toString(), GetUndeliveredMessagesResponse.class);
                    getUndeliveredMessageSubject().onNext(undeliveredMessagesResponse);
                    break;
                case "onNewMessage":
                    onNewMessageResponse(message, topic);
                    break;
                case "onDeliveredMessages":
                    OnDeliveredMessagesResponse onDeliveredMessagesResponse = gson.fromJson(message.toString(), OnDeliveredMessagesResponse.class);
                    getOnDeliveredMessageSubject().onNext(onDeliveredMessagesResponse);
                    break;
                case "readMessagesResponse":
                    ReadMessagesResponse readMessagesResponse = gson.fromJson(message.toString(), ReadMessagesResponse.class);
                    getReadMessageSubject().onNext(readMessagesResponse);
                    break;
                case "onReadMessages":
                    OnReadMessagesResponse onReadMessagesResponse = gson.fromJson(message.toString(), OnReadMessagesResponse.class);
                    // The channel id is likewise taken from the arrival topic, and it overwrites
                    // whatever the JSON held.
                    onReadMessagesResponse.body.channelId = topic;
                    getOnReadMessageSubject().onNext(onReadMessagesResponse);
                    break;
                // Replies of this type are consumed and dropped without reaching any subject or
                // the listener.
                case "addUsersToChannelResponse":
                    break;

                // Types not named above reach the listener as the raw JSON string, and are lost if
                // no listener is set.
                default:
                    if (listener != null) {
                        listener.onDataArrived(message.toString());
                    }
                    break;
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            Log.d(TAG, "Delivery complete");
        }
    };

    private IMqttActionListener subscribeToTopicActionListener = new IMqttActionListener() {
        @Override
        public void onSuccess(final IMqttToken iMqttToken) {
            Log.d(TAG, " IMqttActionListener subscribeToTopic success");

            // `getTopics` lists the topics of the finished subscription, so only the IN
            // subscription triggers the callback.
            if (listener != null && Arrays.asList(iMqttToken.getTopics()).contains(IN_TOPIC)) {
                listener.onSubscribeToTopic();
            }
        }

        // A failed subscription is reported through `onConnectFailure`, the same hook used for a
        // failed connect.
        @Override
        public void onFailure(IMqttToken iMqttToken, Throwable e) {
            LogHelper.eFile(TAG, new Throwable("subscribeToTopic failure"));
            LogHelper.eFile(TAG, e);
            e.printStackTrace();
            if (listener != null) {
                listener.onConnectFailure(e);
            }
        }
    };

    public void subscribeToTopic(String topic) {
        Log.d(TAG, "subscribeToTopic topic = " + topic);
        try {
            // QoS 1 gives at-least-once delivery, so a message may arrive more than once.
            mqttClient.subscribe(topic, 1, null, subscribeToTopicActionListener);
        } catch (Exception e) {
            // Synchronous errors from `subscribe` take the same failure path with a null token.
            subscribeToTopicActionListener.onFailure(null, e);
        }
    }

    private IMqttActionListener sendMessageActionListener = new IMqttActionListener() {
        @Override
        public void onSuccess(final IMqttToken iMqttToken) {
        }

        @Override
        public void onFailure(IMqttToken iMqttToken, Throwable e) {
            Log.d(TAG, "send message failure");
            if (e != null) {
                e.printStackTrace();
            }
        }
    };

    public Single<NewMessageResponse> sendMessage(NewMessageRequest request) {
        return sendData(request.toString(), NewMessageResponse.class);
    }

    public Completable sendPushToken(PushTokenRequest request) {
        LogHelper.d(TAG, "sendPushToken " + request.body.pushToken);
        return sendData(request.toString(), PushTokenResponse.class).toCompletable();
    }

    public Single<ReadMessagesResponse> markMessageAsRead(ReadMessagesRequest request) {
        return sendData(request.toString(), ReadMessagesResponse.class);
    }

    public Completable getUndeliveredMessages(GetUndeliveredMessagesRequest request) {
        return sendData(request.toString(), GetUndeliveredMessagesResponse.class).toCompletable();
    }

    /**
     * The page comes in the server's answer with the request's GUID; the delivery token holds only
     * the request. The answer, or a broker error for it, is awaited from before the publish.
     */
    public Single<GetMessagesResponse> getMessages(GetMessagesRequest request) {
        Single<GetMessagesResponse> answer = Observable.<BaseResponse>merge(getMessagesSubject(), getOnBrokerErrorSubject())
                .filter(response -> request.requestGUID.equals(response.requestGUID))
                .firstOrError()
                .flatMap(response -> response.hasError()
                        ? Single.error(new ApiException(response.errMessage))
                        : Single.just((GetMessagesResponse) response));
        // `zip` subscribes its sources in argument order, so `answer` is listening on the subjects
        // before `sendData` publishes. If either side fails, the whole Single fails; the value
        // from `sendData` is dropped, and only the matched page is returned.
        return Single.zip(answer, sendData(request.toString(), GetMessagesResponse.class), (page, sent) -> page);
    }

    public Completable clearPushToken(ClearPushTokenRequest request) {
        return sendData(request.toString(), ClearPushTokenResponse.class).toCompletable();
    }

    /**
     * Publishes `data` to the IN topic with QoS 1 and not retained; the Single resolves from the
     * message held by the completed delivery token. The outcomes are: a null text gives
     * `ApiException`; an error in the JSON is sent to `onBrokerErrorSubject` and also fails the
     * Single with `errMessage`; a null parse result gives `ApiException`; otherwise the parsed
     * object is returned. The publish is deferred until subscription, and it throws if `connect`
     * never ran.
     */
    private <T extends BaseResponse> Single<T> sendData(String data, Class<T> classType) {
        Log.d(TAG, String.format(Locale.ENGLISH, "sendData [%s]", data));

        return Single.create(emitter -> {
            IMqttDeliveryToken token = mqttClient.publish(IN_TOPIC, data.getBytes(), 1,
                    false, null, sendMessageActionListener);
            token.setActionCallback(new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    // Only a completed delivery token carries the message read below; any other
                    // callback leaves the Single pending.
                    if (!asyncActionToken.isComplete()) return;
                    if (!(asyncActionToken instanceof IMqttDeliveryToken)) return;

                    String response = null;
                    try {
                        response = ((IMqttDeliveryToken) asyncActionToken).getMessage().toString();
                    } catch (MqttException exception) {
                        exception.printStackTrace();
                    }

                    Log.d(TAG, String.format(Locale.ENGLISH, "getData [%s]", response));

                    if (response == null) {
                        emitter.onError(new ApiException());
                        return;
                    }
                    BaseResponse baseResponse = gson.fromJson(response, BaseResponse.class);

                    if (baseResponse.hasError()) {
                        onBrokerErrorSubject.onNext(baseResponse);
                        emitter.onError(new ApiException(baseResponse.errMessage));
                        return;
                    }

                    T responseObject = gson.fromJson(response, classType);

                    if (responseObject != null)
                        emitter.onSuccess(responseObject);
                    else
                        emitter.onError(new ApiException());
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable e) {
                    // When the Single is already disposed, the error is dropped rather than
                    // delivered.
                    if (e != null && !emitter.isDisposed()) emitter.onError(e);
                }
            });
        });
    }

    private void onNewMessageResponse(MqttMessage message, String topic) {
        OnNewMessageResponse response = gson.fromJson(message.toString(), OnNewMessageResponse.class);
        // With echo off, which is the `ChatSettings` default, pushed messages written by the
        // connected user are dropped. The author is compared with the `userId` stored by
        // `connect`.
        if (!settings.isEcho() && response.body.authorUserId.equals(userId)) return;
        getOnNewMessageSubject().onNext(response);
    }

    public boolean isConnected() {
        // Returns false before the first `connect` subscription, when no client exists.
        if (mqttClient != null) return mqttClient.isConnected();
        return false;
    }

    public PublishSubject<GetMessagesResponse> getMessagesSubject() {
        return messagesSubject;
    }

    public PublishSubject<NewMessageResponse> getNewMessagesSubject() {
        return newMessagesSubject;
    }

    public PublishSubject<BaseResponse> getOnBrokerErrorSubject() {
        return onBrokerErrorSubject;
    }

    public PublishSubject<OnDeliveredMessagesResponse> getOnDeliveredMessageSubject() {
        return onDeliveredMessageSubject;
    }

    public PublishSubject<OnNewMessageResponse> getOnNewMessageSubject() {
        return onNewMessageSubject;
    }

    public PublishSubject<OnReadMessagesResponse> getOnReadMessageSubject() {
        return onReadMessageSubject;
    }

    public PublishSubject<ReadMessagesResponse> getReadMessageSubject() {
        return readMessageSubject;
    }

    public PublishSubject<GetUndeliveredMessagesResponse> getUndeliveredMessageSubject() {
        return undeliveredMessageSubject;
    }

    public void setListener(MqttClientListener listener) {
        this.listener = listener;
    }

    /**
     * `onConnectFailure` receives both connect failures and topic-subscription failures.
     */
    public interface MqttClientListener {
        void onSubscribeToTopic();

        void onConnectFailure(Throwable throwable);

        void onConnectComplete(boolean reconnect, String serverURI);

        void onDataArrived(String data);
    }
}
