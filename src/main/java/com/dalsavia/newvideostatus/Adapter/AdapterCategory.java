/*
 * Shows the home response's categories in a RecyclerView and routes a tap on a row to
 * CategoryVideos. onCreateViewHolder inflates one row for each slot the list needs, and
 * onBindViewHolder writes the name of the category at that position. Each holder's click listener
 * looks up its category only when it is tapped, then starts the next screen with two string
 * extras. The activity is both the inflater's context and the starter of CategoryVideos. The list
 * is kept by reference, not copied.
 */
package com.dalsavia.newvideostatus.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsavia.newvideostatus.CategoryVideos;
import com.dalsavia.newvideostatus.HttpCall.ApiResponse.ResponseHome;
import com.dalsavia.newvideostatus.R;

import java.util.List;

/**
 * Lists the home screen's categories in adapter_category rows. Tapping a row opens CategoryVideos
 * with that category's id and name.
 */
public class AdapterCategory extends RecyclerView.Adapter<AdapterCategory.ViewHolder> {
    private Activity activity;
    /**
     * Every holder's click listener reads this list when tapped, so changing the list changes what
     * a tap opens.
     */
    private List<ResponseHome.Category> categories;

    public AdapterCategory(Activity activity, List<ResponseHome.Category> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rebinding only sets the text: the click listener was attached once in the holder's
        // constructor.
        holder.tvCategoryName.setText(categories.get(position).getCategoryName());
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because RecyclerView calls this on every layout pass.
        return categories.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_categoryname)
        TextView tvCategoryName;

        ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured at bind time, so a
                    // recycled row opens the category it currently shows.
                    ResponseHome.Category category = categories.get(getAdapterPosition());
                    Intent intent = new Intent(activity, CategoryVideos.class);
                    // CategoryVideos reads these two keys, and MainActivity's openCategoryVideos
                    // sends the same pair.
                    intent.putExtra("category_id", category.getCategoryId());
                    intent.putExtra("category_name", category.getCategoryName());
                    activity.startActivity(intent);
                }
            });
        }
    }
}
