/*
 * Singleton store that only inherits BaseSqlUtil's helper and db() access.
 */
package com.seldato.fengvoicepro.Domain.SQL;

public class FriendBeanSqlUtil extends BaseSqlUtil {
    private static final FriendBeanSqlUtil INSTANCE = new FriendBeanSqlUtil();

    public static FriendBeanSqlUtil getInstance() {
        return INSTANCE;
    }
}
