/*
 * Wraps one activity and gives a screen its connection check, the no-connection dialog, short
 * toasts and a log line per API response, all using that activity as context. Screens create one
 * in onCreate and pass getActivity to adapters and layout managers.
 */
package com.dalsavia.newvideostatus.Helper;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import retrofit2.Response;

/**
 * The screens' shared helpers: connection check, no-connection dialog, toasts and response logs.
 */
public class Utils {

    private static final String TAG = "Utils";
    private Activity activity;

    public Utils(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean checkConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network this is null, which counts as offline. A network that exists but
        // is not connected also counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public void dialogNoInternet() {
        new AlertDialog.Builder(activity)
                .setTitle("No Internet Connection")
                .setMessage("Connect to the internet and open the app again.")
                .setPositiveButton("OK", null)
                .show();
    }

    public void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public void printResponse(String method, Response<?> response) {
        // The body is turned back into JSON with a new Gson; a null body, as on an error status,
        // prints as null.
        Log.e(TAG, method + " " + response.code() + ": " + new Gson().toJson(response.body()));
    }
}
