package com.calvoza.xingacount.constants;

/**
 * App-wide constants: the Xiaomi account app id.
 */
public class Constants {
    public static final long APP_ID = 2882303761518000000L;
}
