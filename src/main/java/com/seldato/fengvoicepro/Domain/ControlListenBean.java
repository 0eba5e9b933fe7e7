/*
 * Carries one boolean flag, fixed when the object is built.
 */
package com.seldato.fengvoicepro.Domain;

// 开始语音识别
public class ControlListenBean {
    private final boolean listen;

    public ControlListenBean(boolean listen) {
        this.listen = listen;
    }
}
