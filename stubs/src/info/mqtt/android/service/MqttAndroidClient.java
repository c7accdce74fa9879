// Stand-in for info.mqtt.android.service.MqttAndroidClient, written from its caller
// (com/cylaria/chat/data/mqtt/BaseMqttClient.java). The protocol work is handed to Paho's
// MqttAsyncClient (in-memory persistence); as an Android service client does, every action
// listener and MqttCallbackExtended event is delivered on the main thread, and a failure to start
// an action is reported to its listener rather than thrown. connectComplete tells a reconnect only for a
// connection that the automatic reconnect made, not for one that a connect() call asked for.
package info.mqtt.android.service;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MqttAndroidClient {
    private static final String TAG = "MqttAndroidClient";
    /** The Paho clients of this process, which its end closes (closeAll). */
    private static final Set<MqttAsyncClient> CLIENTS = ConcurrentHashMap.newKeySet();

    private final Handler mainHandler;
    private final String serverUri;
    private final String clientId;
    private MqttAsyncClient client;
    private volatile MqttCallbackExtended callback;
    private volatile boolean connectCalled;

    /** Paho acknowledges a message when its messageArrived returns, i.e. once it is posted (AUTO_ACK). */
    public MqttAndroidClient(Context context, String serverUri, String clientId, Ack ack) {
        this.mainHandler = new Handler(context.getMainLooper());
        this.serverUri = serverUri;
        this.clientId = clientId;
    }

    /** Sets up the Paho client that stands in for the service; connect() does it when not done yet. */
    public void registerResources() throws MqttException {
        paho();
    }

    /** The service client lets go of its receiver and service binding here; this stand-in holds neither. */
    public void unregisterResources() {
    }

    private synchronized MqttAsyncClient paho() throws MqttException {
        if (client == null) {
            client = new MqttAsyncClient(serverUri, clientId, new MemoryPersistence());
            CLIENTS.add(client);
            client.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    boolean automatic = reconnect && !connectCalled;
                    connectCalled = false;
                    post(c -> c.connectComplete(automatic, serverURI));
                }

                @Override
                public void connectionLost(Throwable cause) {
                    post(c -> c.connectionLost(cause));
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    post(c -> c.messageArrived(topic, message));
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                    post(c -> c.deliveryComplete(token));
                }
            });
        }
        return client;
    }

    /** The end of the app's process: each connection drops, and no client tries to reconnect. */
    public static void closeAll() {
        for (MqttAsyncClient paho : CLIENTS) {
            try {
                paho.disconnectForcibly(0, 1000, false);
            } catch (Exception ignored) {
            }
            try {
                paho.close(true);
            } catch (Exception ignored) {
            }
        }
        CLIENTS.clear();
    }

    /** Read when an event is delivered, so a callback set just after connect() still gets connectComplete. */
    public void setCallback(MqttCallbackExtended callback) {
        this.callback = callback;
    }

    private interface Event {
        void deliver(MqttCallbackExtended callback) throws Exception;
    }

    private void post(Event event) {
        mainHandler.post(() -> {
            MqttCallbackExtended current = callback;
            if (current == null) return;
            try {
                event.deliver(current);
            } catch (Exception e) {
                Log.e(TAG, "MQTT callback failed", e);
            }
        });
    }

    private IMqttActionListener onMain(IMqttActionListener listener) {
        return new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken token) {
                mainHandler.post(() -> listener.onSuccess(token));
            }

            @Override
            public void onFailure(IMqttToken token, Throwable exception) {
                mainHandler.post(() -> listener.onFailure(token, exception));
            }
        };
    }

    public void connect(MqttConnectOptions options, Object userContext, IMqttActionListener listener) {
        try {
            connectCalled = true;
            paho().connect(options, userContext, onMain(listener));
        } catch (MqttException e) {
            onMain(listener).onFailure(null, e);
        }
    }

    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    public void disconnect() throws MqttException {
        paho().disconnect();
    }

    public void subscribe(String topic, int qos, Object userContext, IMqttActionListener listener) {
        try {
            paho().subscribe(topic, qos, userContext, onMain(listener));
        } catch (MqttException e) {
            onMain(listener).onFailure(null, e);
        }
    }

    /**
     * The returned token carries the published message; a listener set on it later with
     * setActionCallback replaces the one given here and is the one told of the outcome.
     */
    public IMqttDeliveryToken publish(String topic, byte[] payload, int qos, boolean retained,
                                      Object userContext, IMqttActionListener listener) throws MqttException {
        MqttMessage message = new MqttMessage(payload);
        message.setQos(qos);
        message.setRetained(retained);
        DeliveryToken token = new DeliveryToken(message, listener);
        token.paho = paho().publish(topic, message, userContext, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken pahoToken) {
                token.paho = (IMqttDeliveryToken) pahoToken;
                mainHandler.post(() -> {
                    IMqttActionListener current = token.listener;
                    if (current != null) current.onSuccess(token);
                });
            }

            @Override
            public void onFailure(IMqttToken pahoToken, Throwable exception) {
                token.paho = (IMqttDeliveryToken) pahoToken;
                mainHandler.post(() -> {
                    IMqttActionListener current = token.listener;
                    if (current != null) current.onFailure(token, exception);
                });
            }
        });
        return token;
    }

    /** Paho's delivery token with the app's own listener and the message it delivers. */
    private static final class DeliveryToken implements IMqttDeliveryToken {
        private final MqttMessage message;
        private volatile IMqttActionListener listener;
        private volatile IMqttDeliveryToken paho;

        DeliveryToken(MqttMessage message, IMqttActionListener listener) {
            this.message = message;
            this.listener = listener;
        }

        @Override
        public MqttMessage getMessage() {
            return message;
        }

        @Override
        public void setActionCallback(IMqttActionListener listener) {
            this.listener = listener;
        }

        @Override
        public IMqttActionListener getActionCallback() {
            return listener;
        }

        @Override
        public void setUserContext(Object userContext) {
            paho.setUserContext(userContext);
        }

        @Override
        public Object getUserContext() {
            return paho.getUserContext();
        }

        @Override
        public void waitForCompletion() throws MqttException {
            paho.waitForCompletion();
        }

        @Override
        public void waitForCompletion(long timeout) throws MqttException {
            paho.waitForCompletion(timeout);
        }

        @Override
        public boolean isComplete() {
            return paho.isComplete();
        }

        @Override
        public MqttException getException() {
            return paho.getException();
        }

        @Override
        public IMqttAsyncClient getClient() {
            return paho.getClient();
        }

        @Override
        public String[] getTopics() {
            return paho.getTopics();
        }

        @Override
        public int getMessageId() {
            return paho.getMessageId();
        }

        @Override
        public int[] getGrantedQos() {
            return paho.getGrantedQos();
        }

        @Override
        public boolean getSessionPresent() {
            return paho.getSessionPresent();
        }

        @Override
        public MqttWireMessage getResponse() {
            return paho.getResponse();
        }
    }
}
