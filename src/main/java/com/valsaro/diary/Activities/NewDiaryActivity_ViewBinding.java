/*
 * Connects NewDiaryActivity's eight annotated view fields to the views with matching ids under a
 * root view, and later clears them. Each lookup is required and typed, so a missing id or wrong
 * view class fails during construction.
 */
package com.valsaro.diary.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valsaro.diary.R;

public class NewDiaryActivity_ViewBinding implements Unbinder {
  private NewDiaryActivity target;

  @UiThread
  public NewDiaryActivity_ViewBinding(NewDiaryActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewDiaryActivity_ViewBinding(NewDiaryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.new_toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDateNew = Utils.findRequiredViewAsType(source, R.id.tvDateNew, "field 'tvDateNew'", TextView.class);
    target.tvNewEmotion = Utils.findRequiredViewAsType(source, R.id.tvNewEmotion, "field 'tvNewEmotion'", TextView.class);
    target.imvEmotionNew = Utils.findRequiredViewAsType(source, R.id.imvEmotionNew, "field 'imvEmotionNew'", ImageView.class);
    target.rllFeeling = Utils.findRequiredViewAsType(source, R.id.rllFeelingNew, "field 'rllFeeling'", RelativeLayout.class);
    target.rllDateNew = Utils.findRequiredViewAsType(source, R.id.rllDateNew, "field 'rllDateNew'", RelativeLayout.class);
    target.edtTitleNew = Utils.findRequiredViewAsType(source, R.id.edtTitleNew, "field 'edtTitleNew'", EditText.class);
    target.edtContentNew = Utils.findRequiredViewAsType(source, R.id.edtContentNew, "field 'edtContentNew'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDiaryActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvDateNew = null;
    target.tvNewEmotion = null;
    target.imvEmotionNew = null;
    target.rllFeeling = null;
    target.rllDateNew = null;
    target.edtTitleNew = null;
    target.edtContentNew = null;
  }
}
