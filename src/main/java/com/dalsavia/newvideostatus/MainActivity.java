/*
 * Builds the home screen in onCreate: it binds the views, wires the drawer, then either shows the
 * no-connection dialog or sends one asynchronous home request. The request's callback fills four
 * horizontal lists. Every route out of the screen goes through openCategoryVideos, which sends the
 * category_id and category_name pair that CategoryVideos interprets. tvStatusOfTheDay, tvTrending
 * and tvMostPopular are public with a single View parameter, which is the shape an android:onClick
 * attribute needs; nothing in this class registers them.
 */
package com.dalsavia.newvideostatus;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsavia.newvideostatus.Adapter.AdapterCategory;
import com.dalsavia.newvideostatus.Adapter.AdapterHomeVideo;
import com.dalsavia.newvideostatus.Helper.Utils;
import com.dalsavia.newvideostatus.HttpCall.ApiRequest.ApiClient;
import com.dalsavia.newvideostatus.HttpCall.ApiRequest.ApiGetHome;
import com.dalsavia.newvideostatus.HttpCall.ApiResponse.ResponseHome;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home screen: the categories and the three home sections from the API's home call, a drawer
 * and a search in the toolbar. Categories, section headers, the drawer and the search all open
 * CategoryVideos.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    Utils utils;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.rv_category)
    RecyclerView rv_category;
    @BindView(R.id.rv_status_of_the_day)
    RecyclerView rv_status_of_the_day;
    @BindView(R.id.rv_treding)
    RecyclerView rv_treding;
    @BindView(R.id.rv_most_popular_video)
    RecyclerView rv_most_popular_video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This must follow setContentView so the annotated fields find their views, since every
        // later step uses them.
        ButterKnife.bind(this);
        utils = new Utils(this);

        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Syncing after the listener is added makes the toolbar icon match the drawer's current
        // open or closed state.
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        // When offline, no request is made and the lists stay without adapters; nothing here
        // retries when the connection returns.
        if (!utils.checkConnection()) {
            utils.dialogNoInternet();
        } else {
            getHome();
        }
    }

    private void getHome() {
        ApiGetHome apiGetHome = ApiClient.getClient().create(ApiGetHome.class);
        Call<ResponseHome> call = apiGetHome.getHome("home");
        // On Android, Retrofit runs the request off the main thread and delivers both callbacks on
        // the main thread, so the views can be touched directly.
        call.enqueue(new Callback<ResponseHome>() {
            @Override
            public void onResponse(Call<ResponseHome> call, Response<ResponseHome> response) {
                utils.printResponse("getHome", response);
                // An error status gives a null body, so nothing is filled and no message is shown.
                if (response.body() == null) {
                    return;
                }
                rv_category.setLayoutManager(new LinearLayoutManager(utils.getActivity(), LinearLayoutManager.HORIZONTAL, false));
                rv_category.setAdapter(new AdapterCategory(utils.getActivity(), response.body().getCategory()));
                showVideos(rv_status_of_the_day, response.body().getStatusOfTheDay());
                showVideos(rv_treding, response.body().getTrending());
                showVideos(rv_most_popular_video, response.body().getMostPopular());
            }

            // A failed request leaves every list without an adapter.
            @Override
            public void onFailure(Call<ResponseHome> call, Throwable t) {

            }
        });
    }

    /**
     * Each call creates its own layout manager, because a layout manager can be attached to only
     * one RecyclerView.
     */
    private void showVideos(RecyclerView recyclerView, List<ResponseHome.Video> videos) {
        recyclerView.setLayoutManager(new LinearLayoutManager(utils.getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new AdapterHomeVideo(utils.getActivity(), videos));
    }

    /**
     * Opens the list of a category, of a home section ("status_of_the_day", "trending",
     * "most_popular"), of every video ("all"), or the results of a search (category_name "search",
     * the text as category_id).
     */
    private void openCategoryVideos(String categoryId, String categoryName) {
        // These are the same two keys that AdapterCategory's rows send, so CategoryVideos receives
        // every kind of list through one pair.
        Intent intent = new Intent(utils.getActivity(), CategoryVideos.class);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("category_name", categoryName);
        startActivity(intent);
    }

    public void tvStatusOfTheDay(View view) {
        // The id is a fixed key while the title comes from string resources, so the title follows
        // the locale and the key does not.
        openCategoryVideos("status_of_the_day", getString(R.string.status_of_the_day));
    }

    public void tvTrending(View view) {
        openCategoryVideos("trending", getString(R.string.trending));
    }

    public void tvMostPopular(View view) {
        openCategoryVideos("most_popular", getString(R.string.most_popular));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The action view exists only after the menu is inflated, so the listener is attached here
        // each time the menu is created.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true tells SearchView the submit is handled, so it starts no search of
                // its own.
                openCategoryVideos(query, "search");
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Other drawer items open nothing, but they still close the drawer.
        if (item.getItemId() == R.id.nav_all_videos) {
            openCategoryVideos("all", "All Videos");
        }
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
