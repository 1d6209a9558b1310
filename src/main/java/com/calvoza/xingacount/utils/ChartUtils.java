package com.calvoza.xingacount.utils;

import java.util.List;

/**
 * Helpers for building chart data.
 */
public class ChartUtils {

    /** Receives each item with the list's size and the item's index. */
    public interface Each<T> {
        void onItem(int count, int index, T item);
    }

    public static <T> void forEach(List<T> list, Each<T> each) {
        for (int i = 0; i < list.size(); i++) {
            each.onItem(list.size(), i, list.get(i));
        }
    }
}
