/*
 * Wraps a single string that is set once in the constructor.
 */
package com.seldato.fengvoicepro.Domain;

// 改变悬浮点大小
public class ChangViewBean {
    private final String view;

    public ChangViewBean(String view) {
        this.view = view;
    }
}
