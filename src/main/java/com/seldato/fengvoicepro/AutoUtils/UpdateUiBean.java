/*
 * Immutable pairing of an action type with its DetailBean settings. Both values are fixed in the
 * constructor, and neither is checked for null.
 */
package com.seldato.fengvoicepro.AutoUtils;

import com.seldato.fengvoicepro.AutoUtils.Bean.DetailBean;
import com.seldato.fengvoicepro.AutoUtils.Enum.ActionEnum;

// 交给 MyApp 在主线程执行的动作
public class UpdateUiBean {
    private final ActionEnum actionEnum;
    private final DetailBean detailBean;

    public UpdateUiBean(ActionEnum actionEnum, DetailBean detailBean) {
        this.actionEnum = actionEnum;
        this.detailBean = detailBean;
    }

    public ActionEnum getActionEnum() {
        return actionEnum;
    }

    public DetailBean getDetailBean() {
        return detailBean;
    }
}
