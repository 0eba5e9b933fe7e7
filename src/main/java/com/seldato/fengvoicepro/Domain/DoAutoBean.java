/*
 * Immutable event that pairs a type code with an AutoBean; AutoAdapter and ExecuteSDK both post it
 * with code 101.
 */
package com.seldato.fengvoicepro.Domain;

import com.seldato.fengvoicepro.Domain.SQL.AutoBean;

// 101 执行自动化，104 停止
public class DoAutoBean {
    private final int type;
    private final AutoBean autoBean;

    public DoAutoBean(int type, AutoBean autoBean) {
        this.type = type;
        this.autoBean = autoBean;
    }

    public int getType() {
        return type;
    }

    public AutoBean getAutoBean() {
        return autoBean;
    }
}
