/*
 * Drives the running voice screen through the event bus and checks what it does: started intents,
 * dialogs, toasts, notifications, spoken replies, database rows and float windows. Each test
 * starts VoiceMainActivity afresh. It then sends actions by posting an UpdateUiBean that wraps the
 * shared DetailBean, or posts other event objects directly. Both helpers advance the main looper
 * after posting so handlers and background work finish before the assertions. Since d is shared
 * within a test, fields set for one action remain set for later ones.
 */
package com.seldato.fengvoicepro.AD;

import static android.Manifest.permission.*;
import static com.seldato.fengvoicepro.AutoUtils.Enum.ActionEnum.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.media.AudioManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ZxindSDK.ZxingSdk;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.seldato.fengvoicepro.AppTest;
import com.seldato.fengvoicepro.AutoUtils.Bean.DetailBean;
import com.seldato.fengvoicepro.AutoUtils.Enum.ActionEnum;
import com.seldato.fengvoicepro.AutoUtils.UpdateUiBean;
import com.seldato.fengvoicepro.Domain.*;
import com.seldato.fengvoicepro.Domain.SQL.*;
import com.seldato.fengvoicepro.FloatView.FloatEnum;
import com.seldato.fengvoicepro.MyUI.VoiceMainActivity;
import com.seldato.fengvoicepro.R;
import com.seldato.fengvoicepro.SDK.Music.MusicBean;
import com.seldato.fengvoicepro.SDK.Music.MusicSDK;
import com.seldato.fengvoicepro.SDK.Remind.NoteListActivity;
import com.seldato.fengvoicepro.SDK.Remind.RemindUtil;
import com.seldato.fengvoicepro.Util.*;
import com.xiaoyi.intentsdklibrary.ClickViewBean;
import com.xiaoyi.intentsdklibrary.PathViewBean;
import com.yideng168.voicelibrary.VoiceSDKMsg;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.*;

public class MyAppTest extends AppTest {
    /**
     * run overwrites only its text. The msg, string list, auto id and auto list set earlier in a
     * test are still present for later actions.
     */
    private final DetailBean d = new DetailBean();

    @Before
    public void open() {
        start(VoiceMainActivity.class);
        // Gives the first screen's startup work a second of looper time to finish before any event
        // is posted.
        idle(1000);
    }

    private void run(ActionEnum a, String text) {
        d.setText(text);
        EventBus.getDefault().post(new UpdateUiBean(a, d));
        // 100 ms of looper time lets the subscriber, and any thread it starts, post results back
        // before the caller asserts.
        idle(100);
    }

    private static void post(Object o) {
        EventBus.getDefault().post(o);
        idle(100);
    }

    private static Dialog dlg() {
        // Null when no dialog has been shown, so callers reading views through it need a dialog to
        // exist.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(int id) {
        // The id must belong to a TextView in the latest dialog, or the cast fails.
        return ((TextView) dlg().findViewById(id)).getText().toString();
    }

    private Intent next() {
        // Takes the next recorded activity launch off the queue, so successive calls return
        // successive launches and null once none are left.
        return shadowOf(app()).getNextStartedActivity();
    }

    private Notification notice(int id) {
        // Null when no notification with that id is showing, which the tests use to check that one
        // was cancelled.
        return shadowOf((NotificationManager) app().getSystemService("notification")).getNotification(id);
    }

    /**
     * Inserts a media row with the given display name and the title 晴天, then reads that row's
     * _data column back as its file path.
     */
    private String media(Uri table, String name) {
        ContentValues v = new ContentValues();
        v.put("_display_name", name);
        v.put("title", "晴天");
        Cursor c = app().getContentResolver().query(app().getContentResolver().insert(table, v), null, null, null, null);
        c.moveToFirst();
        return c.getString(c.getColumnIndex("_data"));
    }

