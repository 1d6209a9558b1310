/*
 * Hosts two child pages, businessFg then fundsFg, in a MorePreloadViewPager and keeps two radio
 * buttons in step with them. initData tints the status bar and builds the pages and the adapter.
 * initListener makes the back icon finish the activity and makes each radio button select its
 * page. The page-change listener checks the radio button for the selected page. Index 0 pairs with
 * rb_business and index 1 with rb_funds in both directions, matching the order the pages are
 * added.
 */
package com.calvoza.xingacount.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.calvoza.xingacount.R;
import com.calvoza.xingacount.utils.StatusBarUtils;
import com.calvoza.xingacount.base.BaseFragment;
import com.calvoza.xingacount.custom.MorePreloadViewPager;

import java.util.ArrayList;
import java.util.List;

public class ReckonFg extends BaseFragment {

    @BindView(R.id.iv_reckon_break)
    ImageView iv_reckon_break;
    @BindView(R.id.fg_reckon_viewpager)
    MorePreloadViewPager fg_reckon_viewpager;
    @BindView(R.id.rb_business)
    RadioButton rb_business;
    @BindView(R.id.rb_funds)
    RadioButton rb_funds;
    businessFg businessPage;
    fundsFg fundsPage;

    /**
     * Filled in initData, business first and funds second; the radio buttons and the page listener
     * use these same indices.
     */
    List<Fragment> pages = new ArrayList<>();

    /**
     * Attaches an empty Bundle so that getArguments returns a Bundle rather than null.
     */
    public static ReckonFg newInstance() {
        Bundle args = new Bundle();

        ReckonFg fragment = new ReckonFg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_reckon;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(getActivity(), Color.parseColor("#008577"));

        businessPage = new businessFg();
        fundsPage = new fundsFg();

        pages.add(businessPage);
        pages.add(fundsPage);

        // The adapter is given this fragment and its child fragment manager, so the two pages are
        // managed as children of this fragment.
        FragmentPagerAdapter pagerAdapter = new ReckonPagerAdapter(this, getChildFragmentManager());
        fg_reckon_viewpager.setAdapter(pagerAdapter);

        fg_reckon_viewpager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // The back icon finishes the whole host activity rather than removing only this fragment.
        iv_reckon_break.setOnClickListener(v -> getActivity().finish());
        rb_funds.setOnClickListener(v ->
        {
            //跳到第二个
            fg_reckon_viewpager.setCurrentItem(1);
        });
        rb_business.setOnClickListener(v ->
        {
            //跳到第一个
            fg_reckon_viewpager.setCurrentItem(0);
        });
    }

    @Override
    public void loadData() throws Exception {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    class MyOnPageChangeListener implements MorePreloadViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Any position other than 0 or 1 leaves the radio buttons unchanged.
            if (position == 0) {
                rb_business.setChecked(true);
            } else if (position == 1) {
                rb_funds.setChecked(true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

}
