// Part of the LitePal stand-in (no such class in LitePal): the store behind LitePal, FluentQuery and
// LitePalSupport. One SQLite database named in assets/litepal.xml; a table per <mapping> class,
// created when the class is first used, with an auto id and a column per non-static field of a
// plain type (a field named id holds the row id). Values go in as bound arguments.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.annotation.Column;
import org.litepal.annotation.Encrypt;
import org.litepal.util.cipher.CipherUtil;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Store {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "litepal");
        t.setDaemon(true);
        return t;
    });
    private static SQLiteOpenHelper helper;
    private static final Set<String> mapped = new HashSet<>();
    private static final Map<Class<?>, Model> models = new HashMap<>();

    static final class Model {
        String table;
        Field id;
        final List<Field> columns = new ArrayList<>();
    }

    private Store() {
    }

    public static synchronized void init(Context context) {
        if (helper != null) helper.close();
        models.clear();
        mapped.clear();
        String name = "litepal";
        int version = 1;
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                if ("dbname".equals(parser.getName())) name = parser.getAttributeValue(null, "value");
                else if ("version".equals(parser.getName())) version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                else if ("mapping".equals(parser.getName())) mapped.add(parser.getAttributeValue(null, "class"));
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml can not be read", e);
        }
        if (!name.endsWith(".db")) name += ".db";
        helper = new SQLiteOpenHelper(context.getApplicationContext(), name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static void run(Runnable task) {
        worker.execute(task);
    }

    private static boolean isColumnType(Class<?> t) {
        return t.isPrimitive() || t == String.class || t == Date.class || t == byte[].class
                || Number.class.isAssignableFrom(t) || t == Boolean.class || t == Character.class;
    }

    private static String sqlType(Class<?> t) {
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) return "real";
        if (t == String.class || t == char.class || t == Character.class) return "text";
        if (t == byte[].class) return "blob";
        return "integer";
    }

    static synchronized Model model(Class<?> type) {
        Model m = models.get(type);
        if (m != null) return m;
        if (helper == null) throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        if (!mapped.contains(type.getName()))
            throw new IllegalStateException(type.getName() + " is not mapped in assets/litepal.xml");
        m = new Model();
        m.table = type.getSimpleName();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Column col = f.getAnnotation(Column.class);
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || !isColumnType(f.getType())
                        || (col != null && col.ignore())) continue;
                f.setAccessible(true);
                if (f.getName().equalsIgnoreCase("id") && (f.getType() == int.class || f.getType() == long.class
                        || f.getType() == Integer.class || f.getType() == Long.class)) m.id = f;
                else m.columns.add(f);
            }
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        StringBuilder sql = new StringBuilder("create table if not exists \"" + m.table + "\" (id integer primary key autoincrement");
        for (Field f : m.columns) {
            Column col = f.getAnnotation(Column.class);
            sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
            if (col != null && col.unique()) sql.append(" unique");
            if (col != null && !col.nullable()) sql.append(" not null");
            if (col != null && !Column.NO_DEFAULT.equals(col.defaultValue())) sql.append(" default ").append(DatabaseUtils.sqlEscapeString(col.defaultValue()));
        }
        db.execSQL(sql.append(")").toString());
        Set<String> have = new HashSet<>();
        try (Cursor c = db.rawQuery("pragma table_info(\"" + m.table + "\")", null)) {
            while (c.moveToNext()) have.add(c.getString(1).toLowerCase());
        }
        for (Field f : m.columns)
            if (!have.contains(f.getName().toLowerCase()))
                db.execSQL("alter table \"" + m.table + "\" add column \"" + f.getName() + "\" " + sqlType(f.getType()));
        models.put(type, m);
        return m;
    }

    static SQLiteDatabase db() {
        synchronized (Store.class) {
            return helper.getWritableDatabase();
        }
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static boolean encrypted(Field f) {
        Encrypt e = f.getAnnotation(Encrypt.class);
        return e != null && "AES".equalsIgnoreCase(e.algorithm()) && f.getType() == String.class;
    }

    /** The object's column values; all of them, or only those differing from Java's defaults. */
    static ContentValues values(Object obj, Model m, boolean all) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : m.columns) {
                Object v = f.get(obj);
                String name = "\"" + f.getName() + "\"";
                if (v == null) {
                    if (all) cv.putNull(name);
                } else if (!all && (Boolean.FALSE.equals(v) || (v instanceof Number && ((Number) v).doubleValue() == 0)
                        || (v instanceof Character && (Character) v == 0))) {
                    // left as stored
                } else if (v instanceof Boolean) cv.put(name, (Boolean) v ? 1 : 0);
                else if (v instanceof Date) cv.put(name, ((Date) v).getTime());
                else if (v instanceof byte[]) cv.put(name, (byte[]) v);
                else if (v instanceof Float || v instanceof Double) cv.put(name, ((Number) v).doubleValue());
                else if (v instanceof Number) cv.put(name, ((Number) v).longValue());
                else if (encrypted(f)) cv.put(name, CipherUtil.aesEncrypt((String) v));
                else cv.put(name, v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return cv;
    }

    static void putDefaults(ContentValues cv, Model m, Set<String> names) {
        for (Field f : m.columns)
            if (names.contains(f.getName())) {
                if (f.getType().isPrimitive()) cv.put("\"" + f.getName() + "\"", 0);
                else cv.putNull("\"" + f.getName() + "\"");
            }
    }

    static void assignId(Object obj, Model m, long id) {
        if (obj instanceof LitePalSupport) ((LitePalSupport) obj).baseObjId = id;
        if (m.id == null) return;
        try {
            Class<?> t = m.id.getType();
            m.id.set(obj, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object read(Cursor c, int i, Field f) {
        Class<?> t = f.getType();
        if (t == String.class) return encrypted(f) ? CipherUtil.aesDecrypt(c.getString(i)) : c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == char.class || t == Character.class) return c.getString(i).isEmpty() ? (char) 0 : c.getString(i).charAt(0);
        if (t == Date.class) return new Date(c.getLong(i));
        return c.getBlob(i);
    }

    public static <T> List<T> find(Class<T> type, String[] conditions, String order, String limit) {
        Model m = model(type);
        List<T> list = new ArrayList<>();
        try (Cursor c = db().query("\"" + m.table + "\"", null, where(conditions), args(conditions), null, null, order, limit)) {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (c.moveToNext()) {
                T obj = ctor.newInstance();
                for (Field f : m.columns) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0 && !c.isNull(i)) f.set(obj, read(c, i, f));
                }
                assignId(obj, m, c.getLong(c.getColumnIndexOrThrow("id")));
                list.add(obj);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(type.getName() + " needs a no-argument constructor", e);
        }
        return list;
    }

    public static int count(Class<?> type, String[] conditions) {
        return (int) DatabaseUtils.queryNumEntries(db(), "\"" + model(type).table + "\"", where(conditions), args(conditions));
    }

    public static int delete(Class<?> type, String[] conditions) {
        return db().delete("\"" + model(type).table + "\"", where(conditions), args(conditions));
    }

    public static int update(Class<?> type, ContentValues values, String[] conditions) {
        if (values.size() == 0) return 0;
        return db().update("\"" + model(type).table + "\"", values, where(conditions), args(conditions));
    }

    /** Null fields are left out, so the columns' defaults apply. */
    static long insert(Class<?> type, ContentValues values) {
        for (String key : new ArrayList<>(values.keySet())) if (values.get(key) == null) values.remove(key);
        return db().insert("\"" + model(type).table + "\"", "id", values);
    }
}
