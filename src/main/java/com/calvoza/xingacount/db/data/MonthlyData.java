package com.calvoza.xingacount.db.data;

/**
 * An item of a month-by-month list.
 */
public class MonthlyData {
}
