/*
 * Each subclass instance keeps its own helper reference, so initDbHelp must be called on every
 * store; calling db() before that throws NullPointerException.
 */
package com.seldato.fengvoicepro.Domain.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

// 各 XxxBeanSqlUtil 的共同部分：保存共用的 DbHelper
public class BaseSqlUtil {
    private DbHelper mHelper;

    public void initDbHelp(Context context) {
        mHelper = DbHelper.get(context);
    }

    SQLiteDatabase db() {
        return mHelper.getWritableDatabase();
    }
}
