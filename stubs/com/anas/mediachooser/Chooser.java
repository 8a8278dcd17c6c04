// Stand-in for the media chooser com.anas.mediachooser (private, not served): opens the camera or the gallery for
// photos or videos, and turns the result into files.
package com.anas.mediachooser;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Chooser {

    public enum ImageSource { GALLERY_VIDEO, GALLERY_PHOTO, CAMERA_VIDEO, CAMERA_PHOTO }

    /** The kinds of capture that openCamera takes. */
    public static final int PHOTO = 0;
    public static final int VIDEO = 1;

    // The request codes follow the order of ImageSource.
    private static final int FIRST_REQUEST_CODE = 7457;

    public static void openCamera(Activity activity) {
        openCamera(activity, PHOTO);
    }

    public static void openCamera(Activity activity, int type) {
        boolean video = type == VIDEO;
        start(activity, new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE),
                video ? ImageSource.CAMERA_VIDEO : ImageSource.CAMERA_PHOTO);
    }

    public static void openVideoCamera(Activity activity) {
        openCamera(activity, VIDEO);
    }

    /** The gallery of videos. */
    public static void openGallery(Activity activity) {
        openGallery(activity, false);
    }

    /** The gallery of photos, several at once, or of videos. */
    public static void openGallery(Activity activity, boolean photos) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(photos ? "image/*" : "video/*")
                .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, photos);
        start(activity, intent, photos ? ImageSource.GALLERY_PHOTO : ImageSource.GALLERY_VIDEO);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Context context, ChooserCallback callback) {
        handleResult(requestCode, resultCode, data, context, new ChooserConfig(), callback);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Context context, ChooserConfig config,
                                            ChooserCallback callback) {
        handleResult(requestCode, resultCode, data, context, config, callback);
    }

    public static void handleResult(int requestCode, int resultCode, Intent data, Context context, ChooserCallback callback) {
        handleResult(requestCode, resultCode, data, context, new ChooserConfig(), callback);
    }

    /**
     * A result of the chooser's own requests, or of any other that returns a media address (such as a video editor's):
     * each picked item is copied into the output directory (the cache when none is set), a video with a still beside it.
     */
    public static void handleResult(int requestCode, int resultCode, Intent data, Context context, ChooserConfig config,
                                    ChooserCallback callback) {
        ImageSource source = sourceOf(requestCode, data, context);
        if (resultCode != Activity.RESULT_OK || data == null) {
            callback.onCancelled(source);
            return;
        }
        try {
            File dir = new File(config.outputDir != null ? config.outputDir : context.getCacheDir().getPath(), "chooser");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot make " + dir);
            }
            ArrayList<File> files = new ArrayList<>();
            Bitmap cameraPhoto = data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
            if (source == ImageSource.CAMERA_PHOTO && cameraPhoto != null) {
                files.add(save(cameraPhoto, new File(dir, "photo_" + System.currentTimeMillis() + ".jpg")));
            }
            for (Uri uri : uris(data)) {
                files.add(copy(context, uri, dir));
            }
            if (files.isEmpty()) {
                throw new IOException("The result holds no media");
            }
            if (source == ImageSource.GALLERY_PHOTO || source == ImageSource.CAMERA_PHOTO) {
                callback.onImagesPicked(files, source);
                return;
            }
            ArrayList<File> thumbnails = new ArrayList<>();
            for (File video : files) {
                Bitmap still = ThumbnailUtils.createVideoThumbnail(video.getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
                if (still == null) {
                    still = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                }
                thumbnails.add(save(still, new File(dir, video.getName() + ".jpg")));
            }
            callback.onVideosPicked(files, thumbnails, source);
        } catch (IOException | RuntimeException e) {
            callback.onError(e, source);
        }
    }

    private static void start(Activity activity, Intent intent, ImageSource source) {
        activity.startActivityForResult(intent, FIRST_REQUEST_CODE + source.ordinal());
    }

    private static ImageSource sourceOf(int requestCode, Intent data, Context context) {
        int index = requestCode - FIRST_REQUEST_CODE;
        if (index >= 0 && index < ImageSource.values().length) {
            return ImageSource.values()[index];
        }
        Uri uri = data != null ? data.getData() : null;
        String type = uri != null ? context.getContentResolver().getType(uri) : null;
        boolean video = type != null ? type.startsWith("video")
                : uri != null && String.valueOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(uri.toString()))).startsWith("video");
        return video ? ImageSource.GALLERY_VIDEO : ImageSource.GALLERY_PHOTO;
    }

    private static List<Uri> uris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private static File copy(Context context, Uri uri, File dir) throws IOException {
        String type = context.getContentResolver().getType(uri);
        String extension = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
                : MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        File file = new File(dir, "media_" + System.nanoTime() + (extension == null || extension.isEmpty() ? "" : "." + extension));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private static File save(Bitmap bitmap, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