    /** Job 10: call, SMS, custom answer (one of the answers), AI answer by the automation's name. */
    @Test
    public void callSmsAndAnswers() throws Exception {
        shadowOf(app()).grantPermissions(CALL_PHONE, SEND_SMS);
        run(TOOL_CALL, "10086");
        // The text set by run becomes the dialled number in a tel: URI.
        assertEquals("tel:10086", next().getDataString());
        // msg becomes the SMS body while the text is the recipient.
        d.setMsg("查话费");
        run(TOOL_MSG, "10010");
        Intent sms = next();
        assertEquals("smsto:10010", sms.getDataString());
        assertEquals("查话费", sms.getStringExtra("sms_body"));
        d.setStringList(Arrays.asList("早上好", "你好呀"));
        run(TALK_NORMAL, null);
        // One of the answers is picked at random, so only membership is checked.
        assertTrue(d.getStringList().contains(said()));
        // Automation a1 is named 讲个笑话; TALK_AI with that id echoes the name in its reply.
        AutoBeanSqlUtil.getInstance().add(new AutoBean(null, "a1", "讲个笑话", new ArrayList<ActionBean>(), false));
        d.setAutoID("a1");
        run(TALK_AI, null);
        assertEquals("你说的是：讲个笑话", said());
        // No automation has id x, so the fallback reply is spoken.
        d.setAutoID("x");
        run(TALK_AI, null);
        assertEquals("小奕目前还没学会这个哦！", said());
    }

    /** Job 10: a note is saved from the voice text and the note list opens; a reminder is confirmed, saved and notified. */
    @Test
    public void noteAndReminder() {
        run(TOOL_NOTE, null);
        // The note action takes the next recognised voice text and saves only the part after the
        // request phrase: 帮我记下买牛奶 gives 买牛奶.
        post(new VoiceSDKMsg(1, "帮我记下买牛奶"));
        assertEquals("买牛奶", RemindBeanSqlUtil.getInstance().searchByType("note").get(0).getContent());
        assertEquals(NoteListActivity.class.getName(), next().getComponent().getClassName());
        run(TOOL_REMIND, null);
        post(new VoiceSDKMsg(1, "提醒我开会"));
        // The reminder content is shown in a confirm dialog before anything is saved.
        assertEquals("开会", text(R.id.id_msg));
        // Confirming opens a time picker, and accepting its default time saves the reminder.
        dlg().findViewById(R.id.id_sure).performClick();
        ((TimePickerDialog) dlg()).getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        assertEquals("开会", RemindBeanSqlUtil.getInstance().searchByType("remind").get(0).getContent());
        // Notification 1002 counts pending reminders, so one saved reminder gives a count of 1.
        assertEquals("您有1条待提醒事项", notice(1002).extras.getString(Notification.EXTRA_TITLE));
    }

