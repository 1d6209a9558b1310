package com.calvoza.xingacount.enums;

/**
 * The main screen's tabs.
 */
public enum TabType {
    bill, chart, movestate, my
}
