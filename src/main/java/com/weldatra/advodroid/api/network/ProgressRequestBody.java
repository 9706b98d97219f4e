/*
 * Streams a file into an upload's output stream chunk by chunk, reporting progress to a listener
 * after each chunk.
 */
package com.weldatra.advodroid.api.network;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

/**
 * A file upload's body: written in chunks, telling the listener the bytes written so far.
 */
public class ProgressRequestBody {
    private final File mFile;
    private final ProgressListener mListener;

    public ProgressRequestBody(File file, ProgressListener listener) {
        mFile = file;
        mListener = listener;
    }

    /** The MIME type guessed from the file name. */
    public String contentType() {
        String type = URLConnection.guessContentTypeFromName(mFile.getName());
        // Names without a known extension fall back to a generic binary type.
        return type != null ? type : "application/octet-stream";
    }

    public void writeTo(OutputStream out) throws IOException {
        long total = mFile.length();
        long written = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(mFile)) {
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
                written += read;
                // Reported after every chunk of up to 8192 bytes; e.g. a 20000-byte file reports
                // 8192, 16384, then 20000 with done true. An empty file reports nothing.
                mListener.onProgress(written, total, written >= total);
            }
        }
    }

    public interface ProgressListener {
        void onProgress(long bytesWritten, long totalSize, boolean done);
    }
}
