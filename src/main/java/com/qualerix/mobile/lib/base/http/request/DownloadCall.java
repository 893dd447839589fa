/*
 * Stores a download's answer on disk. The engine's parse step calls save with the body when no
 * handler matches. save creates the target folder if needed, streams the body into the file and
 * returns that file.
 */
package com.qualerix.mobile.lib.base.http.request;

import android.support.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Call of a DownloadRequest: the engine stores the answer in the request's file.
 */
public final class DownloadCall extends RequestCall {

    public DownloadCall(@NonNull BaseRequest request) {
        super(request);
    }

    /**
     * Writes the body to filePath/fileName and gives that file.
     */
    public File save(ResponseBody body) throws IOException {
        // The cast holds only when this call was made from a DownloadRequest.
        DownloadRequest download = (DownloadRequest) request;
        File dir = new File(download.filePath);
        // If the folder is missing and mkdirs fails, an IOException is thrown, which the engine
        // reports as "-1".
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Can't create " + dir);
        }
        File file = new File(dir, download.fileName);
        InputStream in = body.byteStream();
        // An existing file of the same name is overwritten.
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            // Copying in 8 KB chunks keeps a large body out of memory.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            // Both streams are closed even when a read or write fails.
            out.close();
            in.close();
        }
        return file;
    }
}
