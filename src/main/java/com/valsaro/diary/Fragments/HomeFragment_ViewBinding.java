/*
 * Binds the home fragment's empty-list placeholder and ad banner container to its fields, finding
 * each by id in the given view and failing if one is missing or is not a LinearLayout; unbind
 * clears both fields and drops the target.
 */
package com.valsaro.diary.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsaro.diary.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.ll_home_norecord = Utils.findRequiredViewAsType(source, R.id.ll_home_norecord, "field 'll_home_norecord'", LinearLayout.class);
    target.mAdBanner = Utils.findRequiredViewAsType(source, R.id.mAdBanner, "field 'mAdBanner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The target is nulled on the first unbind, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_home_norecord = null;
    target.mAdBanner = null;
  }
}
