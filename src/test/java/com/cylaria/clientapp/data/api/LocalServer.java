/*
 * Serves HTTP on a loopback port that the system picks and answers every path from one handler.
 * Each request has its headers recorded, then takes the next queued reply, so tests must enqueue
 * before calling: with the queue empty, removeFirst throws inside the handler. The handler and
 * enqueue share this object's lock, because requests are handled on the server's own thread.
 */
package com.cylaria.clientapp.data.api;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/** A loopback HTTP server for the tests: answers with the queued replies, in order, and keeps each request's headers. */
final class LocalServer implements AutoCloseable {

    /**
     * Headers are a flat name, value, name, value list. A trailing name without a value is
     * skipped.
     */
    static final class Reply {
        final int status;
        final String body;
        final String[] headers;

        Reply(int status, String body, String... headers) {
            this.status = status;
            this.body = body;
            this.headers = headers;
        }
    }

    private final HttpServer server;
    private final Deque<Reply> replies = new ArrayDeque<>();
    final List<Headers> requests = new ArrayList<>();

    LocalServer() throws IOException {
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            Reply reply;
            synchronized (this) {
                requests.add(exchange.getRequestHeaders());
                reply = replies.removeFirst();
            }
            for (int i = 0; i + 1 < reply.headers.length; i += 2) {
                exchange.getResponseHeaders().add(reply.headers[i], reply.headers[i + 1]);
            }
            byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, so enqueue(500, "") replies with
            // headers only.
            exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    synchronized LocalServer enqueue(int status, String body, String... headers) {
        replies.addLast(new Reply(status, body, headers));
        return this;
    }

    String url() {
        // The trailing slash is kept because Retrofit's base URL must end with one. The port is
        // read from the bound address.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
