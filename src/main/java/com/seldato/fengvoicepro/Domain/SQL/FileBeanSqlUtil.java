/*
 * Singleton store that adds nothing to BaseSqlUtil beyond its inherited helper.
 */
package com.seldato.fengvoicepro.Domain.SQL;

public class FileBeanSqlUtil extends BaseSqlUtil {
    private static final FileBeanSqlUtil INSTANCE = new FileBeanSqlUtil();

    public static FileBeanSqlUtil getInstance() {
        return INSTANCE;
    }
}
