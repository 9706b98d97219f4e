package com.weldatra.advodroid.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.weldatra.advodroid.WeldaTraApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

/**
 * Files of the content being submitted. Paths and file URIs map to their file; a content URI (a picked
 * gallery image) is copied into the app's cache, and that copy is what is uploaded and deleted after.
 */
public final class FileUtil {

    /** The file the URI points to, or null when it is not on the device. */
    public static File getFileFromUri(Uri uri) {
        File file = getFile(uri);
        return file != null && file.exists() ? file : null;
    }

    public static File getFile(String path) {
        return path.startsWith("file:") ? new File(Uri.parse(path).getPath()) : new File(path);
    }

    /** Null for a null URI or a content URI that cannot be read. */
    public static File getFile(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return copyToCache(uri);
        }
        return uri.getPath() != null ? new File(uri.getPath()) : null;
    }

    public static void deleteFile(File file) {
        if (file != null) {
            file.delete();
        }
    }

    public static void deleteFiles(List<String> paths) {
        for (String path : paths) {
            deleteFile(getFile(path));
        }
    }

    private static File copyToCache(Uri uri) {
        Context app = WeldaTraApplication.getInstance();
        File copy = new File(app.getCacheDir(), UUID.randomUUID() + "_" + new File("" + uri.getLastPathSegment()).getName());
        try (InputStream in = app.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return copy;
        } catch (Exception e) {
            Timber.e(e, "Could not copy %s", uri);
            copy.delete();
            return null;
        }
    }
}
