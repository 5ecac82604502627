// Stands in for LitePal's org.litepal.LitePal (not served by any registry): the entry points the app
// calls, over Android's SQLite (org.litepal.crud.Store). initialize reads assets/litepal.xml.
// Async forms run on a background thread and answer their listener on the main thread.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;

import org.litepal.crud.Store;
import org.litepal.crud.async.FindMultiExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;
import org.litepal.util.cipher.CipherUtil;

import java.util.List;

public class LitePal {
    public static void initialize(Context context) {
        Store.init(context);
    }

    public static void aesKey(String key) {
        CipherUtil.aesKey = key;
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery().limit(value);
    }

    public static int count(Class<?> modelClass) {
        return Store.count(modelClass, null);
    }

    /** Every row (ids empty) or the rows with the given ids, by id. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids.length == 0) return Store.find(modelClass, null, "id", null);
        StringBuilder where = new StringBuilder("id in (");
        String[] conditions = new String[ids.length + 1];
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "?" : ",?");
            conditions[i + 1] = String.valueOf(ids[i]);
        }
        conditions[0] = where.append(")").toString();
        return Store.find(modelClass, conditions, "id", null);
    }

    public static <T> FindMultiExecutor<T> findAllAsync(Class<T> modelClass, long... ids) {
        return new FindMultiExecutor<>(() -> findAll(modelClass, ids));
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Store.delete(modelClass, conditions);
    }

    public static UpdateOrDeleteExecutor deleteAllAsync(Class<?> modelClass, String... conditions) {
        return new UpdateOrDeleteExecutor(() -> deleteAll(modelClass, conditions));
    }

    public static UpdateOrDeleteExecutor updateAllAsync(Class<?> modelClass, ContentValues values, String... conditions) {
        return new UpdateOrDeleteExecutor(() -> Store.update(modelClass, values, conditions));
    }
}
