/*
 * Handles taps on SpendingFg's category grid: the adapter highlights the tapped cell, then a 自定义
 * cell opens AddSortActivity for expense categories, while any other cell becomes the selected
 * category shown in the header icon and text.
 */
package com.calvoza.xingacount.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.calvoza.xingacount.act.module.AddSortActivity;
import com.calvoza.xingacount.bean.IncomeGridViewBean;
import com.calvoza.xingacount.constants.Extra;
import com.calvoza.xingacount.utils.FileOpenUtils;

/**
 * A tap on the spending grid: selects the category and shows it in the header; "自定义" opens
 * the add-category screen for expenses instead.
 */
public class SpendingCategoryItemClickListener implements AdapterView.OnItemClickListener {
    private final SpendingFg fragment;

    public SpendingCategoryItemClickListener(SpendingFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.categoryAdapter.setSelectedPosition(position);
        IncomeGridViewBean bean = (IncomeGridViewBean) fragment.categoryAdapter.getItem(position);
        // selectedIndex is left as it was for 自定义, so a later save still uses the last real
        // category chosen.
        if (bean.getName().equals("自定义")) {
            Intent intent = new Intent(fragment.getActivity(), AddSortActivity.class);
            intent.putExtra("account_type", Extra.ACCOUNT_TYPE_EXPEND);
            fragment.startActivity(intent);
            return;
        }
        fragment.selectedIndex = position;
        // getImageResId falls back to the custom-category drawable when the bean's icon name is
        // unknown.
        Glide.with(fragment.getContext()).load(FileOpenUtils.getImageResId(bean.getIconRes())).into(fragment.iv_spending);
        fragment.tv_spending.setText(bean.getName());
    }
}
