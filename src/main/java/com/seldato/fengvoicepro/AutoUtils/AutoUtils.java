package com.seldato.fengvoicepro.AutoUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.seldato.fengvoicepro.AutoUtils.Enum.ActionEnum;
import com.seldato.fengvoicepro.MyUI.Activity.AddAutoActivity;

import java.util.EnumSet;

import static com.seldato.fengvoicepro.AutoUtils.Enum.ActionEnum.*;

public class AutoUtils {

    /**
     * The action types that MyApp's UpdateUiBean handler runs: the only ones the editor and the favourites offer.
     */
    public static final EnumSet<ActionEnum> RUN_ACTIONS = EnumSet.of(TOOL_CALL, TOOL_MSG, TALK_NORMAL, TALK_AI,
            TOOL_NOTE, TOOL_REMIND, MUSIC_XX, MUSIC_PLAY, MUSIC_PAUSE, MUSIC_EXIT, MUSIC_PRE, MUSIC_NEXT,
            TOOL_COPY_RECT_RAMDON, TOOL_OCR, TOOL_AUTOLIST, TOOL_AUTO_USER, TOOL_ZXING_RESLOVE, TIP_MUSIC,
            TIP_DIALOG_IMG_NEW, TIP_DIALOG_IMG_ONE, TOOL_SHORTCUT_APP, TOOL_SHORTCUT_APP_SHARE, TOOL_SHORTCUT_RECT_SHARE);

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
