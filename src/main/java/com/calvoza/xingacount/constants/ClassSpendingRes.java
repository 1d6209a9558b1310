package com.calvoza.xingacount.constants;

/**
 * The built-in expense categories: names with the drawable names of their coloured and gray icons.
 */
public class ClassSpendingRes {
    public static final String[] NAMES = {"餐饮", "购物", "交通", "住房", "娱乐", "通讯"};
    public static final String[] ICONS = {"cls_food", "cls_shopping", "cls_traffic", "cls_house", "cls_fun", "cls_phone"};
    public static final String[] ICONS_GRAY = {"cls_food_gray", "cls_shopping_gray", "cls_traffic_gray",
            "cls_house_gray", "cls_fun_gray", "cls_phone_gray"};
}
