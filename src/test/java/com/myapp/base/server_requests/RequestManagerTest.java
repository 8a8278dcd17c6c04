package com.myapp.base.server_requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cydeno.zainhr.AppHost;
import com.myapp.base.preferences.PreferenceStore;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    private HttpServer server;
    private final AtomicReference<String> authorization = new AtomicReference<>();

    private String serve(final int code, final String body) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            authorization.set(exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/x";
    }

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        AppHost.freshProcess();
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    /** Runs the main looper until the reply has reached its callback. */
    private static void await(AtomicReference<?> result) throws InterruptedException {
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void repliesReachTheCallbacksOnTheMainThreadAndA401EndsTheSession() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new PreferenceStore(context).putString("userToken", "abc");
        final AtomicReference<Object> result = new AtomicReference<>();
        RequestManager manager = RequestManager.getInstance(context, () -> result.set("expired"));
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(ServerResponse response) {
                assertTrue(Looper.getMainLooper().isCurrentThread());
                result.set(response.getData());
            }

            @Override
            public void onFailure(ServerResponse response) {
                result.set(response);
            }
        };

        manager.get(serve(200, "{\"Posts\":[1,2]}"), RequestManager.ShowErrorDialog.FALSE, callback);
        await(result);
        assertEquals(2, ((JSONObject) result.get()).getJSONArray("Posts").length());
        assertEquals("Bearer abc", authorization.get());
        stop();

        result.set(null);
        manager.putJson(serve(422, "{\"message\":\"Delegation required\"}"), new JSONObject(), null,
                RequestManager.ShowErrorDialog.TRUE, callback);
        await(result);
        ServerResponse failure = (ServerResponse) result.get();
        assertEquals(422, failure.getErrorCode());
        assertEquals("Delegation required", failure.getMsg());
        stop();

        result.set(null);
        manager.request(serve(401, ""), null, RequestManager.ShowErrorDialog.TRUE, callback);
        await(result);
        assertEquals("expired", result.get());
    }
}
