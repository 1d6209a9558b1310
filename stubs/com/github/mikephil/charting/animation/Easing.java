// Stand-in for MPAndroidChart's Easing (library not served): only the option name ChartFg passes.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuart
    }
}
