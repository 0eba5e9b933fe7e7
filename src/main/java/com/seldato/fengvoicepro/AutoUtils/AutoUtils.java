package com.seldato.fengvoicepro.AutoUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.seldato.fengvoicepro.MyUI.Activity.AddAutoActivity;

public class AutoUtils {

    /**
     * Opens the automation editor: the stored automation autoID, or a new one named name.
     */
    public static void gotAddActionActivity(Context context, String autoID, String name, String unused) {
        Intent intent = new Intent(context, AddAutoActivity.class);
        intent.putExtra("autoID", autoID);
        intent.putExtra("name", name);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
