package com.calvoza.xingacount.constants;

/**
 * Fonts shipped under assets/font/.
 */
public enum Font {
    QUICKSAND_MEDIUM("Quicksand-Medium.ttf");

    private final String name;

    Font(String name) {
        this.name = name;
    }

    /** The file name under assets/font/. */
    public String getName() {
        return name;
    }
}
