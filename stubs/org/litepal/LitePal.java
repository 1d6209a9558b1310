// Stand-in for LitePal (org.litepal:core), which is not served: a small ORM over android SQLite.
// Only the members the app calls. Tables come from the model classes' fields (created on first use).
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * Entry point of the LitePal stand-in: opens the database and starts queries.
 */
public class LitePal {

    private LitePal() {
    }

    /** Points the stand-in at the application's database; call once from Application.onCreate. */
    public static void initialize(Context context) {
        Tables.open(context.getApplicationContext());
    }

    /** Starts a query with a condition ("x = ? and y = ?", values...). */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery().find(modelClass);
    }

    public static <T> T find(Class<T> modelClass, long id) {
        return new FluentQuery().where("id = ?", String.valueOf(id)).findFirst(modelClass);
    }

    /** Deletes the rows matching the condition (all rows without one); returns how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = Tables.db(modelClass);
        if (conditions == null || conditions.length == 0) {
            return db.delete(Tables.name(modelClass), null, null);
        }
        return db.delete(Tables.name(modelClass), conditions[0], Tables.args(conditions, 1));
    }

    public static int delete(Class<?> modelClass, long id) {
        return Tables.db(modelClass).delete(Tables.name(modelClass), "id = ?",
                new String[]{String.valueOf(id)});
    }
}
