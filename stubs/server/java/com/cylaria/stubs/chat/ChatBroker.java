// The chat stand-in's MQTT broker: Moquette embedded on 127.0.0.1, plain TCP, nothing persisted, no
// telemetry. A client logs in with username/password = chatUserId/chatUserToken of a chat account and may
// publish only to @ENV/IN/<its client id> and read only its own IN and OUT topics. ChatLogic sees every
// publish and subscription through its interceptor and answers through publish().
package com.cylaria.stubs.chat;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.IAuthorizatorPolicy;
import io.moquette.broker.subscriptions.Topic;
import io.moquette.interception.InterceptHandler;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;
import java.util.function.BiPredicate;

final class ChatBroker {

    private final Server server = new Server();
    private final int port;

    ChatBroker(int port, BiPredicate<String, String> login, InterceptHandler handler) throws IOException {
        // Moquette binds in the background and its getPort() reads 0 until then, so a free port is taken here.
        if (port == 0) {
            try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = free.getLocalPort();
            }
        }
        this.port = port;
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("allow_anonymous", "false");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("buffer_flush_millis", "immediate");
        p.setProperty("netty.mqtt.message_size", String.valueOf(1 << 20));
        IAuthorizatorPolicy ownTopics = new IAuthorizatorPolicy() {
            @Override
            public boolean canWrite(Topic topic, String user, String client) {
                return topic.toString().equals(ChatLogic.IN + client);
            }

            @Override
            public boolean canRead(Topic topic, String user, String client) {
                return canWrite(topic, user, client) || topic.toString().equals(ChatLogic.OUT + client);
            }
        };
        server.startServer(new MemoryConfig(p), List.of(handler), null,
                (clientId, user, password) -> user != null && password != null
                        && login.test(user, new String(password, StandardCharsets.UTF_8)),
                ownTopics);
    }

    int port() {
        return port;
    }

    void publish(String topic, String json) {
        server.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false)
                .qos(MqttQoS.AT_LEAST_ONCE).payload(Unpooled.copiedBuffer(json, StandardCharsets.UTF_8))
                .build(), "chat-server");
    }

    void dropConnections() {
        server.listConnectedClients().forEach(client -> server.disconnectClient(client.getClientID()));
    }

    void stop() {
        server.stopServer();
    }
}
