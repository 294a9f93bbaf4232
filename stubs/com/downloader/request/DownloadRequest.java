// Small working replacement for PRDownloader (com.downloader; not served): downloads a URL to a
// file over HTTP on a background thread and reports progress and the result on the main thread.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final AtomicInteger ids = new AtomicInteger();
    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener startListener;
    private OnPauseListener pauseListener;
    private OnProgressListener progressListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.startListener = listener;
        return this;
    }

    /**
     * Stored but never called: nothing here can pause a download, whereas PRDownloader calls this
     * listener after PRDownloader.pause(id).
     */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        this.pauseListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    /** Starts the download and returns its id; the listener hears the result on the main thread. */
    public int start(OnDownloadListener listener) {
        int id = ids.incrementAndGet();
        if (startListener != null) mainThread.post(startListener::onStartOrResume);
        new Thread(() -> run(listener), "download-" + id).start();
        return id;
    }

    private void run(OnDownloadListener listener) {
        File target = new File(dirPath, fileName);
        File partial = new File(dirPath, fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            target.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            int code = connection.getResponseCode();
            if (code >= 400) {
                String message = connection.getResponseMessage();
                mainThread.post(() -> listener.onError(new Error(true, message)));
                return;
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            byte[] buffer = new byte[8192];
            // Each run writes the .temp file from byte zero and overwrites what is there, whereas
            // PRDownloader resumes a partial download from its temp file.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (progressListener != null) {
                        Progress progress = new Progress(done, total);
                        mainThread.post(() -> progressListener.onProgress(progress));
                    }
                }
            }
            if (!partial.renameTo(target)) throw new java.io.IOException("cannot write " + target);
            mainThread.post(listener::onDownloadComplete);
        } catch (Exception e) {
            partial.delete();
            String message = e.getMessage();
            mainThread.post(() -> listener.onError(new Error(false, message)));
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
