package com.weldatra.advodroid.api.network;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

/**
 * The body of a file upload: writes the file to a stream in chunks and tells the listener how many
 * bytes have been written so far.
 */
public class ProgressRequestBody {
    private static final int CHUNK_SIZE = 8192;

    private final File mFile;
    private final ProgressListener mListener;

    public ProgressRequestBody(File file, ProgressListener listener) {
        mFile = file;
        mListener = listener;
    }

    /**
     * The file's MIME type guessed from its name, application/octet-stream when unknown.
     */
    public String contentType() {
        String type = URLConnection.guessContentTypeFromName(mFile.getName());
        return type != null ? type : "application/octet-stream";
    }

    public long contentLength() {
        return mFile.length();
    }

    public void writeTo(OutputStream out) throws IOException {
        long total = contentLength();
        long written = 0;
        byte[] buffer = new byte[CHUNK_SIZE];
        try (InputStream in = new FileInputStream(mFile)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                if (mListener != null) {
                    mListener.onProgress(written, total, written >= total);
                }
            }
        }
        if (written == 0 && mListener != null) {
            mListener.onProgress(0, total, true);
        }
    }

    public interface ProgressListener {
        void onProgress(long bytesWritten, long totalSize, boolean done);
    }
}
