// Stand-in for the outside permission library: reports the current grant state at once and, when missing, asks the system through the Activity at hand.
package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

public class YYPerUtils {

    private static Context sContext;
    // the resumed Activity, used when the caller gives no Activity
    private static Activity sActivity;

    public static void initContext(Context context) {
        sContext = context.getApplicationContext();
        ((Application) sContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (sActivity == activity) {
                    sActivity = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void location(OnPerListener listener) {
        check(null, listener, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static void audioThree(Context context, String msg, OnPerListener listener) {
        check(context, listener, Manifest.permission.RECORD_AUDIO);
    }

    public static void callThree(Context context, String msg, OnPerListener listener) {
        check(context, listener, Manifest.permission.CALL_PHONE);
    }

    public static void sms(OnPerListener listener) {
        check(null, listener, Manifest.permission.SEND_SMS);
    }

    public static void sdMIThree(Context context, String msg, OnPerListener listener) {
        check(context, listener, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    // granted when any of the permissions is granted
    private static void check(Context context, OnPerListener listener, String... permissions) {
        boolean granted = false;
        for (String permission : permissions) {
            if (sContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            }
        }
        Activity activity = context instanceof Activity ? (Activity) context : sActivity;
        if (!granted && activity != null) {
            activity.requestPermissions(permissions, 1);
        }
        listener.result(granted, granted ? "已授权" : "没有授权");
    }

    public static boolean hasOp() {
        return Settings.canDrawOverlays(sContext);
    }

    public static void openOp() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + sContext.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sContext.startActivity(intent);
    }
}
