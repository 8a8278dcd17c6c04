/*
 * Fetches an image's bytes for Glide over OkHttp. loadData builds a request from the GlideUrl and
 * its headers and enqueues it with this object as the OkHttp callback. onResponse or onFailure
 * then reports to the Glide callback stored by loadData, handing over a stream on success. cleanup
 * closes the stream and body afterwards, and cancel stops the call.
 */
package com.cydeno.zainhr.view.main.zdd_academy.glide;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpStreamFetcher implements DataFetcher<InputStream>,
        Callback {

    private final Call.Factory clientFactory;
    private final GlideUrl url;

    /**
     * stream is set only for a successful response and responseBody for any response; cleanup
     * closes whichever exists.
     */
    private InputStream stream;
    private ResponseBody responseBody;
    private DataFetcher.DataCallback<? super InputStream> callback;

    /**
     * volatile because cancel() can run on another thread than loadData. cancel() reads it into a local so
     * the null check and the call use one value.
     */
    private volatile Call call;

    public OkHttpStreamFetcher(Call.Factory client, GlideUrl url) {
        this.clientFactory = client;
        this.url = url;
    }

    @Override
    public void loadData(Priority priority, final DataFetcher.DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(url.toStringUrl());
        // Every key and value pair from url.getHeaders() is added to the request.
        for (Map.Entry<String, String> headerEntry : url.getHeaders().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.addHeader(key, headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        // Stored before enqueue, because the response can arrive on OkHttp's thread as soon as the
        // call is queued, and onResponse and onFailure read this field.
        this.callback = callback;

        call = clientFactory.newCall(request);
        call.enqueue(this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Logs only when the tag is loggable at DEBUG; the failure is reported to Glide either
        // way.
        if (Log.isLoggable("OkHttpFetcher", Log.DEBUG)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }

        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body is kept before the status check so cleanup() can close it on both success and
        // failure.
        responseBody = response.body();
        // isSuccessful is true for codes 200 to 299. A 404, for example, goes to the else branch
        // and fails the load with an HttpException carrying 404 and the status message.
        if (response.isSuccessful()) {
            // checkNotNull throws if there is no body, and the byte stream is wrapped together
            // with the declared content length.
            long contentLength = com.bumptech.glide.util.Preconditions.checkNotNull(responseBody).contentLength();
            stream = com.bumptech.glide.util.ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
            callback.onDataReady(stream);
        } else {
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }

    @Override
    public void cleanup() {
        // Closes the stream before the body, and an IOException from the stream does not stop the
        // body from being closed.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored
        }
        if (responseBody != null) {
            responseBody.close();
        }
        callback = null;
    }

    @Override
    public void cancel() {
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        // REMOTE marks the data for Glide as fetched over the network.
        return DataSource.REMOTE;
    }
}
