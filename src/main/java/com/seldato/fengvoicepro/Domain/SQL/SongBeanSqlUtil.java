/*
 * Singleton store for the song table, keyed by songID. add updates the matching row, or inserts
 * one when none matches. Every read goes through one find method ordered by id, which turns the
 * stored isLove value of 0 or 1 back into a boolean.
 */
package com.seldato.fengvoicepro.Domain.SQL;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class SongBeanSqlUtil extends BaseSqlUtil {
    private static final SongBeanSqlUtil INSTANCE = new SongBeanSqlUtil();

    public static SongBeanSqlUtil getInstance() {
        return INSTANCE;
    }

    // 按 songID 更新，没有则插入
    public void add(SongBean b) {
        ContentValues v = new ContentValues();
        v.put("songID", b.songID);
        v.put("songName", b.songName);
        v.put("singer", b.singer);
        v.put("songPath", b.songPath);
        v.put("isLove", b.isLove);
        // For example, saving a song whose songID is already stored overwrites that row's fields
        // and adds no row, so the table's row count stays the same.
        if (db().update("song", v, "songID = ?", new String[]{b.songID}) == 0) {
            db().insert("song", null, v);
        }
    }

    public SongBean searchBySondID(String songID) {
        List<SongBean> list = find("songID = ?", new String[]{songID});
        // Returns null when no row has this songID; otherwise it returns the row with the lowest
        // id.
        return list.isEmpty() ? null : list.get(0);
    }

    public List<SongBean> searchAll() {
        return find(null, null);
    }

    private List<SongBean> find(String where, String[] args) {
        List<SongBean> list = new ArrayList<>();
        Cursor c = db().query("song", null, where, args, null, null, "id");
        while (c.moveToNext()) {
            list.add(new SongBean(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getInt(5) == 1));
        }
        c.close();
        return list;
    }
}
