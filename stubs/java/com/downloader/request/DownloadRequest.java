// Stands in for PRDownloader's DownloadRequest (not served): downloads url into dirPath/fileName on a background
// thread and posts the listeners to the main looper.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final Map<Integer, DownloadRequest> RUNNING = new ConcurrentHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;
    private OnCancelListener onCancelListener;
    private volatile boolean cancelled;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    // Nothing pauses a download here, so this listener is never called.
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public int start(final OnDownloadListener listener) {
        // Ids come from a counter, so the same url, folder and name get a new id on each call,
        // unlike PRDownloader, which derives the id from those three.
        final int id = IDS.incrementAndGet();
        RUNNING.put(id, this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(listener);
                } finally {
                    RUNNING.remove(id);
                }
            }
        }, "download-" + id).start();
        return id;
    }

    public static void cancelAll() {
        for (DownloadRequest request : RUNNING.values()) {
            request.cancelled = true;
        }
    }

    private void download(final OnDownloadListener listener) {
        if (onStartOrResumeListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onStartOrResumeListener.onStartOrResume();
                }
            });
        }
        PRDownloaderConfig config = PRDownloader.getConfig();
        File file = new File(dirPath, fileName);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(config.getConnectTimeout());
            connection.setReadTimeout(config.getReadTimeout());
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            long total = connection.getContentLengthLong();
            new File(dirPath).mkdirs();
            long current = 0;
            // Bytes are written straight into the target file, with no temporary file and no
            // resuming from a partial one as PRDownloader does.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while (!cancelled && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    postProgress(new Progress(current, total));
                }
            }
            if (cancelled) {
                file.delete();
                if (onCancelListener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onCancelListener.onCancel();
                        }
                    });
                }
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadComplete();
                }
            });
        } catch (IOException e) {
            // Every failure, whether an HTTP error status or a broken connection, yields an empty
            // Error, so callers can't tell server errors from connection errors as PRDownloader's
            // Error lets them.
            file.delete();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new Error());
                }
            });
        }
    }

    private void postProgress(final Progress progress) {
        if (onProgressListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onProgressListener.onProgress(progress);
                }
            });
        }
    }
}
