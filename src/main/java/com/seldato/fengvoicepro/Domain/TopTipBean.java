/*
 * Immutable holder of a single tip string, fixed at construction.
 */
package com.seldato.fengvoicepro.Domain;

// 暂停悬浮窗上的提示
public class TopTipBean {
    private final String tip;

    public TopTipBean(String tip) {
        this.tip = tip;
    }

    public String getTip() {
        return tip;
    }
}