    /** Job 10: music by name (or not found), random, pause, next, previous, exit; a sound file plays in its dialog. */
    @Test
    public void musicAndSound() throws Exception {
        run(MUSIC_XX, "晴天");
        // No audio rows exist yet, so the search finds nothing.
        assertEquals("没有找到歌曲：晴天", said());
        // Every data source reports a 9000 ms duration and no preparation delay, so the shadow
        // player can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource s) {
                return new ShadowMediaPlayer.MediaInfo(9000, 0);
            }
        });
        media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "a.mp3");
        // With one song titled 晴天 stored, searching for 晴 finds it, so part of a title is enough
        // to match.
        run(MUSIC_XX, "晴");
        assertEquals("正在播放：晴天", said());
        run(MUSIC_PAUSE, null);
        assertFalse(MusicSDK.isPlaying());
        // With a single song, next and previous each resume playback even after a pause.
        run(MUSIC_NEXT, null);
        assertTrue(MusicSDK.isPlaying());
        run(MUSIC_PAUSE, null);
        run(MUSIC_PRE, null);
        assertTrue(MusicSDK.isPlaying());
        run(MUSIC_EXIT, null);
        assertFalse(MusicSDK.isPlaying());
        // Exiting stops playback and also removes music notification 1003.
        assertNull(notice(1003));
        // Playing after an exit starts the same song again.
        run(MUSIC_PLAY, null);
        assertEquals("正在播放：晴天", said());
        run(TIP_MUSIC, "/m/tip.mp3");
        // A sound file opens a dialog with the file path as its message.
        assertEquals("音乐播放中", text(R.id.id_title));
        assertEquals("/m/tip.mp3", text(R.id.id_msg));
    }

    /** Job 10: area text copy and picture text go through the stand-in OCR, which finds nothing. */
    @Test
    public void screenAndPictureText() throws Exception {
        run(TOOL_COPY_RECT_RAMDON, null);
        // Area copy recognises no text and reports it in a toast.
        assertEquals("文字内容为空！", ShadowToast.getTextOfLatestToast());
        // The read grant lets the picture chooser list the empty a.png created in the public
        // Pictures folder.
        shadowOf(app()).grantPermissions(READ_MEDIA_IMAGES);
        File pic = new File(android.os.Environment.getExternalStoragePublicDirectory("Pictures"), "a.png");
        pic.getParentFile().mkdirs();
        pic.createNewFile();
        run(TOOL_OCR, null);
        // Picks the first entry in the chooser; the result dialog opens even when nothing was
        // recognised.
        shadowOf((android.app.AlertDialog) dlg()).clickOnItem(0);
        idle(100);
        assertEquals("识别结果", text(R.id.id_title));
    }

    /** Job 10: all automations or the named ones in the quick list. */
    @Test
    public void automationLists() {
        AutoBeanSqlUtil.getInstance().add(new AutoBean(null, "a1", "回家", new ArrayList<ActionBean>(), false));
        AutoBeanSqlUtil.getInstance().add(new AutoBean(null, "a2", "上班", new ArrayList<ActionBean>(), false));
        run(TOOL_AUTOLIST, null);
        // Each stored automation becomes one child row of id_list, two here.
        assertEquals(2, ((LinearLayout) dlg().findViewById(R.id.id_list)).getChildCount());
        // Only automations whose names are in autoList are listed, matched by name.
        d.setAutoList(Arrays.asList("上班"));
        run(TOOL_AUTO_USER, null);
        LinearLayout list = dlg().findViewById(R.id.id_list);
        assertEquals(1, list.getChildCount());
        assertEquals("上班", ((TextView) list.getChildAt(0)).getText().toString());
    }

    /** Job 10: QR scan without a picture; newest or given picture in the image dialog, and its share. */
    @Test
    public void qrAndPictures() throws Exception {
        run(TOOL_ZXING_RESLOVE, null);
        // No picture exists yet, so decoding fails and the error toast appears.
        assertEquals("二维码识别错误！", ShadowToast.getTextOfLatestToast());
        // newest is the path of the only image row, which the newest-picture dialog is expected to
        // show.
        String newest = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.png");
        run(TIP_DIALOG_IMG_NEW, null);
        assertEquals(newest, text(R.id.id_msg));
        File f = new File(app().getFilesDir(), "b.png");
        f.createNewFile();
        // For a given picture, the action's text is the path itself.
        run(TIP_DIALOG_IMG_ONE, f.getPath());
        assertEquals(f.getPath(), text(R.id.id_msg));
        dlg().findViewById(R.id.id_sure).performClick();
        // Confirming shares the picture through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());
    }

    /** Job 10: the QR scan reads the code in the newest picture and copies it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void qrScanReadsTheNewestPicture() throws Exception {
        // Native graphics mode makes the PNG hold real pixels, so the encoded code can be decoded
        // back.
        File f = new File(media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "qr.png"));
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Writes a 300-pixel QR code for hello to the path the new newest media row points to.
            ZxingSdk.createQRCode("hello", 300, null).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        run(TOOL_ZXING_RESLOVE, null);
        assertEquals("hello", text(R.id.id_msg));
        dlg().findViewById(R.id.id_sure).performClick();
        // Confirming the result dialog copies the decoded text to the clipboard.
        assertEquals("hello", ((ClipboardManager) app().getSystemService("clipboard")).getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Job 10: full screenshot saved; full and area screenshots saved and shared through a chooser. */
    @Test
    public void screenshots() {
        run(TOOL_SHORTCUT_APP, null);
        assertEquals("截图成功！", ShadowToast.getTextOfLatestToast());
        run(TOOL_SHORTCUT_APP_SHARE, null);
        assertEquals(Intent.ACTION_CHOOSER, next().getAction());
        run(TOOL_SHORTCUT_RECT_SHARE, null);
        // The chooser wraps the real ACTION_SEND intent in its EXTRA_INTENT extra.
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Each of the three screenshot actions leaves one file in the app's external img folder.
        assertEquals(3, new File(app().getExternalFilesDir(null), "img").list().length);
    }

    /** Job 16: volume keys, float size, click circle and gesture path floats. */
    @Test
    public void mediaKeysAndFloats() {
        AudioManager am = (AudioManager) app().getSystemService("audio");
        // Starting at 5 lets one step up and one step down be checked as 6 and then 5.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        post(new MediaTypeBean(MediaTypeBean.MediaType.volume_up));
        assertEquals(6, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        post(new MediaTypeBean(MediaTypeBean.MediaType.volume_down));
        assertEquals(5, am.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The action float must be showing before the size change has a view to resize.
        FloatEnum.show(FloatEnum.actionView);
        // A stored float size setting of 100 is expected to resize actionView to 50 dp wide.
        DataUtil.setFloatPoint(app(), 100);
        post(new ChangViewBean("actionView"));
        assertEquals(DpUtil.dip2px(app(), 50), FloatEnum.actionView.getView().getLayoutParams().width);
        post(new ClickViewBean(100, 200));
        // The circle is centred on the click, so its left edge is x minus half its 30 dp size; at
        // density 1.0 that is 100 - 15 = 85.
        assertEquals(100 - DpUtil.dip2px(app(), 30) / 2, ((WindowManager.LayoutParams) FloatEnum.circleView.getView().getLayoutParams()).x);
        post(new PathViewBean(new Path()));
        // A gesture path shows the float registered under the name pathView.
        assertTrue(YYFloatViewSDK.getInstance().isShow("pathView"));
    }

    /** Job 16: reset notice, view reading without accessibility, app list hand-on. */
    @Test
    public void noticesAndAppList() {
        post(new ResetBean());
        assertEquals("温馨提示", text(R.id.id_title));
        // With no accessibility service on, reading views asks for it, and confirming opens the
        // accessibility settings.
        post(new ResloveViewBean());
        assertEquals("请先开启无障碍", text(R.id.id_title));
        dlg().findViewById(R.id.id_sure).performClick();
        assertEquals(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS, next().getAction());
        final List<List<AppBean>> got = new ArrayList<>();
        // A posted app list is handed to the static listener in LoopUtils; assertSame checks that
        // the same list object arrives.
        LoopUtils.mOnAppListListener = new LoopUtils.OnAppListListener() {
            @Override
            public void result(List<AppBean> list) {
                got.add(list);
            }
        };
        List<AppBean> apps = Arrays.asList(new AppBean());
        post(apps);
        assertSame(apps, got.get(0));
    }

    /** Job 16: music notification with the song name, the heart for a loved song, hidden on cancel. */
    @Test
    public void musicNotification() {
        // Song 7 is stored with its last flag set, so the notification should show the red heart.
        SongBeanSqlUtil.getInstance().add(new SongBean(null, "7", "晴天", "周杰伦", "", true));
        post(new MusicBean("music_play", "7", "晴天", "周杰伦", ""));
        // contentView is a RemoteViews; apply inflates it so its views can be read.
        View v = notice(1003).contentView.apply(app(), null);
        assertEquals("晴天", ((TextView) v.findViewById(R.id.id_name)).getText().toString());
        assertEquals(R.drawable.music_love_red, shadowOf(((ImageView) v.findViewById(R.id.id_love)).getDrawable()).getCreatedFromResId());
        // A music_cancel event removes notification 1003.
        post(new MusicBean("music_cancel", "", "", "", ""));
        assertNull(notice(1003));
    }

    /** Rule: filterAndSortList keeps reminders still ahead, soonest first; showRemindNotic follows it. */
    @Test
    public void remindRules() {
        // The two reminder times lie far in the future, a day apart, while the third reminder's
        // time is long past.
        RemindBean later = new RemindBean(null, "r1", "remind", "2999-01-02 00:00:00", "b", false);
        RemindBean soon = new RemindBean(null, "r2", "remind", "2999-01-01 00:00:00", "a", false);
        List<RemindBean> in = Arrays.asList(later, new RemindBean(null, "n", "note", "2999-01-01 00:00:00", "", false),
                new RemindBean(null, "p", "remind", "2000-01-01 00:00:00", "", false), soon);
        // From four entries, the note is dropped by type and the past reminder by time, and the
        // two left are ordered soonest first.
        assertEquals(Arrays.asList(soon, later), RemindUtil.filterAndSortList(in));
        RemindBeanSqlUtil.getInstance().add(soon);
        // One future reminder saved makes notification 1002 appear; after it is deleted the
        // notification is removed.
        MyApp.getInstance().showRemindNotic();
        assertNotNull(notice(1002));
        RemindBeanSqlUtil.getInstance().delByID("r2");
        MyApp.getInstance().showRemindNotic();
        assertNull(notice(1002));
    }
}
