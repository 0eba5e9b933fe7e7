/*
 * Singleton store that adds no methods of its own to BaseSqlUtil.
 */
package com.seldato.fengvoicepro.Domain.SQL;

public class RemoteGroupBeanSqlUtil extends BaseSqlUtil {
    private static final RemoteGroupBeanSqlUtil INSTANCE = new RemoteGroupBeanSqlUtil();

    public static RemoteGroupBeanSqlUtil getInstance() {
        return INSTANCE;
    }
}
