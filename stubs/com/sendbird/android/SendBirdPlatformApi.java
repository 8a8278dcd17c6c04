// Stand-in for the SendBird chat service's platform API (a hosted HTTP API, not served): the v3 calls that the app
// sends itself (a user leaves or is invited to a group channel, a user's unread count), answered on 127.0.0.1 from
// the channels that the SDK stand-in keeps in this process. The app reaches it through its "sendbirdURL" preference.
package com.sendbird.android;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class SendBirdPlatformApi {

    private final HttpServer http;

    private SendBirdPlatformApi(HttpServer http) {
        this.http = http;
        http.createContext("/v3/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1 at the given port (0: any free one). */
    public static SendBirdPlatformApi start(int port) throws IOException {
        return new SendBirdPlatformApi(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
    }

    /** The base URL that the app's "sendbirdURL" preference takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/v3/";
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Any request is answered whatever its headers, unlike the SendBird platform API, which
     * rejects a call that lacks a valid Api-Token header.
     */
    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getRawPath().substring("/v3/".length()).split("/");
        String method = exchange.getRequestMethod();
        int code = 200;
        JSONObject reply;
        try {
            synchronized (SendBird.channels) {
                if (path.length == 3 && path[0].equals("users") && path[2].equals("unread_message_count") && method.equals("GET")) {
                    reply = new JSONObject().put("unread_count", unreadCount(decode(path[1])));
                } else if (path.length == 3 && path[0].equals("group_channels")
                        && (path[2].equals("leave") && method.equals("PUT") || path[2].equals("invite") && method.equals("POST"))) {
                    GroupChannel channel = SendBird.channels.get(decode(path[1]));
                    if (channel == null) {
                        throw new IllegalArgumentException("The channel " + decode(path[1]) + " does not exist");
                    }
                    JSONArray userIds = new JSONObject(new String(exchange.getRequestBody().readAllBytes(),
                            StandardCharsets.UTF_8)).getJSONArray("user_ids");
                    for (int i = 0; i < userIds.length(); i++) {
                        channel.setMember(userIds.getString(i), path[2].equals("invite"));
                    }
                    reply = new JSONObject().put("channel_url", channel.getUrl()).put("name", channel.getName())
                            .put("member_count", channel.getMemberCount());
                } else {
                    code = 404;
                    reply = error("No such call: " + method + " " + exchange.getRequestURI().getPath());
                }
            }
        } catch (JSONException | IllegalArgumentException e) {
            code = 400;
            reply = error(e.getMessage());
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The user's unread messages over all the channels that the user is a member of. */
    private static int unreadCount(String userId) {
        int count = 0;
        for (GroupChannel channel : SendBird.channels.values()) {
            if (channel.hasMember(userId)) {
                count += channel.getUnreadMessageCount(userId);
            }
        }
        return count;
    }

    private static JSONObject error(String message) {
        try {
            return new JSONObject().put("error", true).put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String part) {
        return URLDecoder.decode(part, StandardCharsets.UTF_8);
    }
}
