/*
 * Stand-in for the Pump download library's DownloadObserver (see Pump): an enabled observer hears
 * of each download that its filter accepts.
 */
package com.huxq17.download.message;

import com.huxq17.download.DownloadInfo;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class DownloadObserver {

    /** The enabled observers, which Pump tells of its downloads. */
    public static final CopyOnWriteArrayList<DownloadObserver> ENABLED = new CopyOnWriteArrayList<>();

    public void enable() {
        ENABLED.addIfAbsent(this);
    }

    public void disable() {
        ENABLED.remove(this);
    }

    public abstract boolean filter(DownloadInfo downloadInfo);

    public abstract void onProgress(int progress);

    public abstract void onSuccess();

    public abstract void onFailed();
}
