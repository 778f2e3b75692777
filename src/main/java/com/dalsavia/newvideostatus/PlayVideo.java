/*
 * Plays one video chosen by the video_id extra, lists its other videos in a two-column grid, and
 * offers share and download once the link is known. getVideoDetail fills url, the link every share
 * and download path works from. Sharing downloads the file with Pump into a "Video Status" folder
 * on external storage. downloadObserver, enabled between onStart and onStop, mirrors that
 * download's progress in progressDialog and sends the file with ACTION_SEND on success.
 * Downloading hands the link to the system DownloadManager instead. DownloadAndShareFileAsync is a
 * separate HttpURLConnection path with its own managed progress dialog.
 */
package com.dalsavia.newvideostatus;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsavia.newvideostatus.Adapter.AdapterVideoDetail;
import com.dalsavia.newvideostatus.Helper.DisplayAd;
import com.dalsavia.newvideostatus.Helper.SharePref;
import com.dalsavia.newvideostatus.Helper.UserPermission;
import com.dalsavia.newvideostatus.Helper.Utils;
import com.dalsavia.newvideostatus.HttpCall.ApiRequest.ApiClient;
import com.dalsavia.newvideostatus.HttpCall.ApiRequest.ApiGetVideoDetail;
import com.dalsavia.newvideostatus.HttpCall.ApiResponse.ResponseVideoDetail;
import com.huxq17.download.DownloadConfig;
import com.huxq17.download.DownloadInfo;
import com.huxq17.download.Pump;
import com.huxq17.download.message.DownloadObserver;

