/*
 * Only tests that list this shadow in their Config use it; all other tests keep Robolectric's own
 * shadow.
 */
package com.dalsavia.newvideostatus;

import android.app.DownloadManager;
import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * The host's part: DownloadManager.Request as a device runs it for an app that targets SDK 28
 * (legacy storage), where any public folder, "/Video Status" too, may take a download.
 * Robolectric's own shadow takes only the standard folders from SDK 29 on.
 */
@Implements(DownloadManager.Request.class)
public class LegacyStorageRequestShadow extends ShadowDownloadManager.ShadowRequest {

    @RealObject
    private DownloadManager.Request request;

    @Implementation
    @Override
    protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
        java.io.File folder = Environment.getExternalStoragePublicDirectory(dirType);
        // The public folder is created first so the destination exists; the result is ignored
        // because the folder may already be there.
        folder.mkdirs();
        setDestinationFromBase(folder, subPath);
        // Returns the real request, as the framework method does, so calls on it can be chained.
        return request;
    }
}
