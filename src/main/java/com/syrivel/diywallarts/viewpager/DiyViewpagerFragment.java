/*
 * Shows one category screen made of a title, a banner ad, a horizontal pager of sub-category cards
 * and a vertical list of videos. onCreateView reads the category name and id from the arguments,
 * starts the ad, and requests the category data through NetworkViewModel. When a successful
 * response reaches the LiveData observer, handleCategoryDataResponse builds both adapters and
 * swaps the progress bar for the main layout. Each page change shuffles the shared video list in
 * place and hands it to the list adapter again.
 */
package com.syrivel.diywallarts.viewpager;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.syrivel.diywallarts.R;
import com.syrivel.diywallarts.adapters.ViewPagerRecyclerViewAdapter;
import com.syrivel.diywallarts.entity.sub_category.Category;
import com.syrivel.diywallarts.entity.sub_category.MainSubData;
import com.syrivel.diywallarts.entity.sub_category.Video;
import com.syrivel.diywallarts.network.NetworkViewModel;
import com.syrivel.diywallarts.utils.CustomAlertDialogManager;
import com.syrivel.diywallarts.utils.LinkConfig;
import com.syrivel.diywallarts.utils.NetworkUtil;
import com.syrivel.diywallarts.utils.SmartFragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DiyViewpagerFragment extends Fragment {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.main_layout)
    View mMainLayoutView;
    @BindView(R.id.txt_title)
    TextView mTitleTextView;
    final private static String TAG = "VIEWPAGER";
    private final static String EXTRA_INITIAL_ITEM_POS = "initial_item_pos";
    MainSubData mMainSubData;
    NetworkViewModel networkViewModel;
    /**
     * Holds the same list object that the recycler adapter was given, so the in-place shuffle also
     * reorders the adapter's data.
     */
    List<Video> currentItemVideoList = new ArrayList<>();
    ViewPagerAdapter viewPagerAdapter;
    ViewPagerRecyclerViewAdapter viewPagerRecyclerViewAdapter;
    int categoryId;
    String categoryName;
    AdView mAdView;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_viewpager, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            categoryName = getArguments().getString("category_name", "");
        }
        // Underscores in the name become spaces, so "wall_art_ideas" is shown as "wall art ideas".
        mTitleTextView.setText(categoryName.replaceAll("_", " "));
        categoryId = getArguments().getInt("cat_id", 0);
        // Scoped to this fragment, so each pager page in ViewpagerActivity gets its own
        // NetworkViewModel.
        networkViewModel = ViewModelProviders.of(this).get(NetworkViewModel.class);

        //Advertisement
        mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The banner is shown only after an ad has actually loaded, and is removed from the layout
        // if loading fails.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }
        });
        // When offline, the progress bar is never shown and no request is made; only the dialog
        // appears.
        if (NetworkUtil.isOnline(getActivity())) {
            fetchMainData(categoryId);
        } else {
            CustomAlertDialogManager.noInternetDialog(getActivity());
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "onPageSelected: position: " + position);
                // Only the order of the same videos changes. The list is not refetched for the
                // selected sub-category.
                Collections.shuffle(currentItemVideoList);
                viewPagerRecyclerViewAdapter.dataSetChanged(currentItemVideoList);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return view;
    }

    /**
     * The progress bar is shown before the request. Every outcome (success, failure response or no
     * connection) ends in hideProgress, either directly or through handleCategoryDataResponse.
     */
    public void fetchMainData(int categoryId) {
        showProgress();
        if (NetworkUtil.isOnline(getActivity())) {
            networkViewModel.getMainCategorySubData(categoryId);
            // The observer is tied to this fragment's lifecycle, so updates stop once the fragment
            // is destroyed.
            networkViewModel.sendMainCategorySubDataToObserver().observe(this, new Observer<MainSubData>() {
                @Override
                public void onChanged(@Nullable MainSubData mainSubData) {
                    // A null value or any response code other than CODE_SUCCESS is treated the
                    // same as having no connection.
                    if (mainSubData != null && mainSubData.getResponseCode() == LinkConfig.CODE_SUCCESS) {
                        handleCategoryDataResponse(mainSubData);
                    } else {
                        Toast.makeText(getActivity(), "No internet connection. Please try again later", Toast.LENGTH_SHORT).show();
                        hideProgress();
                    }
                }
            });
        } else {
            Toast.makeText(getActivity(), "No internet connection. Please try again later", Toast.LENGTH_SHORT).show();
            hideProgress();
        }
    }

    private void handleCategoryDataResponse(MainSubData mainSubData) {
        // A category without sub-categories has no element 0 to log.
        if (!mainSubData.getCategory().isEmpty()) {
            Log.e("handleCategoryD ", mainSubData.getCategory().get(0).getName());
        }
        // The list reference is replaced, not copied, so later shuffles act on the response's own
        // list.
        currentItemVideoList = mainSubData.getVideos();

        // Child fragment manager, because the card fragments are nested inside this fragment.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), mainSubData.getCategory());
        // Keeps one card on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setClipToPadding(false);
        viewPager.setPageMargin(36);

        viewPager.setClipToPadding(false);
        viewPager.setPageMargin(12);

        // Vertical, not reversed: videos run top to bottom in list order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        viewPagerRecyclerViewAdapter = new ViewPagerRecyclerViewAdapter(getActivity(), currentItemVideoList);
        recyclerView.setAdapter(viewPagerRecyclerViewAdapter);

        // Only reached after both adapters are set, so the main layout is never shown half-built.
        hideProgress();
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
        // Only the progress bar is hidden here; the main layout's visibility is left as it is.
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must come after super and before the view fields are used again, since it nulls them.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // mAdView is assigned in onCreateView, so it can be null if the view was never created.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();

    }

    /**
     * Makes one DiySubViewpagerFragment per sub-category, passing its name, image URL, id and
     * total as arguments.
     */
    private class ViewPagerAdapter extends SmartFragmentStatePagerAdapter {
        final String TAG = getClass().getSimpleName();
        List<Category> categoryList;

        public ViewPagerAdapter(FragmentManager fm, List<Category> categoryList) {
            super(fm);
            this.categoryList = categoryList;
        }

        @Override
        public int getCount() {
            return categoryList.size();
        }

        @Override
        public Fragment getItem(int position) {
            Log.d(TAG, "getItem: ");
            Fragment fragment = new DiySubViewpagerFragment();
            Bundle args = new Bundle();
            args.putString("title", categoryList.get(position).getName());
            args.putString("imageurl", categoryList.get(position).getImageUrl());
            args.putInt("catgoryId", categoryList.get(position).getId());
            // The total is stored as a string because the card only appends it to " items" for
            // display.
            args.putString("items", String.valueOf(categoryList.get(position).getTotal()));
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public float getPageWidth(int position) {
            // Each card takes 93% of the pager width, so on a 1000 px pager a card is 930 px wide
            // and part of the next card stays visible.
            return 0.93f;
        }

    }

    /**
     * The progress bar and the main layout are toggled as a pair, so exactly one of them is
     * visible at a time.
     */
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        mMainLayoutView.setVisibility(View.GONE);
    }

    public void hideProgress() {
        mMainLayoutView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }


}
