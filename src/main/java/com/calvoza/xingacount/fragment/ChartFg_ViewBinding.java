/*
 * Binds the twelve view fields of a ChartFg from its layout: three charts, the list, the floating
 * button, five text views and two row layouts. unbind nulls them again. ChartFg's listeners and
 * loadAccounts use these fields, so binding has to finish before they run.
 */
package com.calvoza.xingacount.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.view.MineBarChart;
import com.calvoza.xingacount.view.MineLineChart;
import com.calvoza.xingacount.view.MinePieChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ChartFg_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind then throws.
   */
  private ChartFg target;

  @UiThread
  public ChartFg_ViewBinding(ChartFg target, View source) {
    this.target = target;

    // Each required view is looked up by id and cast to its custom chart or widget class. If the
    // layout lacks the id or holds another type, binding fails with an exception that names the
    // field, so the chart views in the layout must be MineBarChart, MineLineChart and
    // MinePieChart.
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.mBarChart, "field 'mBarChart'", MineBarChart.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.mLineChart, "field 'mLineChart'", MineLineChart.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", MinePieChart.class);
    target.mCategoryDataRecycler = Utils.findRequiredViewAsType(source, R.id.mCategoryDataRecycler, "field 'mCategoryDataRecycler'", RecyclerView.class);
    target.fa_btn = Utils.findRequiredViewAsType(source, R.id.fa_btn, "field 'fa_btn'", FloatingActionButton.class);
    target.tv_text_type = Utils.findRequiredViewAsType(source, R.id.tv_text_type, "field 'tv_text_type'", TextView.class);
    target.tv_chart_income = Utils.findRequiredViewAsType(source, R.id.tv_chart_income, "field 'tv_chart_income'", TextView.class);
    target.tv_chart_expense = Utils.findRequiredViewAsType(source, R.id.tv_chart_expense, "field 'tv_chart_expense'", TextView.class);
    target.tv_chart_month = Utils.findRequiredViewAsType(source, R.id.tv_chart_month, "field 'tv_chart_month'", TextView.class);
    target.tv_chart_year = Utils.findRequiredViewAsType(source, R.id.tv_chart_year, "field 'tv_chart_year'", TextView.class);
    target.line_income = Utils.findRequiredViewAsType(source, R.id.line_income, "field 'line_income'", LinearLayout.class);
    target.line_expense = Utils.findRequiredViewAsType(source, R.id.line_expense, "field 'line_expense'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken and nulled first, so a repeated unbind is caught before any field is
    // touched.
    ChartFg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to its views, so ChartFg must not touch
    // them after this until it is bound again.
    target.mBarChart = null;
    target.mLineChart = null;
    target.mPieChart = null;
    target.mCategoryDataRecycler = null;
    target.fa_btn = null;
    target.tv_text_type = null;
    target.tv_chart_income = null;
    target.tv_chart_expense = null;
    target.tv_chart_month = null;
    target.tv_chart_year = null;
    target.line_income = null;
    target.line_expense = null;
  }
}
