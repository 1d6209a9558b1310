package com.calvoza.xingacount.constants;

/**
 * Category types, as stored with custom categories and passed as the account_type extra.
 */
public class Extra {
    public static final int ACCOUNT_TYPE_EXPEND = 1;
    public static final int ACCOUNT_TYPE_INCOME = 2;
}
