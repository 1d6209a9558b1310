// Stand-in for MPAndroidChart's Legend (library not served): keeps its settings; the charts draw no legend.
package com.github.mikephil.charting.components;

/**
 * Keeps only enabled, word wrap and placement; the library's Legend also holds form, text and
 * offset settings.
 */
public class Legend {

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    boolean enabled = true;
    boolean wordWrap;
    LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setWordWrapEnabled(boolean wordWrap) {
        this.wordWrap = wordWrap;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        this.horizontalAlignment = alignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        this.verticalAlignment = alignment;
    }
}
