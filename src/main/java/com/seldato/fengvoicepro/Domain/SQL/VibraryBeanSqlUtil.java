/*
 * Inserts VibraryBean rows into the vibrary table through one shared instance. Each call copies
 * every field except id into a ContentValues map and passes it to the db() handle from
 * BaseSqlUtil.
 */
package com.seldato.fengvoicepro.Domain.SQL;

import android.content.ContentValues;

public class VibraryBeanSqlUtil extends BaseSqlUtil {
    /**
     * Created eagerly when the class loads, so every caller of getInstance gets this same object.
     */
    private static final VibraryBeanSqlUtil INSTANCE = new VibraryBeanSqlUtil();

    public static VibraryBeanSqlUtil getInstance() {
        return INSTANCE;
    }

    public void add(VibraryBean b) {
        ContentValues v = new ContentValues();
        v.put("vibraryID", b.vibraryID);
        v.put("name", b.name);
        v.put("type", b.type);
        v.put("value", b.value);
        v.put("time", b.time);
        v.put("remark", b.remark);
        db().insert("vibrary", null, v);
    }
}
