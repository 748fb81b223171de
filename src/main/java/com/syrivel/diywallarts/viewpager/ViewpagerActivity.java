/*
 * Hosts a non-swipeable pager that holds one DiyViewpagerFragment per entry in the parcelable list
 * passed in the intent. Every page gets the same category name and id from the intent, so the list
 * only decides how many pages exist. An interstitial ad starts loading in onCreate and is shown
 * when the user presses back, if it has finished loading by then.
 */
package com.syrivel.diywallarts.viewpager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.syrivel.diywallarts.R;
import com.syrivel.diywallarts.entity.sub_category.MainSubData;
import com.syrivel.diywallarts.utils.CustomViewPager;
import com.syrivel.diywallarts.utils.SmartFragmentStatePagerAdapter;

import java.util.List;

public class ViewpagerActivity extends AppCompatActivity {
    private String TAG = ViewpagerActivity.class.getSimpleName();
    List<MainSubData> mainSubDataList;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    @BindView(R.id.mainRelative)
    View mainView;
    public static int viewpagerCount;
    String categoryName;
    int categoryId;
    ViewPagerAdapter viewPagerAdapter;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);
        ButterKnife.bind(this);

        //Advertisement
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        categoryName = getIntent().getStringExtra("name");
        categoryId = getIntent().getIntExtra("categoryId", 0);
        // Only the size of this list is used, through the adapter's getCount.
        mainSubDataList = getIntent().getParcelableArrayListExtra("list");
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mainSubDataList);
        viewPager.setAdapter(viewPagerAdapter);
        // Up to two pages on each side are created ahead of time, and each of them starts its own
        // data request.
        viewPager.setOffscreenPageLimit(2);
        // Swiping is turned off, so the user stays on page 0 unless code changes the current item.
        viewPager.setPagingEnabled(false);
    }

    private class ViewPagerAdapter extends SmartFragmentStatePagerAdapter {
        final String TAG = getClass().getSimpleName();
        List<MainSubData> pageList;

        private ViewPagerAdapter(FragmentManager fm, List<MainSubData> pageList) {
            super(fm);
            this.pageList = pageList;
        }

        @Override
        public int getCount() {
            return pageList.size();
        }

        @Override
        public Fragment getItem(int position) {
            Log.d(TAG, "getItem: ");
            Fragment fragment = new DiyViewpagerFragment();
            Bundle args = new Bundle();
            // Keys must match what DiyViewpagerFragment reads: "category_name" and "cat_id".
            args.putString("category_name", categoryName);
            args.putInt("cat_id", categoryId);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onBackPressed() {
    super.onBackPressed();
        Log.e(TAG, "onBackPressed: "+viewpagerCount);
    // If the ad has not loaded yet, back simply closes the activity without showing it.
    if (mInterstitialAd.isLoaded()) {
        mInterstitialAd.show();
    }
    }
}
