package com.weldatra.advodroid.util;

import android.content.ContentResolver;
import android.net.Uri;

import com.weldatra.advodroid.WeldaTraApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

/**
 * Files of the content being submitted. Plain paths and file URIs map to their file; a content URI
 * (a picked gallery image) is copied into the app's cache, and that local copy is what is uploaded
 * and deleted afterwards.
 */
public final class FileUtil {
    private static final String UPLOADS_DIR = "uploads";

    private FileUtil() {
    }

    /**
     * The file the URI points to, or null when there is no such file on the device.
     */
    public static File getFileFromUri(Uri uri) {
        File file = getFile(uri);
        return file != null && file.exists() ? file : null;
    }

    /**
     * The file of a path, which may also be written as a file URI ("file:///sdcard/a.jpg").
     */
    public static File getFile(String path) {
        if (path != null && path.startsWith(ContentResolver.SCHEME_FILE + ":")) {
            return new File(Uri.parse(path).getPath());
        }
        return new File(path);
    }

    /**
     * The file of a URI: the file itself for a path or file URI, a local copy for a content URI.
     * Null for a null URI or a content URI that cannot be read.
     */
    public static File getFile(Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath() != null ? new File(uri.getPath()) : null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return copyToCache(uri);
        }
        return null;
    }

    public static void deleteFile(File file) {
        if (file != null && file.exists() && !file.delete()) {
            Timber.w("Could not delete %s", file.getPath());
        }
    }

    public static void deleteFiles(List<String> paths) {
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            deleteFile(getFile(path));
        }
    }

    private static File copyToCache(Uri uri) {
        WeldaTraApplication app = WeldaTraApplication.getInstance();
        File dir = new File(app.getCacheDir(), UPLOADS_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        String name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "file";
        File copy = new File(dir, UUID.randomUUID() + "_" + name);
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            return copy;
        } catch (IOException | SecurityException e) {
            Timber.e(e, "Could not copy %s", uri);
            deleteFile(copy);
            return null;
        }
    }
}
