/*
 * Binds the views of the CalendarActivity layout into that activity's fields and routes clicks on
 * the title's left icon to the activity's onViewClicked. The constructor looks up each required
 * view by id inside source; the Utils helpers report a missing or wrongly typed view using the
 * quoted field description. unbind reverses the work by clearing every bound field and detaching
 * the click listener, and it may run only once per binding.
 */
package com.calvoza.xingacount.act.module;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvoza.xingacount.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;
  /**
   * Kept separately so that unbind can still reach the clicked view and remove its listener after
   * the target's fields are cleared.
   */
  private View titleLeftView;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    this.target = target;

    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.mCalendarView, "field 'mCalendarView'", MaterialCalendarView.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'mIvTitleLeft' and method 'onViewClicked'");
    target.mIvTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'mIvTitleLeft'", ImageView.class);
    titleLeftView = view;
    // The listener calls the activity directly, so it keeps the activity reachable until unbind
    // detaches it.
    view.setOnClickListener(new TitleLeftClickListener(this, target));
    target.mLlTitleLeft = Utils.findRequiredViewAsType(source, R.id.ll_title_left, "field 'mLlTitleLeft'", FrameLayout.class);
    target.mLlTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'mLlTitleRight'", FrameLayout.class);
    target.mTvTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'mTvTitleTime'", TextView.class);
    target.mTvExpend = Utils.findRequiredViewAsType(source, R.id.tv_expend, "field 'mTvExpend'", TextView.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mRvDayAccount = Utils.findRequiredViewAsType(source, R.id.rv_day_account, "field 'mRvDayAccount'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarActivity target = this.target;
    // Clearing this.target before the fields lets a second unbind call be detected here and fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.mIvTitleLeft = null;
    target.mLlTitleLeft = null;
    target.mLlTitleRight = null;
    target.mTvTitleTime = null;
    target.mTvExpend = null;
    target.mTvIncome = null;
    target.mTvAll = null;
    target.mRvDayAccount = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }

  /**
   * Its DebouncingOnClickListener base collapses rapid repeated taps, so onViewClicked is not run
   * several times for one burst of clicks.
   */
  private static class TitleLeftClickListener extends DebouncingOnClickListener {
    private CalendarActivity target;

    TitleLeftClickListener(CalendarActivity_ViewBinding binding, CalendarActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onViewClicked();
    }
  }
}
