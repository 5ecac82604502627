// Stands in for LitePal's org.litepal.crud.LitePalSupport: the base of the app's table classes
// (listed in assets/litepal.xml), kept in Android's SQLite by org.litepal.crud.Store.
// save() inserts (or, for a row already saved or read, rewrites it); update/updateAll write only
// the fields that differ from Java's defaults (null, 0, false), and those named by setToDefault.
package org.litepal.crud;

import org.litepal.crud.async.SaveExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePalSupport {
    transient long baseObjId;
    private transient final Set<String> toDefault = new HashSet<>();

    public boolean save() {
        Store.Model m = Store.model(getClass());
        if (baseObjId > 0) return Store.update(getClass(), Store.values(this, m, true), new String[]{"id=?", String.valueOf(baseObjId)}) > 0;
        long id = Store.insert(getClass(), Store.values(this, m, true));
        if (id == -1) return false;
        Store.assignId(this, m, id);
        return true;
    }

    public SaveExecutor saveAsync() {
        return new SaveExecutor(this::save);
    }

    /** Rewrites the rows the conditions match, or saves this one as a new row when none does. */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) return save();
        Store.Model m = Store.model(getClass());
        List<? extends LitePalSupport> found = Store.find(getClass(), conditions, null, null);
        if (found.isEmpty()) {
            baseObjId = 0;
            return save();
        }
        for (LitePalSupport row : found)
            Store.update(getClass(), Store.values(this, m, true), new String[]{"id=?", String.valueOf(row.baseObjId)});
        Store.assignId(this, m, found.get(0).baseObjId);
        return true;
    }

    public SaveExecutor saveOrUpdateAsync(String... conditions) {
        return new SaveExecutor(() -> saveOrUpdate(conditions));
    }

    public int update(long id) {
        return updateAll("id=?", String.valueOf(id));
    }

    /** Has update and updateAll write this field's default (0, false or null) as well. */
    public void setToDefault(String fieldName) {
        toDefault.add(fieldName);
    }

    public int updateAll(String... conditions) {
        Store.Model m = Store.model(getClass());
        android.content.ContentValues values = Store.values(this, m, false);
        Store.putDefaults(values, m, toDefault);
        return Store.update(getClass(), values, conditions);
    }

    public UpdateOrDeleteExecutor updateAllAsync(String... conditions) {
        return new UpdateOrDeleteExecutor(() -> updateAll(conditions));
    }
}
