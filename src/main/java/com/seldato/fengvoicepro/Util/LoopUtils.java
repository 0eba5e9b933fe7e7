package com.seldato.fengvoicepro.Util;

// Plain stand-in for the cloud OCR call: BaiDuOCR finds no text.

import com.seldato.fengvoicepro.Domain.AppBean;

import java.util.List;

public class LoopUtils {
    public static OnAppListListener mOnAppListListener;

    public static String BaiDuOCR(String path) {
        return "";
    }

    public interface OnAppListListener {
        void result(List<AppBean> list);
    }
}
