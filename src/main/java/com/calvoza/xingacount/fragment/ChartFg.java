/*
 * Shows the current month's statistics for one account type, "0" for expense and "1" for income: a
 * daily bar chart, a pie chart and list of single entries, and the month's expense and income
 * totals. Refreshes go through loadAccounts(currentType), which onResume, the "get_date_success"
 * event and the three click listeners call. loadAccounts runs its queries in line, builds one
 * DailyData per calendar day for drawBarChart, then one CategoryStat per entry for drawPieChart
 * and a new CategoryAdapter. It writes to the bound views, so it needs them bound first. The
 * fragment registers with EventBus once and unregisters in onDestroy.
 */
package com.calvoza.xingacount.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvoza.xingacount.ApplicationMain;
import com.calvoza.xingacount.R;
import com.calvoza.xingacount.adapter.CategoryAdapter;
import com.calvoza.xingacount.utils.ChartUtils;
import com.calvoza.xingacount.utils.DateUtils;
import com.calvoza.xingacount.utils.DimenUtils;
import com.calvoza.xingacount.utils.FileOpenUtils;
import com.calvoza.xingacount.utils.ResUtils;
import com.calvoza.xingacount.base.BaseFragment;
import com.calvoza.xingacount.bean.Account;
import com.calvoza.xingacount.bean.DailyData;
import com.calvoza.xingacount.bean.MessageEvent;
import com.calvoza.xingacount.bean.Month;
import com.calvoza.xingacount.constants.Font;
import com.calvoza.xingacount.db.AccountDao;
import com.calvoza.xingacount.db.model.CategoryStat;
import com.calvoza.xingacount.db.model.MonthStat;
import com.calvoza.xingacount.db.model.MonthlyStat;
import com.calvoza.xingacount.db.data.MonthlyData;
import com.calvoza.xingacount.view.MarkerViewDailyData;
import com.calvoza.xingacount.view.MineBarChart;
import com.calvoza.xingacount.view.MineLineChart;
import com.calvoza.xingacount.view.MinePieChart;
import com.blankj.utilcode.util.ObjectUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class ChartFg extends BaseFragment {

    /**
     * Eight slice colors for the income pie, read through ApplicationMain.globalContext while the
     * fragment instance is built, so that context must already be set; drawPieChart uses this
     * array for any type other than 0.
     */
    private final int[] incomeColors = {
            //圆饼颜色
            ResUtils.getColor(ApplicationMain.globalContext, R.color.blue_color_one),
            ResUtils.getColor(ApplicationMain.globalContext, R.color.blue_color_two),
            ResUtils.getColor(ApplicationMain.globalContext, R.color.blue_color_three),
            ResUtils.getColor(ApplicationMain.globalContext, R.color.blue_color_four),
            ResUtils.getColor(ApplicationMain.globalContext, R.color.blue_color_five),
            ResUtils.getColor(ApplicationMain.globalContext, R.color.blue_color_six),
            ResUtils.getColor(ApplicationMain.globalContext, R.color.blue_color_seven),
            ResUtils.getColor(ApplicationMain.globalContext, R.color.blue_color_best)
    };
    /**
     * Eight slice colors for the expense pie (type 0); like incomeColors, it is filled at
     * construction time from the global context.
     */
    private final int[] expenseColors = {
            //圆饼颜色
            ResUtils.getColor(ApplicationMain.globalContext, R.color.mall_color_one),
            ResUtils.getColor(ApplicationMain.globalContext, R.color.mall_color_two),
            ResUtils.getColor(ApplicationMain.globalContext, R.color.mall_color_three),
            ResUtils.getColor(ApplicationMain.globalContext, R.color.mall_color_four),
            ResUtils.getColor(ApplicationMain.globalContext, R.color.mall_color_five),
            ResUtils.getColor(ApplicationMain.globalContext, R.color.mall_color_six),
            ResUtils.getColor(ApplicationMain.globalContext, R.color.mall_color_seven),
            ResUtils.getColor(ApplicationMain.globalContext, R.color.mall_color_best)
    };

    @BindView(R.id.mBarChart)
    MineBarChart mBarChart;//柱状图

    @BindView(R.id.mLineChart)
    MineLineChart mLineChart;//折线图

    @BindView(R.id.mPieChart)
    MinePieChart mPieChart;//饼图

    @BindView(R.id.mCategoryDataRecycler)
    RecyclerView mCategoryDataRecycler;

    @BindView(R.id.fa_btn)
    FloatingActionButton fa_btn;

    @BindView(R.id.tv_text_type)
    TextView tv_text_type;//收入or支出文字

    @BindView(R.id.tv_chart_income)
    TextView tv_chart_income;

    @BindView(R.id.tv_chart_expense)
    TextView tv_chart_expense;

    @BindView(R.id.tv_chart_month)
    TextView tv_chart_month;

    @BindView(R.id.tv_chart_year)
    TextView tv_chart_year;

    @BindView(R.id.line_income)
    LinearLayout line_income;

    @BindView(R.id.line_expense)
    LinearLayout line_expense;

    /**
     * Replaced with a new adapter on every loadAccounts call.
     */
    CategoryAdapter categoryAdapter = null; //分类适配器

    /**
     * Account type shown now, "0" for expense and "1" for income. The listeners change it, and
     * onResume and the event handler reload with it, so the chosen type is kept across a pause and
     * resume.
     */
    String currentType = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chart;
    }

    @Override
    public void registerEventBus(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the check keeps repeated
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rerunning the queries on each resume shows database changes made while the fragment was
        // paused.
        loadAccounts(currentType);
    }

    /**
     * Runs on the main thread because loadAccounts writes to views. Only the "get_date_success"
     * message triggers a reload; ObjectUtils.equals is null-safe, so an event without a message
     * does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent event) {
        if (ObjectUtils.equals(event.getMessage(),"get_date_success")){
            //重置
            loadAccounts(currentType);
        }
    }

    /**
     * Rebuilds every chart, total and list for the given type in one pass. It draws the bar chart
     * from per-day sums, fills the expense and income totals and the year and month labels, then
     * builds the pie and list from the month's single entries of that type. type must parse as an
     * int, as Integer.parseInt below requires.
     */
    private void loadAccounts(String type) {
        // The font is loaded from assets on every call and used for the totals and the month
        // label.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "font/Quicksand-Bold.ttf");
        //查询本月数据
        List<Account> list = LitePal.where("strftime('%Y-%m',datetime(createtime/1000, 'unixepoch', 'localtime')) = strftime('%Y-%m','now','localtime')"
                + " and type = ?",type).order("id").find(Account.class);

        //查询本月每日数据
        List<DailyData> dailyDataList = new ArrayList<>();
        Calendar _calendar = Calendar.getInstance();
        Date dateIn = new Date();
        _calendar.setTime(dateIn);
        // Between 28 and 31, so the loop makes one DailyData per day of the current month, e.g. 30
        // for April.
        int lastDay = _calendar.getActualMaximum(Calendar.DAY_OF_MONTH);//获取当前月最后一天
        for (int x = 1; x <= lastDay; x++){
            // Sets only the date; the time of day stays at the moment the calendar was created, so
            // the millis stored below carry that time too. After the loop the calendar sits on
            // this month's last day, which keeps YEAR and MONTH right for the labels set later.
            _calendar.set(_calendar.get(Calendar.YEAR), _calendar.get(Calendar.MONTH), x);
            //查询每日账单
            List<Account> accounts = AccountDao.getInstance().getDayAccounts(DateUtils.formatDate(_calendar.getTime()),type);
            //日数据
            DailyData dailyData = new DailyData();
            // Float sum of the day's entry amounts; a day with no entries gives amount 0 and count
            // 0, so every day still gets a bar position.
            float amount = 0; //每日总额
            for (Account vo : accounts) {
                float _amount = vo.getAmount();
                amount += _amount;
            }
            dailyData.setTimeMillis(_calendar.getTime().getTime());
            dailyData.setDayOfMonth(_calendar.get(Calendar.DAY_OF_MONTH));
            dailyData.setYear(_calendar.get(Calendar.YEAR));
            // Calendar.MONTH starts at 0, so January is stored as 1.
            dailyData.setMonth(_calendar.get(Calendar.MONTH) + 1);
            dailyData.setAmount(amount);
            dailyData.setCount(accounts.size());

            dailyDataList.add(dailyData);
        }
        // Type "0" draws the bars in the expense color; any other type uses the income color.
        if (ObjectUtils.equals(type,"0")){
            drawBarChart(true, dailyDataList);
        }else {
            drawBarChart(false, dailyDataList);
        }

        //查询今年数据
        List<Account> listExpensemonth = LitePal.where("strftime('%Y',datetime(createtime/1000, 'unixepoch', 'localtime')) = strftime('%Y','now','localtime')"
                + " and type = 0").order("id").find(Account.class);
        List<Account> listIncomemonth = LitePal.where("strftime('%Y',datetime(createtime/1000, 'unixepoch', 'localtime')) = strftime('%Y','now','localtime')"
                + " and type = 1").order("id").find(Account.class);

        //月份支出收入
        MonthlyStat monthlyStat = new MonthlyStat();
        List<MonthlyData> expenseList = new ArrayList<>();
        List<MonthlyData> incomeList = new ArrayList<>();
        for (Account eo : listExpensemonth){
            MonthStat monthStat = new MonthStat();
            monthStat.setAmount(eo.getAmount());
            monthStat.setCount(list.size());
            Month month = new Month();
            month.setMonth(_calendar.get(Calendar.MONTH) + 1);
            month.setYear(_calendar.get(Calendar.YEAR));
            monthStat.setMonth(month);
            expenseList.add(monthStat);
        }
        for (Account eo : listIncomemonth){
            MonthStat monthStat = new MonthStat();
            monthStat.setAmount(eo.getAmount());
            monthStat.setCount(list.size());
            Month month = new Month();
            month.setMonth(_calendar.get(Calendar.MONTH) + 1);
            month.setYear(_calendar.get(Calendar.YEAR));
            monthStat.setMonth(month);
            incomeList.add(monthStat);
        }

        monthlyStat.setExpense(expenseList);
        monthlyStat.setIncome(incomeList);


        //本月每一笔账单
        List<CategoryStat> listCategory = new ArrayList<>();
        //获取月初时间
        long startTime = FileOpenUtils.getMonthStart(new Date());
        //获取月末时间
        long endTime = FileOpenUtils.getMonthEnd(new Date());
        //查询总额
        float total = AccountDao.getInstance().getAmountSum(startTime, endTime, type);
        // The pattern ".00" drops the leading zero, e.g. 0.5 becomes ".50" and 3 becomes "3.00".
        // A point is always the separator, as parseFloat below needs.
        DecimalFormat df = new DecimalFormat(".00", DecimalFormatSymbols.getInstance(Locale.US));

        // Both sums are fetched whatever the type, so the two header totals always show the
        // month's expense and income. total above holds only the current type and feeds the
        // shares.
        float expense_count = AccountDao.getInstance().getAmountSum(startTime,endTime,"0");
        float income_count = AccountDao.getInstance().getAmountSum(startTime,endTime,"1");
        //支出
        tv_chart_expense.setTypeface(tf);
        // A zero sum is written as "0.00" because the ".00" pattern would render it as ".00"; a
        // nonzero sum such as 12.5 becomes "12.50".
        if (expense_count != 0){
            tv_chart_expense.setText(df.format(expense_count));
        }else {
            tv_chart_expense.setText("0.00");
        }
        //收入
        tv_chart_income.setTypeface(tf);
        if (income_count != 0){
            tv_chart_income.setText(df.format(income_count));
        }else {
            tv_chart_income.setText("0.00");
        }

        // Year and month come from the calendar the day loop left behind; the month is shifted by
        // one for display, so March shows as "3月".
        tv_chart_year.setText(_calendar.get(Calendar.YEAR) + "年");
        tv_chart_month.setTypeface(tf);
        tv_chart_month.setText((_calendar.get(Calendar.MONTH) + 1) + "月");

        // Single entries of the current type between month start and end; each becomes one list
        // row and one pie slice.
        List<Account> typelist = AccountDao.getInstance().getAccounts(startTime, endTime, type);

        // Sorted by the Account class's own comparison, which sets the order of rows and slices.
        Collections.sort(typelist);
        for (Account eo : typelist){
            CategoryStat categoryStat = new CategoryStat();
            categoryStat.setStart(startTime);
            categoryStat.setEnd(endTime);
            // Throws NumberFormatException if the stored type is not an integer string.
            categoryStat.setType(Integer.parseInt(eo.getType()));
            // Share of the type's month total: an amount of 25 out of 100 gives 0.25, formatted as
            // ".25" and parsed back to 0.25, so the share keeps two decimals.
            double number = eo.getAmount() / total;
            float duty = Float.parseFloat(df.format(number));
            categoryStat.setShare(duty);
            categoryStat.setName(eo.getCategroyName());
            categoryStat.setTotal(total);
            categoryStat.setPicres(eo.getPicres());
            categoryStat.setAmount(eo.getAmount());
            listCategory.add(categoryStat);
        }
        // Slices take the shares computed above; the pie rescales them to percentages of their
        // sum.
        drawPieChart(listCategory, Integer.parseInt(type));
        // The adapter gets the same list as the pie, so rows and slices appear in the same order.
        categoryAdapter = new CategoryAdapter(listCategory, mContext);
        mCategoryDataRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mCategoryDataRecycler.setAdapter(categoryAdapter);
    }

    @Override
    public void onLoadData() {
    }

    @Override
    public void setListeners() {

        // Toggles between the two types; any value other than "0" switches back to expense.
        fa_btn.setOnClickListener(v -> {
            // 触动效果
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            if (currentType.equals("0")){
                currentType = "1";
                tv_text_type.setText("收入");
            }else {
                currentType = "0";
                tv_text_type.setText("支出");
            }
            //重置
            loadAccounts(currentType);
        });

        // Selects income directly, without toggling, and reloads even when income is already
        // shown.
        line_income.setOnClickListener(v -> {
            // 触动效果
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            currentType = "1";
            tv_text_type.setText("收入");
            loadAccounts(currentType);

        });

        // Selects expense and reloads, mirroring the income row.
        line_expense.setOnClickListener(v -> {
            // 触动效果
            v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            currentType = "0";
            tv_text_type.setText("支出");
            loadAccounts(currentType);
        });
    }

    @Override
    public void onLoadExtra() throws Exception {

    }

    /**
     * 绘制柱状图
     */
    private void drawBarChart(boolean isShowExpense, List<DailyData> dailyDataList) {
        // Plots one bar per DailyData at x positions 0, 1, 2 and so on, and attaches the DailyData
        // to its entry so the marker can show that day. A null or empty list leaves barData null,
        // and the chart then shows the no-data text.
        final int barColor ;
        if (isShowExpense) {
            barColor = ResUtils.getColor(getActivity(), R.color.barColorOut);
        } else {
            barColor = ResUtils.getColor(getActivity(), R.color.barColorIn);
        }

        List<BarEntry> yValues = new ArrayList<>();
        DailyData dailyData;
        if (dailyDataList!=null){
            for (int i = 0; i < dailyDataList.size(); i++) {
                dailyData = dailyDataList.get(i);
                // x is the list index, not the day, so day 1 sits at x 0; the axis formatter maps
                // the index back to the list.
                BarEntry barEntry = new BarEntry(i, dailyData.getAmount());
                barEntry.setData(dailyData);
                yValues.add(barEntry);
            }
        }
        BarData barData = null;
        if (!yValues.isEmpty()) {
            BarDataSet barDataSet = new BarDataSet(yValues, "");
            barDataSet.setColor(Color.GRAY);
            barDataSet.setDrawValues(false);
            barDataSet.setBarBorderWidth(0.0f);  // 去掉 点击高亮 出现的十字线。
            barDataSet.setValueTextColor(ResUtils.getColor(getActivity(), R.color.font_gray));
            barDataSet.setColor(barColor);
            barData = new BarData(barDataSet);
            // Bar width is in x units, so each bar takes a fifth of the space between neighboring
            // days.
            barData.setBarWidth(0.2f);
        }


        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(ResUtils.getColor(getActivity(), R.color.font_gray));
        xAxis.setDrawGridLines(false); //去掉x轴
        xAxis.setAxisLineColor(ResUtils.getColor(getActivity(), R.color.font_gray));
        xAxis.setEnabled(true);//显示
        // Asks for one label per bar; the formatter below leaves most of them empty.
        xAxis.setLabelCount(yValues.size());
        xAxis.setValueFormatter((value, axis) -> {
            String format = "";
            // Only value 0 and two positions derived from axis.mEntryCount get a label. All other positions
            // get an empty string.
            if (value == 0 || value == axis.mEntryCount - 1 || value == axis.mEntryCount / 2) {
                // The size check keeps an index past the list end from throwing; the label reads
                // month-day, e.g. "4-15".
                DailyData dailyData1 = dailyDataList != null && dailyDataList.size() > value ? dailyDataList.get((int) value) : null;
                if (dailyData1 != null) {
                    format = dailyData1.getMonth() + "-" + dailyData1.getDayOfMonth();
                }
            }
            return format;
        });

        // Both y axes are hidden but keep a minimum of 0, so bars grow up from the baseline.
        YAxis axisLeft = mBarChart.getAxisLeft();
        axisLeft.setAxisMinimum(0.0f);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(false);
        axisLeft.setEnabled(false);

        YAxis axisRight = mBarChart.getAxisRight();
        axisRight.setAxisMinimum(0.0f);
        axisRight.setDrawAxisLine(false);
        axisRight.setDrawGridLines(false);
        axisRight.setEnabled(false);//去掉右边

        // Offsets are given in dp and converted to pixels: 16 on the left, right and bottom, and
        // 40 on top.
        mBarChart.setViewPortOffsets(DimenUtils.dp2px(getActivity(),16f), DimenUtils.dp2px(getActivity(),40f), DimenUtils.dp2px(getActivity(),16f), DimenUtils.dp2px(getActivity(),16f));

        // Tapping a bar shows this marker, drawn on top of the chart; its click listener is given
        // this fragment.
        MarkerViewDailyData markerView = new MarkerViewDailyData(getActivity(), R.layout.marker_layout_bar);
        markerView.setOnClickListener(new ChartMarkerClickListener(this));
        mBarChart.setDrawMarkOnTop(true);
        mBarChart.setMarker(markerView);  //点击柱状 显示文字

        mBarChart.setNoDataText(ResUtils.getString(getActivity(), R.string.no_data));
        mBarChart.setNoDataTextColor(ResUtils.getColor(getActivity(), R.color.main_color));
        mBarChart.setScaleEnabled(false);// 禁止缩放
        mBarChart.setDrawBorders(false);
        mBarChart.setDrawBarShadow(true);
        mBarChart.setDrawGridBackground(false);
        mBarChart.setDrawValueAboveBar(false);
        mBarChart.setDescription(null);
        mBarChart.getLegend().setEnabled(false);

        // Null data makes the chart show the no-data text set above.
        mBarChart.setData(barData);
        mBarChart.animateY(500);
    }

    /**
     * 绘制饼状图
     */
    private void drawPieChart(List<CategoryStat> categoryDataList, int type) {
        // Builds one slice per CategoryStat, with its share as the value and its name as the
        // label, colored from the expense or income palette by type. Values are printed outside
        // the slices as percentages with two decimals. An empty list leaves the data null, so the
        // no-data text shows.
        DecimalFormat percentFormat = new DecimalFormat("0.00");
        Typeface valueTypeface = Typeface.createFromAsset(getActivity().getAssets(),
                "font/" + Font.QUICKSAND_MEDIUM.getName());
        List<PieEntry> pieEntryList = new ArrayList<>();
        ChartUtils.forEach(categoryDataList, (count, index, item) ->
                pieEntryList.add(new PieEntry((float) item.getShare(), item.getName())));


        PieDataSet pieDataSet = new PieDataSet(pieEntryList, "");

        final int[] colors;
        // Type 0 (expense) uses the mall colors, and every other type uses the blue ones.
        if (type == 0){
            colors = expenseColors;
        }else {
            colors = incomeColors;
        }

        pieDataSet.setColors(colors);
        ArrayList<Integer> colorList = new ArrayList<>(colors.length);
        for (int color : colors) {
            colorList.add(color);
        }

        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setValueTextColor(ResUtils.getColor(getActivity(), R.color.main_color));
        // With more slices than the eight colors, the data set reuses colors from the start of the
        // list.
        pieDataSet.setColors(colorList);
        pieDataSet.setValueTextSize(9f);
        pieDataSet.setValueTypeface(valueTypeface);
        pieDataSet.setHighlightEnabled(true);
        // value is already a percentage here because percent mode is on, so a slice holding a
        // share of 0.25 in a sum of 1 prints as "25.00%".
        pieDataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) ->
                percentFormat.format(value) + "%");


        PieData pieData = null;
        if (!pieEntryList.isEmpty()) {
            pieData = new PieData(pieDataSet);
        }


        mPieChart.setNoDataText(ResUtils.getString(getActivity(), R.string.no_data));//没有数据时显示的文字
        mPieChart.setNoDataTextColor(ResUtils.getColor(getActivity(), R.color.main_color));//没有数据时显示文字的颜色
        mPieChart.setExtraTopOffset(20f);
        mPieChart.setExtraBottomOffset(20f);
        // Percent mode divides each slice by the sum of all slices, so the printed percentages
        // come out near 100 in total even though the shares were rounded to two decimals.
        mPieChart.setUsePercentValues(true);
        mPieChart.setDescription(null);
        mPieChart.setCenterTextSize(20);
        mPieChart.setDrawEntryLabels(false);//文字标签
        mPieChart.setHighlightPerTapEnabled(true);
        mPieChart.getLegend().setEnabled(false);
        mPieChart.getLegend().setOrientation(Legend.LegendOrientation.HORIZONTAL);//设置文字平行显示
        //设置文字的水平位置
        mPieChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        mPieChart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mPieChart.getLegend().setWordWrapEnabled(true);

        mPieChart.setData(pieData);
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuart);//动画显示
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus, so a destroyed fragment no longer receives events that
        // would touch its views.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

    }
}
