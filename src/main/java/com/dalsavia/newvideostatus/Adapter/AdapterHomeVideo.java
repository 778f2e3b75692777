/*
 * Shows a list of ResponseHome videos in a RecyclerView, giving each row a name and a thumbnail,
 * and starts PlayVideo when a row is tapped. The caller's list is kept by reference and read at
 * each bind, count and click. Rows are inflated from adapter_video, and ButterKnife binds their
 * views in ViewHolder. onBindViewHolder fills them in, and one click listener is attached per
 * holder when it is created.
 */
package com.dalsavia.newvideostatus.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsavia.newvideostatus.Helper.SharePref;
import com.dalsavia.newvideostatus.HttpCall.ApiResponse.ResponseHome;
import com.dalsavia.newvideostatus.PlayVideo;
import com.dalsavia.newvideostatus.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterHomeVideo extends RecyclerView.Adapter<AdapterHomeVideo.ViewHolder> {
    private Activity activity;
    private List<ResponseHome.Video> videos;
    private SharePref sp;

    public AdapterHomeVideo(Activity activity, List<ResponseHome.Video> videos) {
        this.activity = activity;
        this.videos = videos;
        sp = new SharePref(activity);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only so the layout params resolve. attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_video, parent, false);
        return new AdapterHomeVideo.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvVideoName.setText(videos.get(position).getVideoName());
        // The thumbnail loads asynchronously, with the video drawable as placeholder and as
        // fallback on error. Loading into a recycled ImageView cancels its earlier request.
        Picasso.get().load(videos.get(position).getVideothum()).placeholder(R.drawable.video).error(R.drawable.video).into(holder.ivVideoThum);

    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_videothum)
        ImageView ivVideoThum;
        @BindView(R.id.tv_videoname)
        TextView tvVideoName;

        ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is created once per holder, so it looks up the position at click time
            // rather than capturing it at bind time.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, PlayVideo.class);
                    // The clicked video's ID goes to PlayVideo under the key video_id.
                    intent.putExtra("video_id", videos.get(getAdapterPosition()).getVideoId());
                    activity.startActivity(intent);
                }
            });
        }
    }

}
