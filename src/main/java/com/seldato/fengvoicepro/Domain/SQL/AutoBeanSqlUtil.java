/*
 * Singleton store for automations in the auto table of the shared database. Each automation is one
 * row: its action list is held as a single Gson JSON string and quicker as 0 or 1. Every read
 * rebuilds AutoBean objects through the private find method, ordered by id. initDbHelp must run
 * before any call, because db() uses the helper it sets.
 */
package com.seldato.fengvoicepro.Domain.SQL;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AutoBeanSqlUtil extends BaseSqlUtil {
    private static final AutoBeanSqlUtil INSTANCE = new AutoBeanSqlUtil();
    /**
     * The TypeToken keeps the List<ActionBean> element type, so Gson builds ActionBean objects
     * instead of generic maps.
     */
    private static final Type ACTIONS = new TypeToken<List<ActionBean>>() {
    }.getType();

    public static AutoBeanSqlUtil getInstance() {
        return INSTANCE;
    }

    // 按 autoID 更新，没有则插入（也用于修改）
    public void add(AutoBean b) {
        ContentValues v = new ContentValues();
        v.put("autoID", b.getAutoID());
        v.put("autoName", b.getAutoName());
        v.put("actionList", new Gson().toJson(b.getActionList()));
        v.put("quicker", b.isQuicker());
        // update returns the number of rows it changed, and 0 means no row has this autoID, so a
        // new row is inserted; if several rows shared one autoID, all of them would be
        // overwritten.
        if (db().update("auto", v, "autoID = ?", new String[]{b.getAutoID()}) == 0) {
            db().insert("auto", null, v);
        }
    }

    public void addList(List<AutoBean> list) {
        for (AutoBean b : list) {
            add(b);
        }
    }

    public List<AutoBean> searchAll() {
        return find(null, null);
    }

    public AutoBean searchByID(String autoID) {
        List<AutoBean> list = find("autoID = ?", autoID);
        // When several rows match, only the one with the lowest id is returned.
        return list.isEmpty() ? null : list.get(0);
    }

    public AutoBean searchByNameEqual(String name) {
        List<AutoBean> list = find("autoName = ?", name);
        return list.isEmpty() ? null : list.get(0);
    }

    // 名字包含 text 的
    public List<AutoBean> searchByName(String text) {
        // instr returns the 1-based position of the text inside autoName, or 0 when it is absent;
        // for example, "Morning run" with "run" gives 9, so that row matches.
        return find("instr(autoName, ?) > 0", text);
    }

    public List<AutoBean> searchAllQuicker() {
        return find("quicker = 1", null);
    }

    public void delByID(String autoID) {
        db().delete("auto", "autoID = ?", new String[]{autoID});
    }

    private List<AutoBean> find(String where, String arg) {
        List<AutoBean> list = new ArrayList<>();
        // Columns are read by position, following DbHelper's CREATE TABLE order: id, autoID,
        // autoName, actionList, quicker.
        Cursor c = db().query("auto", null, where, arg == null ? null : new String[]{arg}, null, null, "id");
        while (c.moveToNext()) {
            List<ActionBean> actions = new Gson().fromJson(c.getString(3), ACTIONS);
            list.add(new AutoBean(c.getLong(0), c.getString(1), c.getString(2), actions, c.getInt(4) == 1));
        }
        c.close();
        return list;
    }
}
