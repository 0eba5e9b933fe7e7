// Stand-in for the outside view library's entry: keeps the Application for toasts; the maker's promotion pages (jumpShareList/jumpShareSDK) are not available and only say so.
package com.youyi.yyviewsdklibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class YYSDK {

    private static final YYSDK sInstance = new YYSDK();
    private Context mContext;

    public static YYSDK getInstance() {
        return sInstance;
    }

    public void init(Application application) {
        mContext = application;
    }

    public Context getContext() {
        return mContext;
    }

    public void jumpShareList(Activity activity) {
        ToastUtil.info("该功能暂不可用");
    }

    public void jumpShareSDK(Activity activity) {
        ToastUtil.info("该功能暂不可用");
    }

    public static void toast(YToastEnum type, String msg) {
        ToastUtil.info(msg);
    }

    public enum YToastEnum {
        success, err
    }
}
