/*
 * Stand-in for the Pump download library (com.huxq17.download), which no registry here serves.
 * It downloads a URL over HTTP into a file on a worker thread, creating the file's folder, and
 * tells each enabled DownloadObserver that accepts the download, on the main thread, its
 * progress in percent and then its success or failure.
 */
package com.huxq17.download;

import android.os.Handler;
import android.os.Looper;

import com.huxq17.download.message.DownloadObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Pump {

    /** How many downloads run at once; DownloadConfig sets it, and it holds from the next start of the workers. */
    static int maxRunningTaskNum = 3;
    private static ExecutorService workers;

    private Pump() {
    }

    public static Request newRequest(String url, String filePath) {
        return new Request(new DownloadInfo(url, filePath));
    }

    /** Stops the downloads; the next submit starts the workers again. */
    public static synchronized void shutdown() {
        if (workers != null) {
            workers.shutdownNow();
            workers = null;
        }
    }

    private static synchronized void start(Runnable download) {
        if (workers == null) {
            workers = Executors.newFixedThreadPool(maxRunningTaskNum);
        }
        workers.execute(download);
    }

    private static void download(DownloadInfo info, boolean forceReDownload) {
        File file = new File(info.filePath);
        try {
            if (forceReDownload || !file.isFile()) {
                HttpURLConnection connection = (HttpURLConnection) new URL(info.getUrl()).openConnection();
                int length = connection.getContentLength();
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    int percent = -1;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (length > 0 && done * 100 / length != percent) {
                            percent = (int) (done * 100 / length);
                            publish(info, percent, null);
                        }
                    }
                }
            }
            publish(info, 100, true);
        } catch (IOException e) {
            publish(info, 0, false);
        }
    }

    /** succeeded is null while the download runs. */
    private static void publish(final DownloadInfo info, final int progress, final Boolean succeeded) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (DownloadObserver observer : DownloadObserver.ENABLED) {
                    if (!observer.filter(info)) {
                        continue;
                    }
                    if (succeeded == null) {
                        observer.onProgress(progress);
                    } else if (succeeded) {
                        observer.onSuccess();
                    } else {
                        observer.onFailed();
                    }
                }
            }
        });
    }

    public static class Request {
        private final DownloadInfo info;
        private boolean forceReDownload;

        Request(DownloadInfo info) {
            this.info = info;
        }

        /** false keeps a file that is already there and reports it as downloaded. */
        public Request forceReDownload(boolean forceReDownload) {
            this.forceReDownload = forceReDownload;
            return this;
        }

        /** Taken for the caller's sake: this stand-in fetches each file in one stream. */
        public Request threadNum(int threadNum) {
            return this;
        }

        public void submit() {
            final boolean force = forceReDownload;
            start(new Runnable() {
                @Override
                public void run() {
                    download(info, force);
                }
            });
        }
    }
}
