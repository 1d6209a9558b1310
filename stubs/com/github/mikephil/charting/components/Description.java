// Stand-in for MPAndroidChart's Description (library not served): the type setDescription takes; the
// charts draw no description.
package com.github.mikephil.charting.components;

public class Description {
}
