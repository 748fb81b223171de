/*
 * Shows one sub-category as a card. onViewCreated reads the title, image URL, item count and
 * category id from the fragment arguments and fills the bound views. It loads the image from
 * Picasso's cache first and falls back to the network if that fails. Tapping the card opens
 * PhotoGalleryActivity for that category when the device is online, and shows a no-internet dialog
 * otherwise. Views are bound in onCreateView and unbound in onDestroyView, so all view access must
 * happen between those two calls.
 */
package com.syrivel.diywallarts.viewpager;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syrivel.diywallarts.R;
import com.syrivel.diywallarts.photo_gallery.PhotoGalleryActivity;
import com.syrivel.diywallarts.utils.CustomAlertDialogManager;
import com.syrivel.diywallarts.utils.NetworkUtil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class DiySubViewpagerFragment extends Fragment {
    @BindView(R.id.card_imageView)
    ImageView mImageView;
    @BindView(R.id.cardtitle)
    TextView mTitleTextView;
    @BindView(R.id.txt_total)
    TextView mTotalTextView;
    @BindView(R.id.main_cardView)
    CardView mMainCardView;
    /**
     * Copied out of the arguments so the click listener can still read them after onViewCreated
     * has returned.
     */
    String titleString, imageUrlString,totalString;
    int categoryId;
    Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_main, container, false);
        // The returned Unbinder is kept because onDestroyView needs it to null the view fields
        // again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These keys must match the ones DiyViewpagerFragment's pager adapter writes, including
        // the "catgoryId" spelling; a string key that is absent reads as null.
        titleString = getArguments().getString("title");
        imageUrlString = getArguments().getString("imageurl");
        totalString = getArguments().getString("items");
        categoryId = getArguments().getInt("catgoryId");
        mTitleTextView.setText(titleString);
        // The count arrives as a string, so a total of 12 is shown as "12 items".
        mTotalTextView.setText(totalString+" items");
        try {
            Picasso.with(getActivity())
                    .load(imageUrlString)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(mImageView, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            //Try again online if cache failed
                            Picasso.with(getActivity())
                                    .load(imageUrlString)
                                    .into(mImageView);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener captures the title and id fields set above rather than reading the
        // arguments again.
        mMainCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked when the card is tapped, not when it was built, so a
                // card created offline still works later.
                if (NetworkUtil.isOnline(getActivity())){
                Intent intent = new Intent(getActivity(), PhotoGalleryActivity.class);
                intent.putExtra("title", titleString);
                intent.putExtra("catgoryId", categoryId);
                getActivity().startActivity(intent);
            } else {
                CustomAlertDialogManager.noInternetDialog(getActivity());
            }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A pending image load must not call back into the views that are unbound here.
        Picasso.with(getActivity()).cancelRequest(mImageView);
        // This call nulls the four view fields, so any code that runs after it must not touch
        // them.
        unbinder.unbind();
    }
}
