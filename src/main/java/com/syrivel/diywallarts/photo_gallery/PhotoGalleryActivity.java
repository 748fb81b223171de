/*
 * Shows one sub-category's photos. It reads the title and the sub-category id from the Intent and
 * asks NetworkViewModel for the photos. When the answer arrives, it fills a plain ViewGroup with
 * item_row views built through RowHolder, not a RecyclerView.
 */
package com.syrivel.diywallarts.photo_gallery;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.syrivel.diywallarts.R;
import com.syrivel.diywallarts.adapters.VideoMainAdapter.RowHolder;
import com.syrivel.diywallarts.entity.PhotoEntity;
import com.syrivel.diywallarts.entity.PhotoMainClass;
import com.syrivel.diywallarts.network.NetworkViewModel;
import com.syrivel.diywallarts.utils.LinkConfig;

/**
 * The photos of one sub-category; DiySubViewpagerFragment opens it with "title" and "catgoryId".
 */
public class PhotoGalleryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_gallery);
        setTitle(getIntent().getStringExtra("title"));
        final View progressBar = findViewById(R.id.gallery_progress);
        final ViewGroup galleryList = findViewById(R.id.gallery_list);

        NetworkViewModel networkViewModel = ViewModelProviders.of(this).get(NetworkViewModel.class);
        // The key is spelled "catgoryId", as PhotoGalleryActivityTest sends it; a missing extra
        // gives 0, and id 11 asks for getSubCategoryImages.php?cat_id=11.
        networkViewModel.getPhotos(getIntent().getIntExtra("catgoryId", 0));
        networkViewModel.sendPhotoMainDataToObserver().observe(this, new Observer<PhotoMainClass>() {
            @Override
            public void onChanged(@Nullable PhotoMainClass pmc) {
                // The spinner hides on every answer, success or failure, so a failed load shows a
                // toast over an empty list rather than a spinner.
                progressBar.setVisibility(View.GONE);
                // The observer may receive null, so that is checked first; any code but
                // CODE_SUCCESS (200), including 800 for a failed call, goes to the toast.
                if (pmc != null && pmc.getResponseCode() == LinkConfig.CODE_SUCCESS) {
                    for (PhotoEntity photo : pmc.getPhotoEntityList()) {
                        // Inflating against galleryList with attachToRoot false gives the row the
                        // container's layout params, and addView below attaches it.
                        RowHolder row = new RowHolder(LayoutInflater.from(PhotoGalleryActivity.this)
                                .inflate(R.layout.item_row, galleryList, false));
                        row.bind(PhotoGalleryActivity.this, photo.getName(), photo.getImage());
                        galleryList.addView(row.itemView);
                    }
                } else {
                    Toast.makeText(PhotoGalleryActivity.this, "Error in Fetching Data", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
