/*
 * Callback for an intent's outcome, giving a success flag, message type, detail text and result
 * bean.
 */
package com.seldato.fengvoicepro.inteface;

import com.seldato.fengvoicepro.Domain.MsgResultBean;

public interface OnIntentResult {
    void result(boolean sucess, String msgType, String detail, MsgResultBean bean);
}
