// Starts and stops the chat stand-ins together on 127.0.0.1: the MQTT broker with the chat logic (mqttUrl(),
// the app's chat MQTT url) and the chat REST server (restUrl(), the app's chat REST url), both checking the chat
// accounts the API stand-in hands out. main() runs them by hand until stopped; each line read from stdin,
// "<channelId> <text>", is said by the operator.
package com.cylaria.stubs.chat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class ChatServers implements AutoCloseable {

    /** The chat accounts: what the API stand-in's POST chat/user hands out (chatUserId, token, channelId). */
    public interface Accounts {
        /** The chat token of this chat user id, null if there is no such user. */
        String token(String chatUserId);

        /** The channel in which this chat user talks with the operator, null if none. */
        String channel(String chatUserId);
    }

    public final ChatLogic chat;
    private ChatBroker broker;
    private final ChatRestServer rest;

    private ChatServers(Accounts accounts, int mqttPort, int restPort) throws IOException {
        chat = new ChatLogic(accounts::channel, (topic, json) -> broker.publish(topic, json));
        broker = new ChatBroker(mqttPort, (user, token) -> token.equals(accounts.token(user)), chat);
        rest = new ChatRestServer(restPort, accounts::token, chat);
    }

    /** Starts broker, chat logic and REST server; a port of 0 takes a free one. */
    public static ChatServers start(Accounts accounts, int mqttPort, int restPort) throws IOException {
        return new ChatServers(accounts, mqttPort, restPort);
    }

    public int mqttPort() {
        return broker.port();
    }

    public int restPort() {
        return rest.port();
    }

    public String mqttUrl() {
        return "tcp://127.0.0.1:" + mqttPort();
    }

    public String restUrl() {
        return "http://127.0.0.1:" + restPort() + "/";
    }

    /** The operator writes to the channel (see ChatLogic.operatorSays); returns the message id. */
    public String operatorSays(String channelId, String text) {
        return chat.operatorSays(channelId, text);
    }

    /** The clients' connections break, as when the phone's network went down and came back. */
    public void dropConnections() {
        broker.dropConnections();
    }

    @Override
    public void close() {
        rest.stop();
        broker.stop();
        chat.stop();
    }

    /** Arguments: mqttPort restPort chatUserId:token:channelId... */
    public static void main(String[] args) throws IOException, InterruptedException {
        Map<String, String[]> accounts = new HashMap<>();
        for (int i = 2; i < args.length; i++) {
            String[] account = args[i].split(":", 3);
            accounts.put(account[0], account);
        }
        Accounts lookup = new Accounts() {
            @Override
            public String token(String chatUserId) {
                return accounts.containsKey(chatUserId) ? accounts.get(chatUserId)[1] : null;
            }

            @Override
            public String channel(String chatUserId) {
                return accounts.containsKey(chatUserId) ? accounts.get(chatUserId)[2] : null;
            }
        };
        ChatServers servers = start(lookup, Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        System.out.println("chat MQTT " + servers.mqttUrl() + "  chat REST " + servers.restUrl());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] said = line.split(" ", 2);
            if (said.length == 2) System.out.println("operator said " + servers.operatorSays(said[0], said[1]));
        }
        // stdin closed: keep serving until the process is stopped
        Thread.currentThread().join();
    }
}
