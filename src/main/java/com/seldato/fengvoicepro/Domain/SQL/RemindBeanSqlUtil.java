/*
 * Singleton store for the remind table. add always inserts, so a repeated remindID becomes a
 * second row, and delByID removes every row with that ID. Reads go through one find method that
 * takes the where clause, its arguments and the sort order. searchAllRemindFalse lists rows whose
 * flag is 0, oldest id first.
 */
package com.seldato.fengvoicepro.Domain.SQL;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class RemindBeanSqlUtil extends BaseSqlUtil {
    private static final RemindBeanSqlUtil INSTANCE = new RemindBeanSqlUtil();

    public static RemindBeanSqlUtil getInstance() {
        return INSTANCE;
    }

    public void add(RemindBean b) {
        ContentValues v = new ContentValues();
        v.put("remindID", b.remindID);
        v.put("type", b.type);
        v.put("time", b.time);
        v.put("content", b.content);
        v.put("remind", b.remind);
        db().insert("remind", null, v);
    }

    public List<RemindBean> searchAllRemindFalse() {
        return find("remind = 0", null, "id");
    }

    // 新的在前
    public List<RemindBean> searchByType(String type) {
        return find("type = ?", new String[]{type}, "id DESC");
    }

    public void delByID(String remindID) {
        db().delete("remind", "remindID = ?", new String[]{remindID});
    }

    private List<RemindBean> find(String where, String[] args, String order) {
        List<RemindBean> list = new ArrayList<>();
        Cursor c = db().query("remind", null, where, args, null, null, order);
        while (c.moveToNext()) {
            // c.getInt(5) == 1 turns the stored 0 or 1 back into a boolean; any other value reads
            // as false.
            list.add(new RemindBean(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getInt(5) == 1));
        }
        c.close();
        return list;
    }
}
