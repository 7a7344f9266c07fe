/*
 * Looks up each view of DiaryDetailActivity by id and stores it in the matching field, and clears
 * those fields on unbind. A binding holds its target until unbind, and unbind can succeed only
 * once.
 */
package com.valsaro.diary.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsaro.diary.R;

public class DiaryDetailActivity_ViewBinding implements Unbinder {
  private DiaryDetailActivity target;

  @UiThread
  public DiaryDetailActivity_ViewBinding(DiaryDetailActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiaryDetailActivity_ViewBinding(DiaryDetailActivity target, View source) {
    this.target = target;

    // The required lookup throws if the id is missing or the view has another type. The field name
    // in the message identifies which binding failed.
    target.detail_toolbar = Utils.findRequiredViewAsType(source, R.id.detail_toolbar, "field 'detail_toolbar'", Toolbar.class);
    target.tvTitleDetail = Utils.findRequiredViewAsType(source, R.id.tvTitleDetail, "field 'tvTitleDetail'", TextView.class);
    target.tvEmotionDetail = Utils.findRequiredViewAsType(source, R.id.tvEmotionDetail, "field 'tvEmotionDetail'", TextView.class);
    target.tvContentDetail = Utils.findRequiredViewAsType(source, R.id.tvContentDetail, "field 'tvContentDetail'", TextView.class);
    target.tvDateDetail = Utils.findRequiredViewAsType(source, R.id.tvDateDetail, "field 'tvDateDetail'", TextView.class);
    target.imvEmotionDetail = Utils.findRequiredViewAsType(source, R.id.imvEmotionDetail, "field 'imvEmotionDetail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryDetailActivity target = this.target;
    // Clearing the target first means a second unbind call throws here instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detail_toolbar = null;
    target.tvTitleDetail = null;
    target.tvEmotionDetail = null;
    target.tvContentDetail = null;
    target.tvDateDetail = null;
    target.imvEmotionDetail = null;
  }
}
