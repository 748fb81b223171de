/*
 * Binds the video categories to item_row rows and turns a tap on a row into a start of
 * ViewpagerActivity. The nested RowHolder is shared: ViewPagerRecyclerViewAdapter and
 * PhotoGalleryActivity also use it to fill item_row with a title and an image that Picasso loads.
 * The adapter keeps a reference to the list it is given rather than a copy, so the caller owns
 * that list.
 */
package com.syrivel.diywallarts.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.syrivel.diywallarts.R;
import com.syrivel.diywallarts.entity.VideoMainData;
import com.syrivel.diywallarts.entity.sub_category.MainSubData;
import com.syrivel.diywallarts.viewpager.ViewpagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The video categories, a row each; a tap opens that category's page.
 */
public class VideoMainAdapter extends RecyclerView.Adapter<VideoMainAdapter.RowHolder> {
    private final Context context;
    private final List<VideoMainData> videoMainDataList;

    public VideoMainAdapter(Context context, List<VideoMainData> videoMainDataList) {
        this.context = context;
        this.videoMainDataList = videoMainDataList;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params and leaves the attaching to the RecyclerView.
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // The entry is final so the listener below can read it, and the listener is set again on
        // each bind because a recycled holder moves to other positions.
        final VideoMainData videoMainData = videoMainDataList.get(position);
        holder.bind(context, videoMainData.getName(), videoMainData.getImage());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager shows one page a list entry, and its swiping is off: one entry.
                ArrayList<MainSubData> list = new ArrayList<>();
                // The lists of a MainSubData built this way are null, so it parcels as an empty
                // page rather than as loaded data.
                list.add(new MainSubData());
                Intent intent = new Intent(context, ViewpagerActivity.class);
                // MainActivityTest checks all three extras: tapping the row for id 5, named
                // Paper_Crafts, sends name Paper_Crafts, categoryId 5 and a list of size 1.
                intent.putExtra("name", videoMainData.getName());
                intent.putExtra("categoryId", videoMainData.getId());
                intent.putParcelableArrayListExtra("list", list);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoMainDataList.size();
    }

    /**
     * A row of item_row: a title beside its image.
     */
    public static class RowHolder extends RecyclerView.ViewHolder {
        final TextView titleTextView;
        final ImageView imageView;

        public RowHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.row_title);
            imageView = itemView.findViewById(R.id.row_image);
        }

        public void bind(Context context, String title, String imageUrl) {
            titleTextView.setText(title);
            Picasso.with(context).load(imageUrl).into(imageView);
        }
    }
}
