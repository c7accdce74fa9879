// The chat stand-in's server logic, written from the app's chat/data/mqtt classes: it answers the app's
// requests published on @ENV/IN/<clientId> on @ENV/OUT/<clientId> (type names and JSON keys as the app's
// dto classes read them), keeps the channels' messages, the uploaded attachments and the push tokens, and
// plays the clinic's operator, the second participant of every channel: operatorSays() writes to a channel,
// and the operator reads the users' messages (operatorReads(), also run operatorReadDelayMs after each one).
// A message's author is the MQTT user of the client that sent it. History pages: requestMessageId null means
// the newest `limit` messages, else the `limit` messages older than it; requestNextMessageId is the oldest one
// returned while older ones remain, else null; every page also carries the messages not yet delivered to the
// user. Errors are answered as {type, requestGUID, errCode, errMessage}.
package com.cylaria.stubs.chat;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class ChatLogic extends AbstractInterceptHandler {

    /** The chat user id of the clinic's operator, author of what operatorSays() writes. */
    public static final String OPERATOR = "operator";
    static final String IN = "@ENV/IN/";
    static final String OUT = "@ENV/OUT/";

    public static final class Attachment {
        public final String id, ownerUserId, filename, contentType;
        public final byte[] bytes;

        Attachment(String ownerUserId, String filename, String contentType, byte[] bytes) {
            this.id = UUID.randomUUID().toString();
            this.ownerUserId = ownerUserId;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public static final class Message {
        public final String id = UUID.randomUUID().toString();
        public final String channelId, authorUserId, text;
        public final long createdDate;
        public final List<Attachment> attachments;
        final Set<String> deliveredTo = ConcurrentHashMap.newKeySet(), readBy = ConcurrentHashMap.newKeySet();

        Message(String channelId, String authorUserId, String text, long createdDate, List<Attachment> attachments) {
            this.channelId = channelId;
            this.authorUserId = authorUserId;
            this.text = text;
            this.createdDate = createdDate;
            this.attachments = attachments;
        }

        public boolean isRead() {
            return !readBy.isEmpty();
        }
    }

    /** Delay of a message's answer, so that the app has handled the request's PUBACK first. */
    public volatile long answerDelayMs = 300;
    /** Delay after that answer until the operator reads the message; negative: only operatorReads(). */
    public volatile long operatorReadDelayMs = 1000;

    private final Function<String, String> channelOf;
    private final BiConsumer<String, String> publisher;
    private final Gson gson = new Gson();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    private final Map<String, List<Message>> channels = new HashMap<>();
    private final Map<String, Message> messages = new HashMap<>();
    private final Map<String, String> requestMessages = new HashMap<>();
    private final Map<String, Attachment> attachments = new HashMap<>();
    private final Map<String, String> clientUsers = new HashMap<>();
    private final Set<String> listening = new LinkedHashSet<>();
    private final Map<String, String> pushTokens = new HashMap<>();
    private long lastCreated;

    /**
     * @param channelOf the channel of a chat user id (null if none)
     * @param publisher publishes (topic, JSON) to the broker's clients
     */
    ChatLogic(Function<String, String> channelOf, BiConsumer<String, String> publisher) {
        this.channelOf = channelOf;
        this.publisher = publisher;
    }

    @Override
    public String getID() {
        return "chat-logic";
    }

    @Override
    public void onSessionLoopError(Throwable error) {
        error.printStackTrace();
    }

    @Override
    public synchronized void onSubscribe(InterceptSubscribeMessage msg) {
        if (msg.getTopicFilter().equals(OUT + msg.getClientID())) {
            clientUsers.put(msg.getClientID(), msg.getUsername());
            listening.add(msg.getClientID());
        }
    }

    @Override
    public synchronized void onDisconnect(InterceptDisconnectMessage msg) {
        listening.remove(msg.getClientID());
    }

    @Override
    public synchronized void onConnectionLost(InterceptConnectionLostMessage msg) {
        listening.remove(msg.getClientID());
    }

    @Override
    public void onPublish(InterceptPublishMessage msg) {
        try {
            if (msg.getTopicName().equals(IN + msg.getClientID())) {
                String json = msg.getPayload().toString(StandardCharsets.UTF_8);
                handle(msg.getClientID(), msg.getUsername(), JsonParser.parseString(json).getAsJsonObject());
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            msg.getPayload().release();
        }
    }

    private synchronized void handle(String clientId, String userId, JsonObject request) {
        clientUsers.put(clientId, userId);
        String type = string(request, "type");
        String guid = string(request, "requestGUID");
        JsonObject body = request.has("body") && request.get("body").isJsonObject()
                ? request.getAsJsonObject("body") : new JsonObject();
        String answerType = type == null ? "errorResponse" : type.replace("Request", "Response");
        String channelId = string(body, "channelId");
        boolean member = channelId != null && channelId.equals(channelOf.apply(userId));
        switch (String.valueOf(type)) {
            case "newMessageRequest":
                if (!member) {
                    error(clientId, answerType, guid, 403, "not a member of channel " + channelId);
                    return;
                }
                newMessage(clientId, userId, guid, channelId, body);
                return;
            case "readMessagesRequest":
                if (!member) {
                    error(clientId, answerType, guid, 403, "not a member of channel " + channelId);
                    return;
                }
                readMessages(clientId, userId, guid, channelId, body);
                return;
            case "getUndeliveredMessagesRequest":
                if (!member) {
                    error(clientId, answerType, guid, 403, "not a member of channel " + channelId);
                    return;
                }
                undeliveredMessages(clientId, userId, guid, channelId, body);
                return;
            case "newUserPushTokenRequest":
                String token = string(body, "pushToken");
                if (token == null || token.isEmpty()) {
                    error(clientId, answerType, guid, 400, "no pushToken");
                    return;
                }
                pushTokens.put(clientId, token);
                publish(clientId, envelope(answerType, guid));
                return;
            case "clearUserPushTokenRequest":
                pushTokens.remove(clientId);
                publish(clientId, envelope("ClearPushTokenResponse", guid));
                return;
            default:
                error(clientId, answerType, guid, 400, "unknown request type " + type);
        }
    }

    private void newMessage(String clientId, String userId, String guid, String channelId, JsonObject body) {
        String known = requestMessages.get(userId + "/" + guid);
        if (known != null) {
            answerNewMessage(clientId, userId, guid, messages.get(known));
            return;
        }
        List<Attachment> list = new ArrayList<>();
        if (body.has("attachments") && body.get("attachments").isJsonArray()) {
            for (JsonElement id : body.getAsJsonArray("attachments")) {
                Attachment a = id.isJsonPrimitive() ? attachments.get(id.getAsString()) : null;
                if (a == null || !a.ownerUserId.equals(userId)) {
                    error(clientId, "newMessageResponse", guid, 400, "unknown attachment " + id);
                    return;
                }
                list.add(a);
            }
        }
        String text = string(body, "text");
        if ((text == null || text.trim().isEmpty()) && list.isEmpty()) {
            error(clientId, "newMessageResponse", guid, 400, "empty message");
            return;
        }
        Message message = store(channelId, userId, text, list);
        message.deliveredTo.add(OPERATOR);
        if (guid != null) requestMessages.put(userId + "/" + guid, message.id);
        deliver(message, clientId);
        answerNewMessage(clientId, userId, guid, message);
        if (operatorReadDelayMs >= 0) later(answerDelayMs + operatorReadDelayMs, () -> operatorReads(channelId));
    }

    private void answerNewMessage(String clientId, String userId, String guid, Message message) {
        later(answerDelayMs, () -> {
            JsonObject answer = envelope("newMessageResponse", guid);
            answer.add("body", object("messageId", message.id));
            publish(clientId, answer);
            JsonObject delivered = envelope("onDeliveredMessages", null);
            delivered.add("body", idsBody(null, List.of(message.id)));
            pushToUser(userId, delivered);
        });
    }

    private void readMessages(String clientId, String userId, String guid, String channelId, JsonObject body) {
        List<Message> read = new ArrayList<>();
        JsonArray ids = body.has("messagesIds") && body.get("messagesIds").isJsonArray()
                ? body.getAsJsonArray("messagesIds") : new JsonArray();
        for (JsonElement id : ids) {
            Message m = id.isJsonPrimitive() ? messages.get(id.getAsString()) : null;
            if (m == null || !m.channelId.equals(channelId)) {
                error(clientId, "readMessagesResponse", guid, 404, "unknown message " + id);
                return;
            }
            read.add(m);
        }
        markRead(read, userId);
        JsonObject answer = envelope("readMessagesResponse", guid);
        answer.add("body", new JsonObject());
        publish(clientId, answer);
    }

    private void undeliveredMessages(String clientId, String userId, String guid, String channelId, JsonObject body) {
        List<Message> all = channels.getOrDefault(channelId, List.of());
        int limit = body.has("limit") && !body.get("limit").isJsonNull() ? body.get("limit").getAsInt() : 50;
        Message cursor = messages.get(string(body, "requestMessageId"));
        int end = cursor != null && cursor.channelId.equals(channelId) ? all.indexOf(cursor) : all.size();
        int start = Math.max(0, end - Math.max(limit, 0));
        Set<Message> page = new LinkedHashSet<>(all.subList(start, end));
        for (Message m : all) {
            if (!m.authorUserId.equals(userId) && !m.deliveredTo.contains(userId)) page.add(m);
        }
        JsonArray list = new JsonArray();
        for (Message m : page) {
            if (!m.authorUserId.equals(userId)) m.deliveredTo.add(userId);
            JsonObject pojo = messageJson(m);
            pojo.addProperty("delivered", !m.deliveredTo.isEmpty());
            pojo.addProperty("read", !m.readBy.isEmpty());
            list.add(pojo);
        }
        JsonObject answerBody = object("channelId", channelId);
        answerBody.addProperty("requestNextMessageId", start > 0 && start < end ? all.get(start).id : null);
        answerBody.add("messages", list);
        JsonObject answer = envelope("getUndeliveredMessagesResponse", guid);
        answer.add("body", answerBody);
        publish(clientId, answer);
    }

    /** The operator writes text to the channel; the channel's users get it as onNewMessage. Returns its id. */
    public synchronized String operatorSays(String channelId, String text) {
        operatorReads(channelId);
        Message message = store(channelId, OPERATOR, text, List.of());
        deliver(message, null);
        return message.id;
    }

    /** The operator writes text with one file to the channel, as operatorSays does. Returns the message id. */
    public synchronized String operatorSends(String channelId, String text, String filename, String contentType, byte[] bytes) {
        operatorReads(channelId);
        Attachment a = attachments.get(storeAttachment(OPERATOR, filename, contentType, bytes));
        Message message = store(channelId, OPERATOR, text, List.of(a));
        deliver(message, null);
        return message.id;
    }

    /** The operator reads every message of the channel; their authors get onReadMessages. */
    public synchronized void operatorReads(String channelId) {
        markRead(channels.getOrDefault(channelId, List.of()), OPERATOR);
    }

    /** How many of the operator's messages in the channel this user has not read (readMessagesRequest). */
    public synchronized int unreadBy(String userId, String channelId) {
        return (int) channels.getOrDefault(channelId, List.of()).stream()
                .filter(m -> m.authorUserId.equals(OPERATOR) && !m.readBy.contains(userId)).count();
    }

    /** The channel's messages, oldest first. */
    public synchronized List<Message> messages(String channelId) {
        return new ArrayList<>(channels.getOrDefault(channelId, List.of()));
    }

    /** The push tokens the clients of this chat user registered and have not cleared. */
    public synchronized List<String> pushTokens(String userId) {
        List<String> tokens = new ArrayList<>();
        pushTokens.forEach((client, token) -> {
            if (userId.equals(clientUsers.get(client))) tokens.add(token);
        });
        return tokens;
    }

    synchronized String storeAttachment(String userId, String filename, String contentType, byte[] bytes) {
        Attachment a = new Attachment(userId, filename, contentType, bytes);
        attachments.put(a.id, a);
        return a.id;
    }

    /** The attachment of that message, if this user may see the message's channel, else null. */
    synchronized Attachment attachment(String userId, String messageId, String attachmentId) {
        Message m = messages.get(messageId);
        if (m == null || !m.channelId.equals(channelOf.apply(userId))) return null;
        for (Attachment a : m.attachments) {
            if (a.id.equals(attachmentId)) return a;
        }
        return null;
    }

    void stop() {
        timer.shutdownNow();
    }

    private Message store(String channelId, String authorUserId, String text, List<Attachment> list) {
        lastCreated = Math.max(System.currentTimeMillis(), lastCreated + 1);
        Message message = new Message(channelId, authorUserId, text, lastCreated, List.copyOf(list));
        channels.computeIfAbsent(channelId, c -> new ArrayList<>()).add(message);
        messages.put(message.id, message);
        return message;
    }

    /** onNewMessage to every listening client of the channel's users but the sender's. */
    private void deliver(Message message, String exceptClientId) {
        JsonObject push = envelope("onNewMessage", null);
        push.addProperty("channel", message.channelId);
        push.add("body", messageJson(message));
        for (String client : listening) {
            String user = clientUsers.get(client);
            if (client.equals(exceptClientId) || !message.channelId.equals(channelOf.apply(user))) continue;
            publish(client, push);
            if (!user.equals(message.authorUserId)) message.deliveredTo.add(user);
        }
    }

    private void markRead(List<Message> list, String readerId) {
        Map<String, List<String>> byAuthor = new LinkedHashMap<>();
        for (Message m : list) {
            if (m.authorUserId.equals(readerId)) continue;
            m.deliveredTo.add(readerId);
            if (m.readBy.add(readerId)) byAuthor.computeIfAbsent(m.authorUserId, a -> new ArrayList<>()).add(m.id);
        }
        byAuthor.forEach((author, ids) -> {
            JsonObject push = envelope("onReadMessages", null);
            push.add("body", idsBody(list.get(0).channelId, ids));
            pushToUser(author, push);
        });
    }

    private void pushToUser(String userId, JsonObject json) {
        for (String client : listening) {
            if (userId.equals(clientUsers.get(client))) publish(client, json);
        }
    }

    private JsonObject messageJson(Message m) {
        JsonObject content = object("text", m.text);
        JsonArray list = new JsonArray();
        for (Attachment a : m.attachments) {
            JsonObject pojo = object("id", a.id);
            pojo.addProperty("filename", a.filename);
            pojo.addProperty("contentType", a.contentType);
            pojo.addProperty("filesize", a.bytes.length);
            list.add(pojo);
        }
        content.add("attachments", list);
        JsonObject json = object("messageId", m.id);
        json.addProperty("authorUserId", m.authorUserId);
        json.addProperty("createdDate", m.createdDate);
        json.add("body", content);
        return json;
    }

    private JsonObject idsBody(String channelId, List<String> ids) {
        JsonObject body = new JsonObject();
        if (channelId != null) body.addProperty("channelId", channelId);
        JsonArray array = new JsonArray();
        ids.forEach(array::add);
        body.add("messagesIds", array);
        return body;
    }

    private void error(String clientId, String type, String guid, int code, String text) {
        JsonObject answer = envelope(type, guid);
        answer.addProperty("errCode", code);
        answer.addProperty("errMessage", text);
        publish(clientId, answer);
    }

    private static JsonObject envelope(String type, String guid) {
        JsonObject json = object("type", type);
        if (guid != null) json.addProperty("requestGUID", guid);
        return json;
    }

    private static JsonObject object(String key, String value) {
        JsonObject json = new JsonObject();
        json.addProperty(key, value);
        return json;
    }

    private static String string(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private void publish(String clientId, JsonObject json) {
        publisher.accept(OUT + clientId, gson.toJson(json));
    }

    private void later(long delayMs, Runnable task) {
        timer.schedule(() -> {
            synchronized (this) {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }, Math.max(delayMs, 0), TimeUnit.MILLISECONDS);
    }
}
