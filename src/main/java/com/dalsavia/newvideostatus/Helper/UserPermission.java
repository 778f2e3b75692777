/*
 * Serves one activity for WRITE_EXTERNAL_STORAGE. Callers test with checkWriteExternalPermission
 * and, when it returns false, call requestWriteExternalPermission. The user's answer arrives in
 * that activity's onRequestPermissionsResult.
 */
package com.dalsavia.newvideostatus.Helper;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Checks and asks for the storage permission that saving a video needs.
 */
public class UserPermission {

    /**
     * This request code comes back with the answer, so the activity can tell this request apart
     * from others.
     */
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;
    private Activity activity;

    public UserPermission(Activity activity) {
        this.activity = activity;
    }

    public boolean checkWriteExternalPermission() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void requestWriteExternalPermission() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                REQUEST_WRITE_EXTERNAL_STORAGE);
    }
}
