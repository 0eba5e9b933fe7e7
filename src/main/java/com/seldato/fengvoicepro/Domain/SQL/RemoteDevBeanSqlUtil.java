/*
 * Singleton store that inherits only BaseSqlUtil's helper and adds nothing.
 */
package com.seldato.fengvoicepro.Domain.SQL;

public class RemoteDevBeanSqlUtil extends BaseSqlUtil {
    private static final RemoteDevBeanSqlUtil INSTANCE = new RemoteDevBeanSqlUtil();

    public static RemoteDevBeanSqlUtil getInstance() {
        return INSTANCE;
    }
}
