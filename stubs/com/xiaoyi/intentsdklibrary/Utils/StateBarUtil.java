// Replaces the outside library's status bar helper.
package com.xiaoyi.intentsdklibrary.Utils;

import android.content.Context;

public class StateBarUtil {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
