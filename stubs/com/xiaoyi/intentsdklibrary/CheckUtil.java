// Replaces the outside library's permission checks (overlay and the Xiaomi pop-up op) with framework calls.
package com.xiaoyi.intentsdklibrary;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;

public class CheckUtil {

    public static boolean checkOp(Context context) {
        return Settings.canDrawOverlays(context);
    }

    // Xiaomi keeps "show pop-ups from the background" as app op 10021 (hidden API); true when it cannot be read.
    public static boolean checkXiaoMiOP(Context context) {
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Object mode = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                    .invoke(ops, 10021, Process.myUid(), context.getPackageName());
            return (Integer) mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return true;
        }
    }
}
