/*
 * Shows a two-column grid of videos for one category, for all videos, or for a search, with the
 * mode chosen by the category_name extra. onCreate starts the first request. getCategoryVideo or
 * getSearchVideo then fetch the first results through Retrofit and install a fresh adapter.
 * Scrolling near the end calls getNextCategoryVideo, which appends later pages to the same
 * maindataList the category adapter was built on. currentpage and totalpages, set from each
 * category response, decide whether another page is fetched. The requests, the scroll listener and
 * the banner ad are set up only when utils reports a connection.
 */
package com.dalsavia.newvideostatus;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsavia.newvideostatus.Adapter.AdapterCategoryVideo;
import com.dalsavia.newvideostatus.Helper.DisplayAd;
import com.dalsavia.newvideostatus.Helper.Utils;
import com.dalsavia.newvideostatus.HttpCall.ApiRequest.ApiClient;
import com.dalsavia.newvideostatus.HttpCall.ApiRequest.ApiGetCategoryVideos;
import com.dalsavia.newvideostatus.HttpCall.ApiRequest.ApiGetSearchVideos;
import com.dalsavia.newvideostatus.HttpCall.ApiResponse.ResponseCategoryVideos;
import com.dalsavia.newvideostatus.HttpCall.ApiResponse.ResponseSearch;
import com.dalsavia.newvideostatus.Pagination.EndlessRecyclerOnScrollListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryVideos extends AppCompatActivity {

    Utils utils;
    String categoryId;
    String categoryName;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    AdapterCategoryVideo adapterVideo;
    /**
     * Page number from the latest category response. It stays 0 in search mode, because
     * getSearchVideo never sets it.
     */
    int currentpage;
    /**
     * Page count from the server. While it differs from currentpage, scrolling asks for page
     * currentpage + 1.
     */
    int totalpages;
    /**
     * The list passed to adapterVideo in getCategoryVideo. getNextCategoryVideo appends to it and
     * then notifies that adapter, so both must come from the same first-page response.
     */
    List<ResponseCategoryVideos.Maindata> maindataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_videos);
        ButterKnife.bind(this);
        utils = new Utils(this);

        if (getSupportActionBar().isShowing()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (!utils.checkConnection()) {
            utils.dialogNoInternet();
        } else {
            // Holds the category to list, or the argument sent with the video_search request when
            // category_name is "search".
            categoryId = getIntent().getStringExtra("category_id");
            categoryName = getIntent().getStringExtra("category_name");

            // category_name must be present, since a switch on a null String throws
            // NullPointerException. "All Videos" and any other name both call getCategoryVideo
            // with categoryId; only the title differs.
            switch (categoryName) {

                case "All Videos":
                    setTitle("All Videos");
                    getCategoryVideo();
                    break;
                case "search":
                    setTitle("Result");
                    getSearchVideo(categoryId);
                    break;

                default:
                    setTitle(categoryName);
                    getCategoryVideo();
                    break;
            }

            // In search mode currentpage and totalpages both stay 0, so the check below never
            // passes and no further pages are requested.
            recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
                @Override
                public void onLoadMore() {
                    // Example: after page 1 of 3, currentpage 1 differs from totalpages 3, so page
                    // 2 is requested. Once page 3 arrives the two are equal and loading stops.
                    if (currentpage != totalpages) {
                        progressBar.setVisibility(View.VISIBLE);
                        // The request goes out 1500 ms later. The progress bar stays visible
                        // meanwhile and is hidden in every outcome of getNextCategoryVideo.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getNextCategoryVideo(String.valueOf(currentpage + 1));
                            }
                        }, 1500L);
                    }
                }
            });

            DisplayAd.loadBannerAd(utils.getActivity());
        }
    }

    /**
     * Requests page 1 with the "video_list" action. On success it replaces the grid's layout
     * manager and adapter with ones built on the returned list.
     */
    private void getCategoryVideo() {
        swipeRefreshLayout.setRefreshing(true);
        ApiGetCategoryVideos apiGetCategoryVideos = ApiClient.getClient().create(ApiGetCategoryVideos.class);
        Call<ResponseCategoryVideos> call = apiGetCategoryVideos.getCategoryVideos("video_list", "1", categoryId);
        call.enqueue(new Callback<ResponseCategoryVideos>() {
            @Override
            public void onResponse(Call<ResponseCategoryVideos> call, Response<ResponseCategoryVideos> response) {
                utils.printResponse("getCategoryVideo", response);
                // Pull-to-refresh is turned off after the first answer, success or failure, so its
                // spinner only marks the initial load.
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(false);
                // An error status has no body: nothing is shown.
                if (response.body() == null) {
                    return;
                }
                // The current page arrives as a String and is parsed here; a non-numeric value
                // throws NumberFormatException.
                currentpage = Integer.parseInt(response.body().getCurrentpage());
                totalpages = response.body().getTotalpage();

                maindataList = response.body().getMaindata();

                recyclerView.setLayoutManager(new GridLayoutManager(utils.getActivity(), 2));
                adapterVideo = new AdapterCategoryVideo(utils.getActivity(), maindataList);
                recyclerView.setAdapter(adapterVideo);

            }

            @Override
            public void onFailure(Call<ResponseCategoryVideos> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(false);
            }
        });
    }

    /**
     * Fetches the given page for the same categoryId. It depends on getCategoryVideo having
     * already set maindataList and adapterVideo.
     */
    private void getNextCategoryVideo(String page) {
        ApiGetCategoryVideos apiGetCategoryVideos = ApiClient.getClient().create(ApiGetCategoryVideos.class);
        Call<ResponseCategoryVideos> call = apiGetCategoryVideos.getCategoryVideos("video_list", page, categoryId);
        call.enqueue(new Callback<ResponseCategoryVideos>() {
            @Override
            public void onResponse(Call<ResponseCategoryVideos> call, Response<ResponseCategoryVideos> response) {
                utils.printResponse("getNextCategoryVideo", response);
                if (response.body() == null) {
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                currentpage = Integer.parseInt(response.body().getCurrentpage());
                totalpages = response.body().getTotalpage();
                // Appending to the existing list and notifying the adapter keeps earlier pages in
                // place, with the new videos added after them.
                maindataList.addAll(response.body().getMaindata());
                adapterVideo.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ResponseCategoryVideos> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The parameter shadows the field but receives the same value from onCreate. Results go into
     * their own adapter; maindataList stays null and both page counters stay 0.
     */
    private void getSearchVideo(String categoryId) {
        swipeRefreshLayout.setRefreshing(true);
        ApiGetSearchVideos apiGetSearchVideos = ApiClient.getClient().create(ApiGetSearchVideos.class);
        Call<ResponseSearch> call = apiGetSearchVideos.getSearchVideos("video_search", categoryId);
        call.enqueue(new Callback<ResponseSearch>() {
            @Override
            public void onResponse(Call<ResponseSearch> call, Response<ResponseSearch> response) {
                utils.printResponse("getSearchVideo", response);
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(false);

                // A null maindata means no matches, and an error status has no body. Only a toast
                // is shown, and the grid keeps its previous contents.
                if (response.body() == null || response.body().getMaindata() == null) {
                    utils.showToast("No Videos Found !!!");
                    return;
                }
                recyclerView.setLayoutManager(new GridLayoutManager(utils.getActivity(), 2));
                adapterVideo = new AdapterCategoryVideo(utils.getActivity(), response.body().getMaindata());
                recyclerView.setAdapter(adapterVideo);
            }

            @Override
            public void onFailure(Call<ResponseSearch> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives here as android.R.id.home and is handled as
            // a back press.
            case android.R.id.home:

                onBackPressed();

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

}
