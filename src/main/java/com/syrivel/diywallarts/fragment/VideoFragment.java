/*
 * Shows a vertical list of video categories loaded through NetworkViewModel, with a progress bar
 * until the data arrives. onCreateView inflates the layout, binds the views, gets the view model
 * scoped to this fragment and then starts loadMoreData. loadMoreData checks connectivity, asks for
 * the list and observes the result against the fragment's lifecycle. A success builds the list; a
 * failure shows a Snackbar whose Retry runs loadMoreData again. onDestroyView releases the view
 * bindings made in onCreateView.
 */
package com.syrivel.diywallarts.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.syrivel.diywallarts.R;
import com.syrivel.diywallarts.adapters.VideoMainAdapter;
import com.syrivel.diywallarts.entity.VideoMainClass;
import com.syrivel.diywallarts.entity.VideoMainData;
import com.syrivel.diywallarts.network.NetworkViewModel;
import com.syrivel.diywallarts.utils.LinkConfig;
import com.syrivel.diywallarts.utils.NetworkUtil;

import java.util.List;

public class VideoFragment extends Fragment {
    @BindView(R.id.photo_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.recycler_view_frag)
    RecyclerView mRecyclerView;
    NetworkViewModel networkViewModel;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout, container, false);
        // Binding must happen before loadMoreData, because the observer callbacks write to
        // mRecyclerView and mProgressBar.
        unbinder = ButterKnife.bind(this, view);
        // Passing the fragment keys the view model to this fragment, so the same instance is
        // returned while the fragment lives.
        networkViewModel = ViewModelProviders.of(this).get(NetworkViewModel.class);

        loadMoreData();
        return view;
    }

    public void loadMoreData() {
        // Offline, no request is made and the progress bar keeps its current state; only a short
        // toast is shown.
        if (NetworkUtil.isOnline(getActivity())) {
            networkViewModel.getVideoList();
            // Each call observes the fresh LiveData that getVideoList just made, so a retry's
            // answer reaches only the new observer; earlier ones stay on their spent LiveData.
            networkViewModel.sendVideoListDataToObserver().observe(this, new Observer<VideoMainClass>() {
                @Override
                public void onChanged(@Nullable VideoMainClass vmc) {
                    // A null payload and any response code other than CODE_SUCCESS both take the
                    // error branch.
                    if (vmc != null && vmc.getResponseCode() == LinkConfig.CODE_SUCCESS) {
                        handleCategoryDataResponse(vmc.getVideoMainDataList());
                    } else {
                        // LENGTH_INDEFINITE keeps the message on screen until the user acts. It
                        // needs getActivity() to be non-null when the callback fires.
                        Snackbar.make(getActivity().findViewById(android.R.id.content),
                                "Error in Fetching Data", Snackbar.LENGTH_INDEFINITE)
                                .setAction("Retry", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Retrying calls loadMoreData again, which rechecks
                                        // connectivity and adds another observer.
                                        loadMoreData();
                                    }
                                }).show();
                    }
                }
            });
        } else {
            Toast.makeText(getActivity(), "No Internet Connection. Please try again later", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleCategoryDataResponse(List<VideoMainData> videoMainDataList) {
        // Each successful result replaces the layout manager and adapter, so the whole list is
        // rebuilt rather than updated in place.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        VideoMainAdapter adapter = new VideoMainAdapter(getActivity(), videoMainDataList);
        mRecyclerView.setAdapter(adapter);
        // The progress bar is hidden only after the adapter is set, so it disappears at the moment
        // the list becomes visible.
        mProgressBar.setVisibility(View.GONE);
    }

    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A visible spinner is hidden when the fragment pauses, so a pending load shows no
        // progress after resume until data arrives.
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding shown here sets both view fields to null and throws IllegalStateException if
        // it is unbound a second time.
        unbinder.unbind();
    }
}
