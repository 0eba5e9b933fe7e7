package com.seldato.fengvoicepro.Util;

import android.app.Activity;
import android.content.Intent;

public class JumpActivityUtils {
    // finish: close the calling screen after the jump; anim is not used
    public static void JumpToActivity(Activity activity, Class<?> cls, boolean finish, boolean anim) {
        activity.startActivity(new Intent(activity, cls));
        if (finish) activity.finish();
    }
}
