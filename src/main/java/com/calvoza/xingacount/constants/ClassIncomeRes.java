package com.calvoza.xingacount.constants;

/**
 * The built-in income categories: names with the drawable names of their coloured and gray icons.
 */
public class ClassIncomeRes {
    public static final String[] NAMES = {"工资", "奖金", "理财", "兼职"};
    public static final String[] ICONS = {"cls_salary", "cls_bonus", "cls_invest", "cls_parttime"};
    public static final String[] ICONS_GRAY = {"cls_salary_gray", "cls_bonus_gray", "cls_invest_gray", "cls_parttime_gray"};
}
