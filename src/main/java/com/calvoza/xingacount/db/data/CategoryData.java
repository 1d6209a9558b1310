package com.calvoza.xingacount.db.data;

/**
 * An item of the chart page's category list.
 */
public class CategoryData {
}