import hb.xvideoplayer.MxVideoPlayer;
import hb.xvideoplayer.MxVideoPlayerWidget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayVideo extends AppCompatActivity {

    Utils utils;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mpw_video_player)
    MxVideoPlayerWidget videoPlayerWidget;
    @BindView(R.id.fab_share)
    FloatingActionButton fab_share;
    /**
     * Stays null until getVideoDetail succeeds. fabShare, fabDownload and downloadObserver all
     * read it; share and download do nothing while it is null.
     */
    String url;
    /**
     * Id passed to showDialog and dismissDialog. onCreateDialog builds mProgressDialog for it, not
     * onCreate.
     */
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    private ProgressDialog mProgressDialog;

    /**
     * Shows Pump's share-download progress. It is created in initProgressDialog before any button
     * can start a download.
     */
    private ProgressDialog progressDialog;
    SharePref sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        ButterKnife.bind(this);
        utils = new Utils(this);

        initProgressDialog();
        // Pump is configured with the application context to run one download task at a time.
        DownloadConfig.newBuilder(getApplicationContext()).setMaxRunningTaskNum(1).build();

        if (!utils.checkConnection()) {
            utils.dialogNoInternet();
        } else {
            sp = new SharePref(utils.getActivity());
            String videoId = getIntent().getStringExtra("video_id");
            getVideoDetail(videoId);
            displayAd();
        }
    }

    private void getVideoDetail(String videoId) {
        ApiGetVideoDetail apiGetVideoDetail = ApiClient.getClient().create(ApiGetVideoDetail.class);
        Call<ResponseVideoDetail> call = apiGetVideoDetail.getVideoDetail("video_details", videoId);
        call.enqueue(new Callback<ResponseVideoDetail>() {
            @Override
            public void onResponse(Call<ResponseVideoDetail> call, Response<ResponseVideoDetail> response) {
                // An error status has no body: url stays null.
                if (response.body() == null) {
                    return;
                }
                url = response.body().getVideoLink();
                // Playback starts as soon as the details arrive, titled with the video name.
                videoPlayerWidget.autoStartPlay(response.body().getVideoLink(), 0, response.body().getVideoName());
                recyclerView.setLayoutManager(new GridLayoutManager(utils.getActivity(), 2));
                recyclerView.setAdapter(new AdapterVideoDetail(utils.getActivity(), response.body().getOtherVideo()));
            }

            // On failure nothing is shown and url stays null.
            @Override
            public void onFailure(Call<ResponseVideoDetail> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // autoStartPlay runs only in getVideoDetail's response, so playback released here does not
        // restart when the activity returns.
        MxVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Returns to the main screen whether or not the player handled the back press
        MxVideoPlayer.backPress();
        Intent intent = new Intent(utils.getActivity(), MainActivity.class);
        // CLEAR_TASK with NEW_TASK removes the task's existing activities before MainActivity
        // starts; super.onBackPressed then finishes this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        super.onBackPressed();
    }

    @OnClick(R.id.fab_share)
    public void fabShare(View view) {
        // Without write permission the tap only requests it; the user has to tap again after
        // granting.
        if (new UserPermission(this).checkWriteExternalPermission()) {
            // Nothing to share until the details have given the url.
            if (url == null) {
                return;
            }
            progressDialog.setProgress(0);
            progressDialog.show();
            // Example: a url ending "/clips/abc.mp4" gives "abc.mp4". A url with no slash keeps
            // the whole string, because lastIndexOf returns -1 and the substring starts at 0.
            String path = url.substring(url.lastIndexOf('/') + 1);
            File saveFile = new File(Environment.getExternalStorageDirectory() + "/Video Status/" + path);
            // forceReDownload fetches again even when the file exists, using three threads.
            // Progress and completion reach downloadObserver, whose filter matches on this url.
            Pump.newRequest(url, saveFile.getAbsolutePath()).forceReDownload(true).threadNum(3).submit();
        } else {
            new UserPermission(this).requestWriteExternalPermission();
        }
    }

    @OnClick(R.id.fab_download)
    public void fabDownload(View view) {
        if (new UserPermission(this).checkWriteExternalPermission()) {
            if (url == null) {
                return;
            }
            // This download runs in the system service with its own notification; downloadObserver
            // and progressDialog are not involved.
            downloadFile(url);
        } else {
            new UserPermission(this).requestWriteExternalPermission();
        }
    }

    /**
     * Downloads url on a background thread, publishing whole-number percentages, then sends the
     * saved file with ACTION_SEND.
     */
    class DownloadAndShareFileAsync extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... aurl) {
            try {
                // The aurl arguments are not read; the outer url field is, so it must be set
                // before execute.
                URL u = new URL(url);
                HttpURLConnection c = (HttpURLConnection) u.openConnection();
                c.setRequestMethod("GET");
                c.setDoOutput(true);
                c.connect();

                int file_length = c.getContentLength();

                File folder = new File(Environment.getExternalStorageDirectory() + "/Video Status");
                if (!folder.exists()) {
                    folder.mkdirs();
                }

                String path = url.substring(url.lastIndexOf('/') + 1);
                File f = new File(Environment.getExternalStorageDirectory() + "/Video Status", path);

                FileOutputStream fos = new FileOutputStream(f);

                InputStream is = c.getInputStream();

                byte[] buffer = new byte[1024];
                int len1 = 0;
                long total = 0;
                // total is a long, so total * 100 cannot overflow an int for large files. Example:
                // 512000 of 1024000 bytes gives (512000 * 100) / 1024000 = 50.
                while ((len1 = is.read(buffer)) > 0) {
                    total += len1;
                    publishProgress("" + (int) ((total * 100) / file_length));
                    fos.write(buffer, 0, len1);
                }
                fos.close();

            } catch (Exception e) {
                Log.e("Error", e.getMessage());
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The first showDialog with this id calls onCreateDialog, which builds
            // mProgressDialog; onProgressUpdate relies on it existing.
            showDialog(DIALOG_DOWNLOAD_PROGRESS);
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String s) {

            dismissDialog(DIALOG_DOWNLOAD_PROGRESS);

            // The shared file is located by the same last-segment rule used when saving. The
            // authority is the package name plus ".fileprovider", which must match a FileProvider
            // declared for the app.
            Uri uri = FileProvider.getUriForFile(utils.getActivity(), getPackageName() + ".fileprovider", new File(Environment.getExternalStorageDirectory() + "/Video Status/" + url.substring(url.lastIndexOf('/') + 1)));
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            // The read grant lets the receiving app open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(shareIntent);
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DIALOG_DOWNLOAD_PROGRESS:
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("Downloading file…");
                mProgressDialog.setIndeterminate(false);
                // A maximum of 100 lets the percentage strings from the task be used as progress
                // values directly.
                mProgressDialog.setMax(100);
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(true);
                mProgressDialog.show();
                return mProgressDialog;
            default:
                return null;
        }
    }

    public void displayAd() {
        // A stored value containing "NULL" loads an interstitial and stores "AD"; any other value
        // stores "NULL". Once set, interstitials therefore load on alternate openings.
        if (sp.getSharedPref("VIDEOAD").contains("NULL")) {
            DisplayAd.loadInterstitialAd(utils.getActivity());
            sp.putSharedPref("VIDEOAD", "AD");

        } else {
            sp.putSharedPref("VIDEOAD", "NULL");

        }
    }

    private void downloadFile(String url) {
        Toast.makeText(utils.getActivity(), "File Download Start....", Toast.LENGTH_SHORT).show();
        DownloadManager downloadmanager;
        // Unlike fabShare, this name keeps the leading slash, for example "/abc.mp4".
        String fileName = url.substring(url.lastIndexOf('/'));

        // Creates the same external-storage "Video Status" folder that the public-directory
        // destination below resolves to.
        File f = new File(Environment.getExternalStorageDirectory() + "/Video Status");
        if (!f.exists()) {
            f.mkdirs();
        }

        Uri uri = Uri.parse(url);
        downloadmanager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Either Wi-Fi or mobile data may carry the download.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(fileName);
        request.setDestinationInExternalPublicDir("/Video Status", fileName);
        request.setMimeType("*/*");
        downloadmanager.enqueue(request);

    }

    private void initProgressDialog() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Downloading");
        progressDialog.setCancelable(true);
        progressDialog.setProgress(0);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

    }

    /**
     * Receives Pump events while enabled in onStart and disabled in onStop, so events that arrive
     * while the activity is stopped do not update the dialog.
     */
    DownloadObserver downloadObserver = new DownloadObserver() {
        @Override
        public void onProgress(int progress) {
            progressDialog.setProgress(progress);
        }

        @Override
        public boolean filter(DownloadInfo downloadInfo) {
            // Only events for the current url pass. While url is null none do, since equals(null)
            // is false.
            return downloadInfo.getUrl().equals(url);
        }

        @Override
        public void onSuccess() {
            progressDialog.dismiss();

            // Rebuilds the path fabShare saved to, using the same last-segment rule.
            Uri uri = FileProvider.getUriForFile(utils.getActivity(), getPackageName() + ".fileprovider", new File(Environment.getExternalStorageDirectory() + "/Video Status/" + url.substring(url.lastIndexOf('/') + 1)));
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(shareIntent);
            utils.showToast("Download Finished");
        }

        @Override
        public void onFailed() {
            progressDialog.dismiss();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog before the window goes away avoids a leaked-window error. Pump is
        // then shut down with the activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Pump.shutdown();
    }

    @Override
    protected void onStart() {
        super.onStart();
        downloadObserver.enable();
    }

    @Override
    protected void onStop() {
        super.onStop();
        downloadObserver.disable();
    }

}
