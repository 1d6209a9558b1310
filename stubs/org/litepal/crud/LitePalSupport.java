// Stand-in for LitePal's LitePalSupport (org.litepal:core is not served): base class of the models.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.Tables;

/**
 * Base class of a stored model: save (insert, or update when it already has an id), update, delete.
 */
public class LitePalSupport {

    /** Inserts the object and sets its id; when it already has an id, that row is written instead. */
    public boolean save() {
        SQLiteDatabase db = Tables.db(getClass());
        ContentValues values = Tables.values(this, false);
        long id = Tables.getId(this);
        if (id > 0) {
            values.put("id", id);
            return db.insertWithOnConflict(Tables.name(getClass()), null, values,
                    SQLiteDatabase.CONFLICT_REPLACE) != -1;
        }
        long rowId = db.insert(Tables.name(getClass()), null, values);
        if (rowId == -1) {
            return false;
        }
        Tables.setId(this, rowId);
        return true;
    }

    /** Writes this object's set (non-null, non-zero) fields into row id; returns the rows changed. */
    public int update(long id) {
        ContentValues values = Tables.values(this, true);
        if (values.size() == 0) {
            return 0;
        }
        return Tables.db(getClass()).update(Tables.name(getClass()), values, "id = ?",
                new String[]{String.valueOf(id)});
    }

    /** Deletes this object's row; returns the rows deleted. */
    public int delete() {
        long id = Tables.getId(this);
        if (id <= 0) {
            return 0;
        }
        int rows = Tables.db(getClass()).delete(Tables.name(getClass()), "id = ?",
                new String[]{String.valueOf(id)});
        Tables.setId(this, 0);
        return rows;
    }
}
