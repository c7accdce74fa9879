// Starts every stand-in server of stubs/ on 127.0.0.1: the REST API (ApiServer) and the chat servers
// (ChatServers), the latter checking the chat accounts that the API's POST chat/user hands out; the API's GET
// unseen counts the operator's messages the user has not read in the chat. start() also
// sets the settings that point the app at them (system properties read by NetModule and ChatModule).
package com.cylaria.stubs;

import com.cylaria.stubs.api.ApiServer;
import com.cylaria.stubs.chat.ChatServers;

import java.io.IOException;

public final class StandIns implements AutoCloseable {
    public final ApiServer api;
    public final ChatServers chat;

    private StandIns(ApiServer api, ChatServers chat) {
        this.api = api;
        this.chat = chat;
    }

    /** Starts the servers on free ports (or the given ones) and points the app's settings at them. */
    public static StandIns start(int apiPort, int mqttPort, int chatRestPort) throws IOException {
        ApiServer api = new ApiServer(apiPort).start();
        ChatServers chat = ChatServers.start(new ChatServers.Accounts() {
            @Override
            public String token(String chatUserId) {
                ApiServer.ChatUser user = api.chatUserById(chatUserId);
                return user == null ? null : user.token();
            }

            @Override
            public String channel(String chatUserId) {
                ApiServer.ChatUser user = api.chatUserById(chatUserId);
                return user == null ? null : user.channelId();
            }
        }, mqttPort, chatRestPort);
        api.countUnreadWith(user -> chat.chat.unreadBy(user.userId(), user.channelId()));
        System.setProperty("cylaria.api.url", api.baseUrl());
        System.setProperty("cylaria.chat.mqtt.url", chat.mqttUrl());
        System.setProperty("cylaria.chat.rest.url", chat.restUrl());
        return new StandIns(api, chat);
    }

    @Override
    public void close() {
        chat.close();
        api.stop();
    }

    /** Runs the servers by hand: ports api, mqtt, chat REST (default 8080 1883 3007). */
    public static void main(String[] args) throws Exception {
        StandIns s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? Integer.parseInt(args[1]) : 1883,
                args.length > 2 ? Integer.parseInt(args[2]) : 3007);
        System.out.println("API " + s.api.baseUrl() + "  chat MQTT " + s.chat.mqttUrl() + "  chat REST " + s.chat.restUrl());
        Thread.currentThread().join();
    }
}
