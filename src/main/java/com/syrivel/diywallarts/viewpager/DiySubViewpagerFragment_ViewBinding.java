/*
 * Connects the four view fields of DiySubViewpagerFragment to the views in its inflated layout,
 * and later clears them. The constructor looks up each view by id inside source and stores it on
 * the fragment. unbind drops the fragment reference and nulls those same fields.
 */
package com.syrivel.diywallarts.viewpager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrivel.diywallarts.R;

public class DiySubViewpagerFragment_ViewBinding implements Unbinder {
  private DiySubViewpagerFragment target;

  @UiThread
  public DiySubViewpagerFragment_ViewBinding(DiySubViewpagerFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type; the description
    // string only names the field in that error.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.card_imageView, "field 'mImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.cardtitle, "field 'mTitleTextView'", TextView.class);
    target.mTotalTextView = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'mTotalTextView'", TextView.class);
    target.mMainCardView = Utils.findRequiredViewAsType(source, R.id.main_cardView, "field 'mMainCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiySubViewpagerFragment target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTitleTextView = null;
    target.mTotalTextView = null;
    target.mMainCardView = null;
  }
}
