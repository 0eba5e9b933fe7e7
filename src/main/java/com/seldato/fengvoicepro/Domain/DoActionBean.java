/*
 * Immutable wrapper that holds one ActionBean and hands back that same reference.
 */
package com.seldato.fengvoicepro.Domain;

import com.seldato.fengvoicepro.Domain.SQL.ActionBean;

// 执行单个动作
public class DoActionBean {
    private final ActionBean actionBean;

    public DoActionBean(ActionBean actionBean) {
        this.actionBean = actionBean;
    }

    public ActionBean getActionBean() {
        return actionBean;
    }
}
