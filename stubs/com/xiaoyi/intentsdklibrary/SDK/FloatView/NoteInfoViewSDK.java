// Plain stand-in for the outside library's view picker: gives the first view with text in the running accessibility service's window.
package com.xiaoyi.intentsdklibrary.SDK.FloatView;

import android.content.Context;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.xiaoyi.intentsdklibrary.Bean.ViewBean;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsService;

public class NoteInfoViewSDK {
    private static final NoteInfoViewSDK sInstance = new NoteInfoViewSDK();

    public static NoteInfoViewSDK getInstance() {
        return sInstance;
    }

    public void chose(Context context, FindViewType type, OnChoseViewListener listener) {
        AccessibilityNodeInfo root = ActionAsService.mService == null ? null : ActionAsService.mService.getRootInActiveWindow();
        ViewBean bean = root == null ? null : find(root);
        listener.result(bean, bean == null ? "没有找到控件" : "");
    }

    private ViewBean find(AccessibilityNodeInfo node) {
        if (!TextUtils.isEmpty(node.getText())) {
            ViewBean bean = new ViewBean();
            bean.text = node.getText().toString();
            bean.className = String.valueOf(node.getClassName());
            return bean;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            ViewBean bean = child == null ? null : find(child);
            if (bean != null) return bean;
        }
        return null;
    }

    public enum FindViewType {ALL}

    public interface OnChoseViewListener {
        void result(ViewBean viewBean, String msg);
    }
}
