/*
 * Singleton store that only inherits BaseSqlUtil's helper and db() access.
 */
package com.seldato.fengvoicepro.Domain.SQL;

public class ShareBeanSqlUtil extends BaseSqlUtil {
    private static final ShareBeanSqlUtil INSTANCE = new ShareBeanSqlUtil();

    public static ShareBeanSqlUtil getInstance() {
        return INSTANCE;
    }
}
