/*
 * Singleton store for the log table. add always inserts a new row, so a repeated logID produces
 * duplicate rows, and delByID removes all of them at once. searchAll returns every row, and delAll
 * empties the table.
 */
package com.seldato.fengvoicepro.Domain.SQL;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class LogBeanSqlUtil extends BaseSqlUtil {
    private static final LogBeanSqlUtil INSTANCE = new LogBeanSqlUtil();

    public static LogBeanSqlUtil getInstance() {
        return INSTANCE;
    }

    public void add(LogBean b) {
        ContentValues v = new ContentValues();
        v.put("logID", b.logID);
        v.put("logName", b.logName);
        v.put("logTime", b.logTime);
        v.put("logLevel", b.logLevel);
        db().insert("log", null, v);
    }

    // 新的在前
    public List<LogBean> searchAll() {
        List<LogBean> list = new ArrayList<>();
        // Columns are read by position in DbHelper's order: id, logID, logName, logTime, logLevel.
        Cursor c = db().query("log", null, null, null, null, null, "id DESC");
        while (c.moveToNext()) {
            list.add(new LogBean(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4)));
        }
        c.close();
        return list;
    }

    public void delByID(String logID) {
        db().delete("log", "logID = ?", new String[]{logID});
    }

    public void delAll() {
        db().delete("log", null, null);
    }
}
