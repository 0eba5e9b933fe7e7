/*
 * Robolectric tests for the settings screen and the screens it opens. Each test clicks rows and
 * switches, then checks stored settings, posted notifications, toasts and the intents started. The
 * helpers feed these steps: sw flips a row's switch, click returns the intent a click started,
 * hear delivers a speech result, and pick chooses a file in a list dialog and waits for its toast.
 * Steps inside a test build on the state left by the steps before them; for example, the wake
 * switch is clicked twice so that it ends off again.
 */
package com.seldato.fengvoicepro.MainActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;

import com.seldato.fengvoicepro.AppTest;
import com.seldato.fengvoicepro.AutoUtils.YYVoiceUtils;
import com.seldato.fengvoicepro.Domain.SQL.ActionBean;
import com.seldato.fengvoicepro.Domain.SQL.AutoBean;
import com.seldato.fengvoicepro.Domain.SQL.AutoBeanSqlUtil;
import com.seldato.fengvoicepro.MyUI.Activity.*;
import com.seldato.fengvoicepro.MyUI.VoiceMainActivity;
import com.seldato.fengvoicepro.Notic.NoticEnum;
import com.seldato.fengvoicepro.Notic.NoticManager;
import com.seldato.fengvoicepro.R;
import com.seldato.fengvoicepro.SDK.Music.MusicListActivity;
import com.seldato.fengvoicepro.SDK.Music.MusicSDK;
import com.seldato.fengvoicepro.SDK.Remind.NoteListActivity;
import com.seldato.fengvoicepro.SDK.Remind.RemindListActivity;
import com.seldato.fengvoicepro.Util.DataUtil;
import com.yideng168.voicelibrary.VoiceData;

import java.io.File;
import java.io.FileWriter;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

public class MySettingActivityTest extends AppTest {

    /**
     * The Switch must stay the third child (index 2) of the row's ViewGroup, or the cast fails.
     * The idle call after the click gives the switch's listener time to store the value before a
     * test reads it.
     */
    private void sw(MySettingActivity a, int id) {
        ((Switch) ((ViewGroup) a.findViewById(id)).getChildAt(2)).performClick();
        idle(100);
    }

    /**
     * Wraps the text as a one-item list under RESULTS_RECOGNITION, the bundle key that recognition
     * results use. It then delivers that bundle to the recognizer created most recently, so it
     * only reaches a recognizer that the app has already made.
     */
    private void hear(String text) {
        Bundle b = new Bundle();
        b.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(text)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(b);
        idle(100);
    }

