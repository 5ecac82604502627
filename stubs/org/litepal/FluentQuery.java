// Stands in for LitePal's org.litepal.FluentQuery: a query built from where (a condition with ?
// placeholders followed by its arguments, which are bound), order, limit and offset.
package org.litepal;

import org.litepal.crud.Store;
import org.litepal.crud.async.FindMultiExecutor;

import java.util.List;

public class FluentQuery {
    String[] conditions;
    String order;
    int limit = -1;
    int offset;

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.order = column;
        return this;
    }

    public FluentQuery limit(int value) {
        this.limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        this.offset = value;
        return this;
    }

    private String limitClause() {
        return limit < 0 && offset == 0 ? null : limit + " offset " + offset;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Store.find(modelClass, conditions, order, limitClause());
    }

    public <T> FindMultiExecutor<T> findAsync(Class<T> modelClass) {
        return new FindMultiExecutor<>(() -> find(modelClass));
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = Store.find(modelClass, conditions, order, "1 offset " + offset);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The last row of the query's result, in its order. */
    public <T> T findLast(Class<T> modelClass) {
        List<T> list = find(modelClass);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public int count(Class<?> modelClass) {
        return Store.count(modelClass, conditions);
    }
}
