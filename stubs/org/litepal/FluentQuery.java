// Stand-in for LitePal's FluentQuery (org.litepal:core is not served). A later where() replaces the earlier one.
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A query being built: conditions, ordering, then find / findFirst / sum / count.
 */
public class FluentQuery {
    private String where;
    private String[] args = new String[0];
    private String order;

    /** Sets the condition ("x = ?", values...), replacing any earlier one. */
    public FluentQuery where(String... conditions) {
        where = null;
        args = new String[0];
        if (conditions != null && conditions.length > 0 && conditions[0] != null) {
            where = conditions[0];
            args = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        return this;
    }

    /** Sets the ORDER BY clause, e.g. "amount DESC". */
    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, null);
    }

    /** The first matching row, or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** Sum of a column over the matching rows; 0 when there are none. */
    @SuppressWarnings("unchecked")
    public <T> T sum(Class<?> modelClass, String column, Class<T> columnType) {
        String sql = "SELECT TOTAL(" + column + ") FROM " + Tables.name(modelClass) + whereSql();
        double total;
        try (Cursor cursor = Tables.db(modelClass).rawQuery(sql, args)) {
            cursor.moveToFirst();
            total = cursor.getDouble(0);
        }
        if (columnType == Integer.class || columnType == int.class) {
            return (T) Integer.valueOf((int) total);
        }
        if (columnType == Long.class || columnType == long.class) {
            return (T) Long.valueOf((long) total);
        }
        if (columnType == Double.class || columnType == double.class) {
            return (T) Double.valueOf(total);
        }
        return (T) Float.valueOf((float) total);
    }

    public int count(Class<?> modelClass) {
        String sql = "SELECT COUNT(*) FROM " + Tables.name(modelClass) + whereSql();
        try (Cursor cursor = Tables.db(modelClass).rawQuery(sql, args)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    private String whereSql() {
        return where != null ? " WHERE " + where : "";
    }

    private <T> List<T> query(Class<T> modelClass, String limit) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = Tables.db(modelClass).query(Tables.name(modelClass), null,
                where, args,
                null, null, order, limit)) {
            while (cursor.moveToNext()) {
                list.add(Tables.read(modelClass, cursor));
            }
        }
        return list;
    }
}
