/*
 * Callback that reports a success flag and a message text.
 */
package com.seldato.fengvoicepro.AD;

public interface OnBasicListener {
    void result(boolean sucess, String msg);
}
