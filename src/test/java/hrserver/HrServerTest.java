package hrserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HrServerTest {
    private HrServer server;
    private int code;

    @Before
    public void start() throws Exception {
        server = HrServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject call(String method, String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream os = c.getOutputStream()) {
                os.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        code = c.getResponseCode();
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private String login(String user, String password) throws Exception {
        JsonObject reply = call("PUT", "userLogin", null, "{\"ntUsername\":\"" + user + "\",\"ntPassword\":\"" + password + "\"}");
        return code == 200 ? reply.getAsJsonObject("User").getAsJsonObject("authResponse").get("access_token").getAsString() : null;
    }

    @Test
    public void logInChecksTheCredentialsAndLaterCallsNeedTheToken() throws Exception {
        String token = login("rami", "rami123");
        assertEquals(1002, call("GET", "/getUserProfile?pfNumber=1002", token, null).getAsJsonObject("User").get("pfNumber").getAsInt());

        JsonObject refused = call("PUT", "userLogin", null, "{\"ntUsername\":\"rami\",\"ntPassword\":\"wrong\"}");
        assertEquals(400, code);
        assertEquals("Invalid username or password", refused.get("message").getAsString());

        call("GET", "/getUserProfile?pfNumber=1002", null, null);
        assertEquals(401, code);
        call("GET", "/getUserProfile?pfNumber=1002", "not-a-token", null);
        assertEquals(401, code);
    }

    @Test
    public void aRequestGoesToTheManagerAndApprovalReachesTheSender() throws Exception {
        String rami = login("rami", "rami123"), omar = login("omar", "omar123");
        call("PUT", "/api/post/AddRequest", rami, "{\"typeId\":\"3\",\"senderPfNumber\":\"1002\",\"toWhom\":\"Bank\",\"language\":\"1\"}");
        assertEquals(200, code);

        JsonObject pending = call("GET", "/getMyPendingReceivedRequests?pfNumber=1001&page=0", omar, null)
                .getAsJsonArray("requests").get(0).getAsJsonObject();
        assertEquals(1002, pending.get("senderPfNumber").getAsInt());
        String id = pending.get("requestMasterId").getAsString();

        call("PUT", "approveRequest", rami, "{\"requestMasterId\":\"" + id + "\"}");
        assertEquals(403, code);
        call("PUT", "approveRequest", omar, "{\"requestMasterId\":\"" + id + "\"}");
        assertEquals(200, code);

        assertEquals(0, call("GET", "/getMyPendingReceivedRequests?pfNumber=1001&page=0", omar, null).getAsJsonArray("requests").size());
        JsonObject history = call("GET", "/getMyHistoryReceivedRequests?pfNumber=1001&page=0", omar, null)
                .getAsJsonArray("requests").get(0).getAsJsonObject();
        assertEquals(id, history.get("requestMasterId").getAsString());
        JsonObject sent = call("GET", "/getMySentRequests?pfNumber=1002&page=0", rami, null)
                .getAsJsonArray("requests").get(0).getAsJsonObject();
        assertEquals(3, sent.getAsJsonObject("approvalStatus").get("approvalStatusId").getAsInt());
        assertTrue(call("GET", "api/notification/getNotificationList?pfNumber=1002&page=0", rami, null)
                .getAsJsonArray("Notification").get(0).getAsJsonObject().get("requestMasterId").getAsString().equals(id));
    }
}
