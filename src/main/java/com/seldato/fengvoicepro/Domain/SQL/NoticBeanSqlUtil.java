/*
 * Singleton store with nothing beyond the helper inherited from BaseSqlUtil.
 */
package com.seldato.fengvoicepro.Domain.SQL;

public class NoticBeanSqlUtil extends BaseSqlUtil {
    private static final NoticBeanSqlUtil INSTANCE = new NoticBeanSqlUtil();

    public static NoticBeanSqlUtil getInstance() {
        return INSTANCE;
    }
}
