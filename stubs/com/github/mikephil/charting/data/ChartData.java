// Stand-in for MPAndroidChart's ChartData (library not served): the data set a chart draws.
package com.github.mikephil.charting.data;

public class ChartData<T extends DataSet<? extends Entry>> {
    private final T dataSet;

    public ChartData(T dataSet) {
        this.dataSet = dataSet;
    }

    /** The one data set these charts are given (index 0). */
    public T getDataSetByIndex(int index) {
        return index == 0 ? dataSet : null;
    }

    public int getEntryCount() {
        return dataSet.getEntryCount();
    }
}
