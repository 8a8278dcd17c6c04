/*
 * Each public method builds a request through builder and hands it to send, which enqueues it on
 * OkHttp's worker threads. Replies are sorted three ways: a 401 goes only to the session listener;
 * a 2xx body is parsed as a JSON object and passed to onSuccess; any other status or an I/O error
 * goes through fail, which may show a toast and then calls onFailure. All callbacks and toasts are
 * posted to the main looper through one Handler, and a canceled call reports nothing.
 */
package com.myapp.base.server_requests;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.myapp.base.preferences.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the app's HTTP requests with OkHttp, the stored access token going with each one, and hands
 * every reply to its callback on the main thread: a JSON body on success, the server's message on
 * failure. A 401 reply ends the session through the SessionExpiredListener.
 */
public class RequestManager {

    /**
     * Set through the two-argument getInstance. Because the instance is shared, the latest
     * listener replaces any earlier one.
     */
    public interface SessionExpiredListener {
        void onSessionExpired();
    }

    /** TRUE: a failure is also shown to the user here. */
    public enum ShowErrorDialog {
        TRUE, FALSE
    }

    /**
     * The media type of every JSON body, including a string body passed to delete.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /** The preference under which LoginActivity stores the access token (Constants.userTokenKey). */
    private static final String TOKEN_KEY = "userToken";

    /**
     * One instance per process; it is reset only by overwriting this field, which the tests do by
     * reflection.
     */
    private static RequestManager instance;

    private final Context context;
    private final PreferenceStore prefs;
    /**
     * A single client, so every call shares its dispatcher, and cancelAll reaches all of them.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Posting to this handler moves results from OkHttp's worker threads onto the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SessionExpiredListener sessionExpiredListener;

    /**
     * Keeps only the application context, since the instance outlives whichever activity first
     * asks for it.
     */
    private RequestManager(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = new PreferenceStore(this.context);
    }

    /**
     * Any context passed after the first call is ignored.
     */
    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

    /**
     * Also creates the instance when needed; passing null clears the listener.
     */
    public static synchronized RequestManager getInstance(Context context, SessionExpiredListener listener) {
        getInstance(context).sessionExpiredListener = listener;
        return instance;
    }

    public void get(String url, ShowErrorDialog showError, ResponseCallback callback) {
        send(builder(url).get(), showError, callback);
    }

    /** Sends the body as a GET: the request needs no body and is answered like get. */
    public void handleSuccessResponse(String url, RequestBody body, ShowErrorDialog showError, ResponseCallback callback) {
        get(url, showError, callback);
    }

    /**
     * Without extra parts the body is plain JSON; with them it becomes a multipart form built by
     * jsonBody.
     */
    public void putJson(String url, JSONObject json, MultipartBody extra, ShowErrorDialog showError, ResponseCallback callback) {
        send(builder(url).put(jsonBody(json, extra)), showError, callback);
    }

    public void postJson(String url, JSONObject json, MultipartBody extra, ShowErrorDialog showError, ResponseCallback callback) {
        send(builder(url).post(jsonBody(json, extra)), showError, callback);
    }

    public void put(String url, RequestBody body, ShowErrorDialog showError, ResponseCallback callback) {
        send(builder(url).put(body), showError, callback);
    }

    public void delete(String url, String body, MultipartBody extra, ShowErrorDialog showError, ResponseCallback callback) {
        Request.Builder builder = builder(url);
        // Extra parts take priority over the string body, and a null or empty string sends a
        // DELETE with no body.
        if (extra != null) {
            builder.delete(extra);
        } else if (!TextUtils.isEmpty(body)) {
            builder.delete(RequestBody.create(JSON, body));
        } else {
            builder.delete();
        }
        send(builder, showError, callback);
    }

    /** A POST of the given body (multipart form or JSON); a null body posts an empty one. */
    public void request(String url, RequestBody body, ShowErrorDialog showError, ResponseCallback callback) {
        // The empty body stands in for null because OkHttp's post rejects a null body.
        send(builder(url).post(body != null ? body : RequestBody.create(null, new byte[0])), showError, callback);
    }

    public void request(String url, ShowErrorDialog showError, ResponseCallback callback) {
        get(url, showError, callback);
    }

    /** Drops every call in flight; their callbacks are not run. */
    public void cancelAll() {
        // A canceled call still reaches onFailure or onResponse, where isCanceled makes send
        // return before any toast or callback.
        client.dispatcher().cancelAll();
    }

