/*
 * Wraps a single private SharedPreferences file that stores string values. A read returns the
 * literal string "NULL" when the key is unset. Writes use apply, so they are saved asynchronously,
 * and ClearPref removes every key in the file. Construction, reads and writes are logged at error
 * level.
 */
package com.dalsavia.newvideostatus.Helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SharePref {

    private static final String TAG = "SharePref";
    public final String RATE = "RATE";
    public final String VIDEOAD = "VIDEOAD";
    private SharedPreferences sharedpreference;

    public SharePref(Context context) {
        sharedpreference = context.getSharedPreferences("supercellwallpapers", Context.MODE_PRIVATE);
        Log.e(TAG, "SharePref Constructor");
    }

    public String getSharedPref(String key) {
        // The value is read twice, once for the log and once to return.
        Log.e(TAG, "key:" + key + " - value:" + sharedpreference.getString(key, "NULL"));
        return sharedpreference.getString(key, "NULL");
    }

    public void putSharedPref(String key, String Value) {
        Log.e(TAG, "key:" + key + " - value:" + Value);
        SharedPreferences.Editor editor = sharedpreference.edit();
        editor.putString(key, Value);
        editor.apply();
    }

    public void ClearPref() {
        SharedPreferences.Editor editor = sharedpreference.edit();
        editor.clear();
        editor.apply();
    }
}
