/*
 * SQLiteOpenHelper for the single voice.db file at schema version 1, handed out as one shared
 * instance per application context. The TABLES array drives both creating and dropping tables.
 * onCreate runs CREATE TABLE for each entry, and onUpgrade drops each table by name and recreates
 * them all, so any version bump erases every stored row.
 */
package com.seldato.fengvoicepro.Domain.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// 所有 SqlUtil 共用的数据库 voice.db；只有带查询的 Bean 有表
public class DbHelper extends SQLiteOpenHelper {
    /**
     * Each entry must begin with the table name followed by a space, because onUpgrade cuts the
     * name at the first space; for example, "auto (id ..." gives "auto".
     */
    private static final String[] TABLES = {
            "save_voice (id INTEGER PRIMARY KEY, voice_id TEXT, voice_type TEXT, voice_detail TEXT, voice_time TEXT, json TEXT)",
            "auto (id INTEGER PRIMARY KEY, autoID TEXT, autoName TEXT, actionList TEXT, quicker INTEGER)",
            "log (id INTEGER PRIMARY KEY, logID TEXT, logName TEXT, logTime TEXT, logLevel INTEGER)",
            "remind (id INTEGER PRIMARY KEY, remindID TEXT, type TEXT, time TEXT, content TEXT, remind INTEGER)",
            "song (id INTEGER PRIMARY KEY, songID TEXT, songName TEXT, singer TEXT, songPath TEXT, isLove INTEGER)",
            "vibrary (id INTEGER PRIMARY KEY, vibraryID TEXT, name TEXT, type TEXT, value TEXT, time TEXT, remark TEXT)"};
    private static DbHelper sHelper;
    private final Context mContext;

    private DbHelper(Context context) {
        super(context, "voice.db", null, 1);
        mContext = context;
    }

    // 同一个 Application 共用一个 helper
    static synchronized DbHelper get(Context context) {
        Context app = context.getApplicationContext();
        // A different application context replaces the shared helper with a new one; the same
        // context reuses it.
        if (sHelper == null || sHelper.mContext != app) {
            sHelper = new DbHelper(app);
        }
        return sHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String t : TABLES) {
            db.execSQL("CREATE TABLE " + t);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String t : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + t.substring(0, t.indexOf(' ')));
        }
        onCreate(db);
    }
}
