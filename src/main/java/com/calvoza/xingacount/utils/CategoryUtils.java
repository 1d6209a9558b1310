package com.calvoza.xingacount.utils;

import android.content.Context;

import com.calvoza.xingacount.bean.Category;
import com.calvoza.xingacount.bean.IncomeGridViewBean;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the stored grid categories of a type.
 */
public class CategoryUtils {

    /** The stored categories of the type (Extra.ACCOUNT_TYPE_*) in the order added; empty when none. */
    public static List<IncomeGridViewBean> getCategories(Context context, int type) {
        List<IncomeGridViewBean> list = new ArrayList<>();
        for (Category category : LitePal.where("type = ?", String.valueOf(type)).order("id").find(Category.class)) {
            IncomeGridViewBean bean = new IncomeGridViewBean();
            bean.setId(list.size());
            bean.setName(category.getName());
            bean.setIconRes(category.getIcon());
            bean.setIconResGray(category.getIconGray());
            list.add(bean);
        }
        return list;
    }
}