    /** The JSON alone, or a form holding the extra parts and each JSON field. */
    private static RequestBody jsonBody(JSONObject json, MultipartBody extra) {
        // A null json counts as empty, so a null json with no extra sends the text {}.
        if (json == null) json = new JSONObject();
        if (extra == null) {
            return RequestBody.create(JSON, json.toString());
        }
        // Example: an extra holding a file part and json {"id":5} give a form with the file part
        // followed by a text part id=5. Values are turned to strings, so a nested object is sent
        // as its JSON text.
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (MultipartBody.Part part : extra.parts()) {
            form.addPart(part);
        }
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            form.addFormDataPart(key, String.valueOf(json.opt(key)));
        }
        return form.build();
    }

    private Request.Builder builder(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        // The token is read on every request, so a login or logout takes effect on the next call.
        String token = prefs.getString(TOKEN_KEY, null);
        // No Authorization header is sent when the token is missing or empty.
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("Authorization", "Bearer " + token);
        }
        return builder;
    }

    private void send(Request.Builder request, final ShowErrorDialog showError, final ResponseCallback callback) {
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                // A network error carries the exception's message and no HTTP status, so errorCode
                // stays 0.
                fail(new ServerResponse().setMsg(e.getMessage())
                        .setErrorCodeType(ServerResponse.ErrorTypes.NETWORK_ERROR), showError, callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // The body is read on the worker thread before the response is closed; a read
                    // error is reported the same way as a network failure.
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    response.close();
                    onFailure(call, e);
                    return;
                }
                int code = response.code();
                response.close();
                if (call.isCanceled()) return;
                // A 401 calls neither onSuccess nor onFailure and shows no toast; only the
                // listener, if one is set, learns of it.
                if (code == 401) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (sessionExpiredListener != null) sessionExpiredListener.onSessionExpired();
                        }
                    });
                } else if (response.isSuccessful()) {
                    // Example: a 204 with an empty body reaches onSuccess with an empty JSONObject
                    // as its data.
                    succeed(code, body, showError, callback);
                } else {
                    fail(errorResponse(code, body), showError, callback);
                }
            }
        });
    }

    private void succeed(int code, String body, ShowErrorDialog showError, final ResponseCallback callback) {
        final ServerResponse serverResponse = new ServerResponse().setErrorCode(code);
        try {
            // A blank body becomes an empty object. A body that is not a JSON object, such as a
            // JSON array, turns into a GENERAL_ERROR failure that keeps the status code.
            serverResponse.setData(TextUtils.isEmpty(body.trim()) ? new JSONObject() : new JSONObject(body));
        } catch (JSONException e) {
            fail(serverResponse.setErrorCodeType(ServerResponse.ErrorTypes.GENERAL_ERROR), showError, callback);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // With a null callback the reply is dropped.
                if (callback == null) return;
                try {
                    // A JSONException from the callback's own parsing becomes onFailure with
                    // GENERAL_ERROR for the same response; other exceptions are not caught here.
                    callback.onSuccess(serverResponse);
                } catch (JSONException e) {
                    callback.onFailure(serverResponse.setErrorCodeType(ServerResponse.ErrorTypes.GENERAL_ERROR));
                }
            }
        });
    }

    /** The error body's message and, when it is JSON, the body itself as data. */
    private static ServerResponse errorResponse(int code, String body) {
        ServerResponse serverResponse = new ServerResponse();
        try {
            // Parsing with JSONObject first rejects non-object bodies before Gson runs, and Gson
            // then fills only the "message" field. Example: a 404 with {"message":"Not found"}
            // gives msg "Not found", the object as data, and errorCode 404.
            JSONObject json = new JSONObject(body);
            serverResponse = new Gson().fromJson(body, ServerResponse.class);
            serverResponse.setData(json);
        } catch (Exception e) {
            // A plain-text or HTML error body becomes the message as it stands.
            serverResponse.setMsg(body);
        }
        // Every HTTP error ends as SERVER_ERROR, whatever its body held.
        return serverResponse.setErrorCode(code).setErrorCodeType(ServerResponse.ErrorTypes.SERVER_ERROR);
    }

    private void fail(final ServerResponse serverResponse, final ShowErrorDialog showError, final ResponseCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The toast uses the application context; when the message is empty, a fixed
                // generic text is shown instead.
                if (showError == ShowErrorDialog.TRUE) {
                    String message = serverResponse.getMsg();
                    Toast.makeText(context, TextUtils.isEmpty(message) ? "Something went wrong, please try again" : message,
                            Toast.LENGTH_LONG).show();
                }
                // onFailure runs after the toast, still on the main thread.
                if (callback != null) callback.onFailure(serverResponse);
            }
        });
    }
}
