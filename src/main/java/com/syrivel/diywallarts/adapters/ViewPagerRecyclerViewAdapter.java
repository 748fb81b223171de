/*
 * Shows a category's videos in item_row rows through the shared RowHolder, a title and a Picasso
 * image each. The list is swapped whole through dataSetChanged, which redraws every row, and the
 * rows take no clicks.
 */
package com.syrivel.diywallarts.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.syrivel.diywallarts.R;
import com.syrivel.diywallarts.adapters.VideoMainAdapter.RowHolder;
import com.syrivel.diywallarts.entity.sub_category.Video;

import java.util.List;

/**
 * The videos of a category page, a row each.
 */
public class ViewPagerRecyclerViewAdapter extends RecyclerView.Adapter<RowHolder> {
    private final Context context;
    private List<Video> videoList;

    public ViewPagerRecyclerViewAdapter(Context context, List<Video> videoList) {
        this.context = context;
        this.videoList = videoList;
    }

    /**
     * Replaces the rows with the given videos.
     */
    public void dataSetChanged(List<Video> videoList) {
        this.videoList = videoList;
        // Without this call the RecyclerView keeps the old rows and count, and may ask for
        // positions past the end of a shorter new list.
        notifyDataSetChanged();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        Video video = videoList.get(position);
        holder.bind(context, video.getTitle(), video.getImage());
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }
}
