/*
 * Singleton store with no queries of its own, only BaseSqlUtil's helper.
 */
package com.seldato.fengvoicepro.Domain.SQL;

public class GroupBeanSqlUtil extends BaseSqlUtil {
    private static final GroupBeanSqlUtil INSTANCE = new GroupBeanSqlUtil();

    public static GroupBeanSqlUtil getInstance() {
        return INSTANCE;
    }
}
