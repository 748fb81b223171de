/*
 * Connects the five view fields of DiyViewpagerFragment to the views in its inflated layout, and
 * clears them again on unbind. The constructor looks up each id inside source and assigns the
 * result to the fragment. unbind releases the fragment and nulls every field it set.
 */
package com.syrivel.diywallarts.viewpager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrivel.diywallarts.R;

public class DiyViewpagerFragment_ViewBinding implements Unbinder {
  private DiyViewpagerFragment target;

  @UiThread
  public DiyViewpagerFragment_ViewBinding(DiyViewpagerFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    // The main layout is looked up as a plain View because the fragment only toggles its
    // visibility.
    target.mMainLayoutView = Utils.findRequiredView(source, R.id.main_layout, "field 'mMainLayoutView'");
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiyViewpagerFragment target = this.target;
    // Unbinding twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.recyclerView = null;
    target.mProgressBar = null;
    target.mMainLayoutView = null;
    target.mTitleTextView = null;
  }
}
