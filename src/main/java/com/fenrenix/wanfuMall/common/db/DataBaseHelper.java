/*
 * Maps Java classes annotated with @Table onto SQLite tables by reflection: each non-static field
 * becomes a column named after the field, stored as INTEGER for int and Integer fields and as TEXT
 * for all others. Tables are not built in onCreate but on demand by table(), which every public
 * method calls before it touches its table. init must run before getInstance returns a helper, and
 * on first launch it seeds the region table from assets. Rows are written as strings through
 * values() and read back by query(), which also serves fecth and queryByWhere.
 */
package com.fenrenix.wanfuMall.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSONArray;
import com.fenrenix.wanfuMall.common.model.RegionInfo;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

/**
 * 本地数据库：以 @Table 注解的实体类建表，字段名即列名，@PrimaryKey 为主键
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "wanfu.db";
    private static DataBaseHelper instance;
    /**
     * Names of the tables already created in this process, so each CREATE statement runs once per
     * table per process.
     */
    private final Set<String> tables = new HashSet<>();

    private DataBaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    /**
     * 在 Application 中调用，首次启动时导入 assets/region.json 的省市区数据
     */
    public static synchronized void init(Context context) {
        // Each call replaces the shared instance; the application context is kept so the helper
        // does not hold an activity.
        instance = new DataBaseHelper(context.getApplicationContext());
        // An empty region_info table, as on first launch or after the database was cleared,
        // triggers the import.
        if (instance.fecth(RegionInfo.class) == null) {
            try (InputStream in = context.getAssets().open("region.json")) {
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // file as one token.
                String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                for (RegionInfo regionInfo : JSONArray.parseArray(json, RegionInfo.class)) {
                    instance.save(regionInfo);
                }
            } catch (Exception e) {
                // Failures are printed and not rethrown, so rows saved before the error stay in
                // the table, and if any were saved the next init skips the import.
                e.printStackTrace();
            }
        }
    }

    public static DataBaseHelper getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 取表中第一条，无则 null
     */
    public <T> T fecth(Class<T> cls) {
        // Rows come back ordered by the primary key column, so "first" means the row with the
        // smallest key.
        List<T> list = query(cls, null, null);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 插入一条，返回行号，失败为 -1；自增主键回写到对象
     */
    public long save(Object entity) {
        Field key = primaryKey(entity.getClass());
        // An auto-increment key is left out of the insert so SQLite assigns it; a key set by the
        // caller, as with RegionInfo's seqid, is written with the other fields.
        ContentValues values = values(entity, isAuto(key) ? key : null);
        long row = getWritableDatabase().insert(table(entity.getClass()), null, values);
        // The write-back casts the row id to int, so the key field must accept an Integer; for an
        // INTEGER PRIMARY KEY column, the row id that insert returns is the key value itself.
        if (row >= 0 && isAuto(key)) {
            setField(key, entity, (int) row);
        }
        return row;
    }

    /**
     * 按主键更新，返回更新的行数
     */
    public int update(Object entity) {
        Field key = primaryKey(entity.getClass());
        // The key is excluded from the SET values and used in the WHERE clause; null fields are
        // not put in the values, so their columns keep their stored contents rather than being
        // cleared.
        return getWritableDatabase().update(table(entity.getClass()), values(entity, key),
                key.getName() + "=?", new String[]{String.valueOf(getField(key, entity))});
    }

    /**
     * 清空该类的表
     */
    public void delete(Class<?> cls) {
        // table() runs first, so clearing a class that was never stored creates its empty table.
        getWritableDatabase().delete(table(cls), null, null);
    }

    /**
     * 按级别 lv 与上级 pid 查询
     */
    public <T> List<T> queryByWhere(Class<T> cls, int lv, int pid) {
        return query(cls, "lv=? AND pid=?", new String[]{String.valueOf(lv), String.valueOf(pid)});
    }

    private <T> List<T> query(Class<T> cls, String where, String[] args) {
        List<T> list = new ArrayList<>();
        Field key = primaryKey(cls);
        // A null column list selects every column; ordering by the key column gives ascending key
        // order.
        try (Cursor cursor = getReadableDatabase().query(table(cls), null, where, args, null, null, key.getName())) {
            while (cursor.moveToNext()) {
                // Requires a constructor with no arguments; a reflective failure is wrapped in a
                // RuntimeException by the catch below.
                T entity = cls.newInstance();
                for (Field field : fields(cls)) {
                    int index = cursor.getColumnIndex(field.getName());
                    // A NULL column, written when the field was null at save time, leaves the
                    // field at its default value.
                    if (cursor.isNull(index)) {
                        continue;
                    }
                    // Only int and Integer fields are read as integers; every other field receives
                    // the column as a String.
                    setField(field, entity, isInt(field) ? (Object) cursor.getInt(index) : cursor.getString(index));
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    /**
     * 表名，首次使用时建表
     */
    private synchronized String table(Class<?> cls) {
        String name = cls.getAnnotation(Table.class).value();
        if (!tables.contains(name)) {
            // For RegionInfo this builds a statement such as CREATE TABLE IF NOT EXISTS
            // region_info (seqid INTEGER PRIMARY KEY,name TEXT,lv INTEGER,pid INTEGER), with
            // columns in getDeclaredFields order; IF NOT EXISTS leaves a table from an earlier run
            // as it is, including its columns.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name).append(" (");
            Field key = primaryKey(cls);
            for (Field field : fields(cls)) {
                sql.append(field.getName()).append(isInt(field) ? " INTEGER" : " TEXT");
                if (field.equals(key)) {
                    sql.append(isAuto(key) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                }
                sql.append(",");
            }
            // primaryKey has already shown that at least one field exists, so the last character
            // is always a trailing comma, and it becomes the closing parenthesis.
            sql.setCharAt(sql.length() - 1, ')');
            getWritableDatabase().execSQL(sql.toString());
            tables.add(name);
        }
        return name;
    }

    private ContentValues values(Object entity, Field skip) {
        ContentValues values = new ContentValues();
        for (Field field : fields(entity.getClass())) {
            // skip is null when nothing is excluded, and equals(null) is false, so every field is
            // then included.
            if (field.equals(skip)) {
                continue;
            }
            Object value = getField(field, entity);
            if (value != null) {
                // Every value is stored as its toString text; SQLite's INTEGER affinity turns
                // numeric text back into integers in INTEGER columns.
                values.put(field.getName(), value.toString());
            }
        }
        return values;
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Field field : cls.getDeclaredFields()) {
            // Static and synthetic fields are not columns; setAccessible lets private fields be
            // read and written.
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                list.add(field);
            }
        }
        return list;
    }

    private static Field primaryKey(Class<?> cls) {
        for (Field field : fields(cls)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        throw new IllegalArgumentException(cls.getName() + " has no @PrimaryKey");
    }

    private static boolean isAuto(Field key) {
        // RegionInfo uses BY_MYSELF, so this is false for it.
        return key.getAnnotation(PrimaryKey.class).value() == AssignType.AUTO_INCREMENT;
    }

    private static boolean isInt(Field field) {
        // Decides both the column type in table() and whether query() reads the column with getInt
        // or getString.
        return field.getType() == int.class || field.getType() == Integer.class;
    }

    private static Object getField(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void setField(Field field, Object entity, Object value) {
        try {
            field.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
