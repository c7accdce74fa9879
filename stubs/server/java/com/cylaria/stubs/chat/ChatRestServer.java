// The chat stand-in's REST server (JDK HttpServer on 127.0.0.1), the paths of the app's chat RestService:
// POST auth/login checks the body's userHash = md5(userId + token) (lower-case hex of the UTF-8 bytes) against
// the account; every other call needs the headers X-User-Id and X-User-Hash of an account (else 401):
// POST auth/logout, POST attachments (multipart part "file" -> {"id"}), GET messages/{m}/attachments/{a} and
// .../preview (the same bytes, for images only) for a message of the user's channel.
package com.cylaria.stubs.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ChatRestServer {

    private static final Pattern DOWNLOAD = Pattern.compile("/messages/([^/]+)/attachments/([^/]+)(/preview)?");
    private static final Pattern FIELD = Pattern.compile("(?i)(name|filename)=\"([^\"]*)\"");

    private final Function<String, String> tokenOf;
    private final ChatLogic logic;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    ChatRestServer(int port, Function<String, String> tokenOf, ChatLogic logic) throws IOException {
        this.tokenOf = tokenOf;
        this.logic = logic;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", exchange -> {
            try {
                serve(exchange);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        http.setExecutor(executor);
        http.start();
    }

    int port() {
        return http.getAddress().getPort();
    }

    void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    static String md5(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean hashOk(String userId, String userHash) {
        String token = userId == null ? null : tokenOf.apply(userId);
        return token != null && md5(userId + token).equals(userHash);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (method.equals("POST") && path.equals("/auth/login")) {
            JsonObject login = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            boolean ok = login.has("userId") && login.has("userHash")
                    && hashOk(login.get("userId").getAsString(), login.get("userHash").getAsString());
            json(exchange, ok ? 200 : 401, ok ? "{}" : "{\"error\":\"wrong user or hash\"}");
            return;
        }
        String userId = exchange.getRequestHeaders().getFirst("X-User-Id");
        if (!hashOk(userId, exchange.getRequestHeaders().getFirst("X-User-Hash"))) {
            json(exchange, 401, "{\"error\":\"not authorised\"}");
            return;
        }
        Matcher download = DOWNLOAD.matcher(path);
        if (method.equals("POST") && path.equals("/auth/logout")) {
            json(exchange, 200, "{}");
        } else if (method.equals("POST") && path.equals("/attachments")) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            int b = type == null ? -1 : type.indexOf("boundary=");
            if (b < 0 || !upload(exchange, userId, body, type.substring(b + 9).replace("\"", ""))) {
                json(exchange, 400, "{\"error\":\"no multipart part file\"}");
            }
        } else if (method.equals("GET") && download.matches()) {
            ChatLogic.Attachment a = logic.attachment(userId, download.group(1), download.group(2));
            if (a == null || download.group(3) != null && !a.contentType.startsWith("image/")) {
                json(exchange, 404, "{\"error\":\"no such attachment\"}");
            } else {
                send(exchange, 200, a.contentType, a.bytes);
            }
        } else {
            json(exchange, 404, "{\"error\":\"no such path\"}");
        }
    }

    /** Stores the multipart part named "file"; false if there is none. */
    private boolean upload(HttpExchange exchange, String userId, byte[] body, String boundary) throws IOException {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        for (int at = indexOf(data, delimiter, 0); at >= 0; ) {
            int headersStart = at + delimiter.length + 2;
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (data[at + delimiter.length] == '-' || headersEnd < 0) return false;
            int next = indexOf(data, delimiter, headersEnd + 4);
            if (next < 0) return false;
            String name = null, filename = "file", contentType = "application/octet-stream";
            for (String line : new String(data, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-type:")) contentType = line.substring(13).trim();
                if (!lower.startsWith("content-disposition:")) continue;
                for (Matcher m = FIELD.matcher(line); m.find(); ) {
                    if (m.group(1).equalsIgnoreCase("name")) name = m.group(2);
                    else filename = m.group(2);
                }
            }
            if ("file".equals(name)) {
                String id = logic.storeAttachment(userId, filename, contentType,
                        Arrays.copyOfRange(data, headersEnd + 4, next));
                json(exchange, 200, "{\"id\":\"" + id + "\"}");
                return true;
            }
            at = next;
        }
        return false;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static void json(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) exchange.getResponseBody().write(bytes);
    }
}
