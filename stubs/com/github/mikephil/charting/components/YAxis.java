// Stand-in for MPAndroidChart's YAxis (library not served); the bar chart scales from its minimum.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
