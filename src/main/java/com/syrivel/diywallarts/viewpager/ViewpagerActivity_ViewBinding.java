/*
 * Binds ViewpagerActivity's pager and root layout fields to views in the activity's window, and
 * nulls them on unbind. The one-argument constructor searches from the window's decor view, while
 * the two-argument one searches inside any given root.
 */
package com.syrivel.diywallarts.viewpager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrivel.diywallarts.R;
import com.syrivel.diywallarts.utils.CustomViewPager;

public class ViewpagerActivity_ViewBinding implements Unbinder {
  private ViewpagerActivity target;

  @UiThread
  public ViewpagerActivity_ViewBinding(ViewpagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewpagerActivity_ViewBinding(ViewpagerActivity target, View source) {
    this.target = target;

    // Throws if the view is absent or is not a CustomViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    target.mainView = Utils.findRequiredView(source, R.id.mainRelative, "field 'mainView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewpagerActivity target = this.target;
    // Guards against a second unbind, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mainView = null;
  }
}
