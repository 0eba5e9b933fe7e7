/*
 * Posts and removes notifications by the fixed ids in NoticEnum, through one shared instance. show
 * chooses a layout and text for each kind: the wake and reminder notices use the plain layout with
 * their text set on it, and the music notice is posted only when it is not already showing. hide
 * and getNoticValue act by id alone.
 */
package com.seldato.fengvoicepro.Notic;

import android.content.Context;

import com.seldato.fengvoicepro.Domain.SQL.RemindBeanSqlUtil;
import com.seldato.fengvoicepro.R;
import com.seldato.fengvoicepro.SDK.Remind.RemindUtil;
import com.youyi.yynoticlibrary.YYNoticSDK;

// the app's notifications, posted through YYNoticSDK
public class NoticManager {
    private static final NoticManager INSTANCE = new NoticManager();

    public static NoticManager getInstance() {
        return INSTANCE;
    }

    public void show(NoticEnum noticEnum) {
        YYNoticSDK sdk = YYNoticSDK.getInstance();
        int id = noticEnum.getNoticID();
        switch (noticEnum) {
            case WakeNotic:
                // its own switch in the settings, shown whether wake-up is on or off
                sdk.show(id, R.layout.notic_plain, R.drawable.icon, "自定义语音助手 · 语音唤醒");
                // The text is set on the layout's text view as well as passed to show.
                sdk.setTextViewText(id, R.id.id_notic_text, "自定义语音助手 · 语音唤醒");
                break;
            case RemindNotic:
                // Counts the reminders from searchAllRemindFalse that remain after RemindUtil's
                // filter. For example, 3 reminders give 您有3条待提醒事项. The count is read only at call
                // time, so show must be called again to refresh it.
                int num = RemindUtil.filterAndSortList(RemindBeanSqlUtil.getInstance().searchAllRemindFalse()).size();
                String text = "您有" + num + "条待提醒事项";
                sdk.show(id, R.layout.notic_plain, R.drawable.icon, text);
                sdk.setTextViewText(id, R.id.id_notic_text, text);
                break;
            case MusicNotic:
                // posted once; MyApp then updates its views
                if (!sdk.isShow(id)) sdk.show(id, R.layout.notic_music, R.drawable.icon, "音乐播放");
                break;
        }
    }

    public void hide(NoticEnum noticEnum) {
        YYNoticSDK.getInstance().hide(noticEnum.getNoticID());
    }

    // shown now
    public static boolean getNoticValue(Context context, NoticEnum noticEnum) {
        // Answers from YYNoticSDK's current state, not from any stored setting.
        return YYNoticSDK.getInstance().isShow(noticEnum.getNoticID());
    }
}