    /** Job 11: the wake switch with record permission listens; a wake word starts recognition; off stops it. */
    @Test
    public void wakeUpSwitch() {
        // Registers a stand-alone recognition service that answers the RecognitionService intent,
        // so the app finds a speech engine. In startUpWakeCheck this step is left out, and the
        // wake start fails.
        ComponentName rs = new ComponentName("x.rec", "x.rec.S");
        shadowOf(app().getPackageManager()).addServiceIfNotPresent(rs);
        shadowOf(app().getPackageManager()).addIntentFilterForService(rs, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        // Recording permission is granted before the switch is turned on, so turning on wake-up is
        // accepted.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MySettingActivity a = start(MySettingActivity.class);
        sw(a, R.id.id_wake_up_layout);
        assertTrue(VoiceData.getAutoWakeUp(app()));
        // Turning wake-up on posts exactly one notification.
        assertEquals(1, notics());
        SpeechRecognizer wake = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        assertNotNull(wake);
        // The first wake phrase arrives while overlay drawing is not allowed, so the app answers
        // with a permission toast instead of starting recognition.
        hear("小奕小奕");
        assertEquals("请先开启权限！", ShadowToast.getTextOfLatestToast());
        ShadowSettings.setCanDrawOverlays(true);
        // With overlays allowed, the second phrase makes the app create a new recognizer, which
        // assertNotSame checks, and set the static voice listener.
        hear("小奕同学");
        assertNotSame(wake, ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertNotNull(YYVoiceUtils.mOnVoiceListener);
        sw(a, R.id.id_wake_up_layout);
        assertFalse(VoiceData.getAutoWakeUp(app()));
    }

    /**
     * Looks first in the activity's queue of started intents, then in the application's, because
     * some rows start screens from the activity and others from the app context. Each
     * getNextStartedActivity removes the intent it returns, so every click's intent must be read
     * in order, or a later call returns a leftover. The result is null when nothing was started.
     */
    private Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(100);
        Intent i = shadowOf(a).getNextStartedActivity();
        return i != null ? i : shadowOf(app()).getNextStartedActivity();
    }

    private int notics() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).size();
    }

    /**
     * Only works on explicit intents; an intent with no component throws here.
     */
    private String cls(Intent i) {
        return i.getComponent().getClassName();
    }

    /** Job 11: VoiceMainActivity's start-up check follows the flag; no record permission or no engine turns it off. */
    @Test
    public void startUpWakeCheck() {
        // The flag is on but recording permission is missing, so starting the main screen switches
        // the flag off and shows a toast.
        VoiceData.setAutoWakeUp(app(), true);
        start(VoiceMainActivity.class);
        assertFalse(VoiceData.getAutoWakeUp(app()));
        assertEquals("语音唤醒需要录音授权哦！", ShadowToast.getTextOfLatestToast());
        VoiceData.setAutoWakeUp(app(), true);
        // Recording permission is now granted, but no recognition service is registered. A
        // notification is still posted, yet the start-up reports failure in a toast.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        start(VoiceMainActivity.class);
        assertEquals(1, notics());
        assertEquals("语音唤醒开启失败！", ShadowToast.getTextOfLatestToast());
    }

    /** Job 12: each settings row opens its screen or intent and stores its switch. */
    @Test
    public void settingsRows() {
        MySettingActivity a = start(MySettingActivity.class);
        sw(a, R.id.id_notic_layout);
        // The notification setting is read after the first toggle, whatever its default was. So
        // the expected count is 1 if it is now on and 0 if off, and the second toggle must invert
        // that.
        boolean on = NoticManager.getNoticValue(app(), NoticEnum.WakeNotic);
        assertEquals(on ? 1 : 0, notics());
        sw(a, R.id.id_notic_layout);
        assertEquals(on ? 0 : 1, notics());
        sw(a, R.id.id_batter_layout);
        assertTrue(DataUtil.getPowerSet(app()));
        // Read from the activity's queue directly, because the battery switch starts its intent
        // from the activity.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(a).getNextStartedActivity().getAction());
        assertEquals("com.android.settings.TTS_SETTINGS", click(a, R.id.id_bt_voice).getAction());
        assertEquals(NoteListActivity.class.getName(), cls(click(a, R.id.id_remind_list)));
        assertEquals(RemindListActivity.class.getName(), cls(click(a, R.id.id_alarm_list)));
        assertEquals(MusicListActivity.class.getName(), cls(click(a, R.id.id_music_list)));
        assertEquals(SetLoveActivity.class.getName(), cls(click(a, R.id.id_love_layout)));
        assertEquals(SetVibraryActivity.class.getName(), cls(click(a, R.id.id_vibrary_layout)));
        assertEquals(PermissionSetting.class.getName(), cls(click(a, R.id.id_permission)));
        assertEquals("file:///android_asset/server.html", click(a, R.id.id_server).getStringExtra("url"));
        assertEquals("file:///android_asset/private.html", click(a, R.id.id_private).getStringExtra("url"));
        assertEquals("mailto:feedback@support.example", click(a, R.id.id_bt_quetion).getDataString());
        assertEquals("market://details?id=" + a.getPackageName(), click(a, R.id.id_bt_update).getDataString());
        assertEquals(Intent.ACTION_CHOOSER, click(a, R.id.id_bt_share).getAction());
        // Each pair is a button id and the run-tip value it stores. The order 2, 3, 1 makes every
        // click change the stored value, so each assertion shows the click worked and not a value
        // left over from before.
        for (int[] r : new int[][]{{R.id.id_bt2, 2}, {R.id.id_bt3, 3}, {R.id.id_bt1, 1}}) {
            click(a, r[0]);
            assertEquals(r[1], DataUtil.getRunTip(app()));
        }
        click(a, R.id.id_bt_ad);
        assertEquals("感谢支持！", ShadowToast.getTextOfLatestToast());
        // The QR dialog must already hold a drawable. Its sure button starts a chooser whose
        // wrapped share intent carries an EXTRA_STREAM attachment.
        click(a, R.id.id_bt_zxing);
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(((android.widget.ImageView) d.findViewById(R.id.id_img)).getDrawable());
        d.findViewById(R.id.tv_sure).performClick();
        Intent share = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertNotNull(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * indexOf gives -1 if no item has that label. The loop then waits in 50 ms steps until the
     * toast count grows, at most 200 rounds, so the restore result toast exists before the caller
     * reads it. Running out of rounds does not fail the test.
     */
    private void pick(String name) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        int n = ShadowToast.shownToastCount();
        shadowOf(d).clickOnItem(Arrays.asList(shadowOf(d).getItems()).indexOf(name));
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() == n; i++) idle(50);
    }

    /** Job 12 rule: backup writes every automation to a .tsm file, restore adds them back, a bad file fails. */
    @Test
    public void backupAndRestore() throws Exception {
        // The automation holds a single action named 开灯. It is stored after the activity starts
        // and looked up later by the ID a1.
        ActionBean act = new ActionBean();
        act.setActionName("开灯");
        MySettingActivity a = start(MySettingActivity.class);
        AutoBeanSqlUtil.getInstance().add(new AutoBean(null, "a1", "回家", new ArrayList<>(Arrays.asList(act)), true));
        click(a, R.id.id_savefile_layout);
        // The save row only opens a confirmation; its positive button writes the backup.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        File root = Environment.getExternalStorageDirectory();
        String[] tsm = root.list((dir, n) -> n.endsWith(".tsm"));
        // Exactly one .tsm file is expected in the external storage root, and its name is used for
        // the restore.
        assertEquals(1, tsm.length);
        // Deleting the automation first means the restore alone must bring it back with its name
        // and action.
        AutoBeanSqlUtil.getInstance().delByID("a1");
        click(a, R.id.id_backfile_layout);
        pick(tsm[0]);
        assertEquals("数据恢复成功", ShadowToast.getTextOfLatestToast());
        AutoBean back = AutoBeanSqlUtil.getInstance().searchByID("a1");
        assertEquals("回家", back.getAutoName());
        assertEquals("开灯", back.getActionList().get(0).getActionName());
        // A file that is not JSON must make the restore fail. The automation count stays at the
        // one restored earlier, so the bad file adds nothing.
        try (FileWriter w = new FileWriter(new File(root, "bad.tsm"))) {
            w.write("not json");
        }
        click(a, R.id.id_backfile_layout);
        pick("bad.tsm");
        assertEquals("数据恢复失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AutoBeanSqlUtil.getInstance().searchAll().size());
    }

    /** Job 12: the music list opened from the settings shows the device's songs at once; a tap plays one. */
    @Test
    public void musicListShowsTheDeviceSongs() {
        // Every media source reports a 9000 ms duration, so the shadow MediaPlayer can prepare the
        // inserted song.
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(9000, 0));
        // Inserts one audio row with a file name and a title into the device's media store.
        ContentValues v = new ContentValues();
        v.put("_display_name", "a.mp3");
        v.put("title", "晴天");
        app().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
        MySettingActivity a = start(MySettingActivity.class);
        // The list screen is built from the intent the music row started, so it gets the same
        // extras as in the app.
        ListView lv = Robolectric.buildActivity(MusicListActivity.class, click(a, R.id.id_music_list)).setup().get().findViewById(R.id.id_listview);
        // The first row begins with the song title followed by " - ".
        assertTrue(((String) lv.getAdapter().getItem(0)).startsWith("晴天 - "));
        shadowOf(lv).performItemClick(0);
        assertTrue(MusicSDK.isPlaying());
        // Playback is stopped after the check.
        MusicSDK.stop();
    }

    /** Job 12: exit, once confirmed, finishes every screen. */
    @Test
    public void exitFinishesAll() {
        MySettingActivity a = start(MySettingActivity.class);
        SetVibraryActivity v = start(SetVibraryActivity.class);
        click(a, R.id.id_bt_exit);
        // The exit click only opens a confirmation dialog; nothing finishes yet.
        assertFalse(a.isFinishing());
        // This security manager allows every permission but turns any System.exit into a
        // SecurityException, so an exit call cannot end the test process. The finally block
        // removes it so later tests run without it.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission p) {
            }

            public void checkExit(int status) {
                throw new SecurityException();
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.id_sure).performClick();
        } finally {
            System.setSecurityManager(null);
        }
        // Confirming the exit finishes both screens, not just the one that was clicked.
        assertTrue(a.isFinishing() && v.isFinishing());
    }
}
