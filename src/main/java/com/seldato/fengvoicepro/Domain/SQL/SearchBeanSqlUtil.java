/*
 * Singleton store holding only the helper inherited from BaseSqlUtil.
 */
package com.seldato.fengvoicepro.Domain.SQL;

public class SearchBeanSqlUtil extends BaseSqlUtil {
    private static final SearchBeanSqlUtil INSTANCE = new SearchBeanSqlUtil();

    public static SearchBeanSqlUtil getInstance() {
        return INSTANCE;
    }
}
