/*
 * Runs on every scroll event and keeps only the largest item count it has already reported.
 * GridLayoutManager extends LinearLayoutManager, so grids pass the check too.
 */
package com.dalsavia.newvideostatus.Pagination;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore when the last item of a linear or grid list comes into view, once for each
 * length of the list: again only after more items have arrived.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private int loadedTotal;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int total = layoutManager.getItemCount();
        // With 10 items, reaching position 9 sets loadedTotal to 10 and loads; further scrolls at
        // 9 do nothing until the count passes 10. loadedTotal never goes down.
        if (total > loadedTotal && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == total - 1) {
            loadedTotal = total;
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
