// Part of the LitePal stand-in (org.litepal:core is not served): the database, one table per model
// class built from its fields, and the mapping between rows and objects. Date fields are epoch ms.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The stand-in's database and the reflection that maps model classes to tables.
 */
public final class Tables {
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> created = new HashSet<>();

    private Tables() {
    }

    static synchronized void open(Context context) {
        if (helper != null) {
            helper.close();
        }
        created.clear();
        // The database name and version are fixed here and both upgrade hooks are empty, whereas
        // LitePal reads the name and version from litepal.xml and alters its tables when the
        // version is raised.
        helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The database, with the model's table created if it is not there yet. */
    public static synchronized SQLiteDatabase db(Class<?> modelClass) {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // Each class's table is created at most once per open, and CREATE TABLE IF NOT EXISTS
        // leaves an existing table as it is, so a field added to a model later gets no column
        // here, unlike LitePal, which adds new columns on an upgrade.
        if (created.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(name(modelClass)).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    public static String name(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    static String[] args(String[] conditions, int from) {
        String[] args = new String[conditions.length - from];
        System.arraycopy(conditions, from, args, 0, args.length);
        return args;
    }

    /** The stored fields of a model class (all but id, static and transient ones, and unsupported types). */
    static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
             c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || "id".equalsIgnoreCase(field.getName())
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * Only String, boxed Float, int, long and Date become columns here. Fields of any other type,
     * such as boolean, double or boxed Integer, are dropped without a word, while LitePal stores
     * those types too.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == Float.class) {
            return "REAL";
        }
        if (type == int.class || type == long.class || type == Date.class) {
            return "INTEGER";
        }
        return null;
    }

    static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException(modelClass.getName() + " has no id field");
    }

    public static long getId(Object model) {
        try {
            return ((Number) idField(model.getClass()).get(model)).longValue();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setId(Object model, long id) {
        Field field = idField(model.getClass());
        try {
            if (field.getType() == long.class || field.getType() == Long.class) {
                field.set(model, id);
            } else {
                field.set(model, (int) id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The model's field values; with skipDefaults, nulls and primitive zeros are left out. */
    public static ContentValues values(Object model, boolean skipDefaults) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                String key = field.getName();
                if (value == null) {
                    if (!skipDefaults) {
                        values.putNull(key);
                    }
                } else if (skipDefaults && field.getType().isPrimitive() && ((Number) value).longValue() == 0) {
                    continue;
                } else if (value instanceof Date) {
                    values.put(key, ((Date) value).getTime());
                } else if (value instanceof Float) {
                    values.put(key, (Float) value);
                } else if (value instanceof Number) {
                    values.put(key, ((Number) value).longValue());
                } else {
                    values.put(key, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Builds a model object from the cursor's current row. */
    static <T> T read(Class<T> modelClass, Cursor cursor) {
        try {
            java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            setId(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            for (Field field : columns(modelClass)) {
                int i = cursor.getColumnIndex(field.getName());
                if (i < 0 || cursor.isNull(i)) {
                    continue;
                }
                Class<?> type = field.getType();
                Object value;
                if (type == String.class) {
                    value = cursor.getString(i);
                } else if (type == Date.class) {
                    value = new Date(cursor.getLong(i));
                } else if (type == Float.class) {
                    value = cursor.getFloat(i);
                } else if (type == long.class) {
                    value = cursor.getLong(i);
                } else {
                    value = cursor.getInt(i);
                }
                field.set(model, value);
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + modelClass.getName(), e);
        }
    }
}
