/*
 * Immutable wrapper around one string value, fixed at construction and never checked.
 */
package com.seldato.fengvoicepro.Domain;

// 语音唤醒 "start" / "stop"
public class EvenWakeUpBean {
    private final String value;

    public EvenWakeUpBean(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
