/*
 * Report storage helpers: the report database is deleted through the application context, while
 * the list save, clear and load operations keep nothing.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReportDbUtils
{
    public ReportDbUtils()
    {

    }

    public static void deleteReportDb()
    {
        Context context = AppContextHolder.getContext();

        // Before an application context is available there is nothing to delete, so the call
        // returns quietly.
        if (context == null)
        {
            return;
        }

        context.deleteDatabase("sdk_report.db");
    }

    // No-op.
    public static void saveList(String id, List<Serializable> list)
    {

    }

    // No-op.
    public static void clearList(String id)
    {
    }

    // Always returns a new, empty synchronized list.
    public static List<Serializable> loadList(String id)
    {
        List<Serializable> temp = new ArrayList<>();
        return Collections.synchronizedList(temp);
    }
}
