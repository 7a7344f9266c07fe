/*
 * Fills the six bound view fields of CalendarDialog from an inflated view and clears them again on
 * unbind. The constructor looks up each id in the source view and assigns the view to the matching
 * field on the target. unbind drops the target reference and those fields, and it can run only
 * once.
 */
package com.valsaro.diary.VIews.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.valsaro.diary.R;

public class CalendarDialog_ViewBinding implements Unbinder {
  private CalendarDialog target;

  @UiThread
  public CalendarDialog_ViewBinding(CalendarDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted name is used in that
    // error message.
    target.compactCalendar = Utils.findRequiredViewAsType(source, R.id.compactcalendar_view, "field 'compactCalendar'", CompactCalendarView.class);
    target.tvCurrentMonth = Utils.findRequiredViewAsType(source, R.id.tvCurrentMonth, "field 'tvCurrentMonth'", TextView.class);
    target.tvDateMonth = Utils.findRequiredViewAsType(source, R.id.tvDateMonth, "field 'tvDateMonth'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
    target.tvOK = Utils.findRequiredViewAsType(source, R.id.tvOK, "field 'tvOK'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarDialog target = this.target;
    // A second unbind fails here because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compactCalendar = null;
    target.tvCurrentMonth = null;
    target.tvDateMonth = null;
    target.tvYear = null;
    target.tvOK = null;
    target.tvCancel = null;
  }
}
