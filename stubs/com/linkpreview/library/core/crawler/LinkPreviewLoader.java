// Stand-in for the link-preview crawler (a renamed private library): reads a web page off the main thread and takes
// its title, description and images from its meta tags and markup.
package com.linkpreview.library.core.crawler;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkPreviewLoader {

    private static final int MAX_PAGE_BYTES = 512 * 1024;
    private static final Pattern META = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern IMG = Pattern.compile("<img\\s[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w:-]+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)')");
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Text with its runs of white space made single spaces, and trimmed. */
    public static String trimText(String text) {
        return text == null ? "" : text.replaceAll("\\s+", " ").trim();
    }

    public void makePreview(final LinkPreviewCallback callback, final String url) {
        callback.onLoadingStarted();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final LinkPreview preview = new LinkPreview(url);
                boolean read;
                try {
                    read(preview);
                    read = true;
                } catch (IOException | RuntimeException e) {
                    read = false;
                }
                final boolean isNull = !read;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLoadingFinished(preview, isNull);
                    }
                });
            }
        }, "link-preview").start();
    }

    private static void read(LinkPreview preview) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(preview.url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setInstanceFollowRedirects(true);
        String page;
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; out.size() < MAX_PAGE_BYTES && (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            page = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
        URL finalUrl = connection.getURL();
        preview.finalUrl = finalUrl.toString();
        preview.displayUrl = finalUrl.getHost();

        Map<String, String> metas = new HashMap<>();
        Matcher meta = META.matcher(page);
        while (meta.find()) {
            Map<String, String> attributes = attributes(meta.group());
            String key = attributes.containsKey("property") ? attributes.get("property") : attributes.get("name");
            if (key != null && attributes.containsKey("content")) {
                key = key.toLowerCase(Locale.ROOT);
                if (key.equals("og:image")) {
                    addImage(preview, finalUrl, attributes.get("content"));
                } else if (!metas.containsKey(key)) {
                    metas.put(key, attributes.get("content"));
                }
            }
        }
        Matcher title = TITLE.matcher(page);
        preview.title = text(metas.containsKey("og:title") ? metas.get("og:title") : title.find() ? title.group(1) : "");
        preview.description = text(metas.containsKey("og:description") ? metas.get("og:description") : metas.get("description"));
        Matcher img = IMG.matcher(page);
        while (img.find()) {
            addImage(preview, finalUrl, attributes(img.group()).get("src"));
        }
    }

    private static void addImage(LinkPreview preview, URL base, String src) {
        if (src == null || src.isEmpty() || src.startsWith("data:")) {
            return;
        }
        try {
            String image = new URL(base, Html.fromHtml(src).toString()).toString();
            if (!preview.images.contains(image)) {
                preview.images.add(image);
            }
        } catch (IOException e) {
            // Not an address: left out.
        }
    }

    private static Map<String, String> attributes(String tag) {
        Map<String, String> attributes = new HashMap<>();
        Matcher attribute = ATTRIBUTE.matcher(tag);
        while (attribute.find()) {
            attributes.put(attribute.group(1).toLowerCase(Locale.ROOT),
                    attribute.group(3) != null ? attribute.group(3) : attribute.group(4));
        }
        return attributes;
    }

    private static String text(String html) {
        return html == null ? "" : trimText(Html.fromHtml(html).toString());
    }
}
