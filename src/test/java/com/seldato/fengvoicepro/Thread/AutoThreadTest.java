/*
 * Checks the automation runner end to end in three ways. Some tests store an AutoBean and launch
 * it by clicking row 0 of MyAutoListActivity. Others open float features through their confirm
 * dialogs. The rest start an AutoThread directly, with SDK.isRunning set by hand. Taps are seen by
 * registering the test on the default EventBus and recording each ClickViewBean as an "x,y"
 * string. Outcomes are read from float visibility in YYFloatViewSDK, the latest toast, static SDK
 * flags and rows from LogBeanSqlUtil. Thread.sleep and idle are paired so that both a worker
 * thread and main-looper work can advance.
 */
package com.seldato.fengvoicepro.Thread;

import static com.seldato.fengvoicepro.AutoUtils.Enum.ActionEnum.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.google.gson.Gson;
import com.seldato.fengvoicepro.AppTest;
import com.seldato.fengvoicepro.AutoUtils.Bean.DetailBean;
import com.seldato.fengvoicepro.AutoUtils.Enum.ActionEnum;
import com.seldato.fengvoicepro.Domain.DelayEndTime;
import com.seldato.fengvoicepro.Domain.DoAutoBean;
import com.seldato.fengvoicepro.Domain.SQL.*;
import com.seldato.fengvoicepro.FloatView.FloatEnum;
import com.seldato.fengvoicepro.MainActivity.MyAutoListActivity;
import com.seldato.fengvoicepro.R;
import com.seldato.fengvoicepro.Util.DataUtil;
import com.seldato.fengvoicepro.Util.DpUtil;
import com.seldato.fengvoicepro.Util.ImgUtil;
import com.xiaoyi.intentsdklibrary.Bean.PointBean;
import com.xiaoyi.intentsdklibrary.ClickViewBean;
import com.xiaoyi.intentsdklibrary.SDK.SDK;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.opencv.ImgSDK.TrackSDK;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.*;

public class AutoThreadTest extends AppTest {
    /**
     * The list is synchronized because the test reads it while a started runner may still be
     * adding taps.
     */
    private final List<String> taps = Collections.synchronizedList(new ArrayList<String>());

    /**
     * This only receives events in tests that call EventBus.getDefault().register(this) first; the
     * others leave taps empty.
     */
    @Subscribe
    public void onTap(ClickViewBean b) {
        taps.add(b.getX() + "," + b.getY());
    }

    /**
     * Builds an enabled action whose delay is in milliseconds, with detail JSON holding the repeat
     * count, one point (xy, xy) and a fixed list (7,8),(9,9). That list is what
     * ACTION_CLICK_LIST_POINTS is expected to tap in order.
     */
    private static ActionBean act(ActionEnum t, String name, int sort, int delay, int repeat, int xy) {
        ActionBean a = new ActionBean();
        a.setActionType(t);
        a.setActionName(name);
        a.setSortNum(sort);
        a.setDelayTime(delay);
        a.setMsUnit(true);
        a.setEnable(true);
        DetailBean d = new DetailBean();
        d.setRepeat(repeat);
        d.setPointX0(xy);
        d.setPointY0(xy);
        d.setPointBeanList(Arrays.asList(new PointBean(7, 8), new PointBean(9, 9)));
        a.setJsonDetail(new Gson().toJson(d));
        return a;
    }

    /**
     * The actions are copied into an ArrayList so the bean gets a resizable list rather than the
     * fixed-size Arrays.asList view.
     */
    private static AutoBean auto(String name, ActionBean... list) {
        return new AutoBean(null, name, name, new ArrayList<>(Arrays.asList(list)), false);
    }

    /**
     * Clicking row 0 assumes the automation just added is the first row the list screen shows.
     */
    private void run(AutoBean b) {
        app().initAD();
        AutoBeanSqlUtil.getInstance().add(b);
        ListView lv = start(MyAutoListActivity.class).findViewById(R.id.id_listview);
        shadowOf(lv).performItemClick(0);
        idle(1000);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Level and name are concatenated, so "3已停止：长跑" is level 3 plus that name. The tests treat
     * index 0 as the newest row.
     */
    private static String log(int i) {
        LogBean l = LogBeanSqlUtil.getInstance().searchAll().get(i);
        return l.getLogLevel() + l.getLogName();
    }

    /**
     * The click must open a dialog with an id_sure button, since getLatestDialog otherwise returns
     * an older dialog or none.
     */
    private static void click(FloatEnum f) {
        FloatEnum.show(f);
        f.getView().performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.id_sure).performClick();
        idle(600);
    }

    /**
     * Stores a blank PNG under "TrackImg_"+key and returns the centre of the decoded bitmap. With
     * size 40 that is "20,20" if decoding keeps the size. commit() writes synchronously, so the
     * template exists before a float reads it.
     */
    private String img(String key, int size) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        String s = Base64.encodeToString(o.toByteArray(), Base64.DEFAULT);
        app().getSharedPreferences("DataUtil", 0).edit().putString("TrackImg_" + key, s).commit();
        Bitmap m = ImgUtil.stringToBitMap(s);
        return m.getWidth() / 2 + "," + m.getHeight() / 2;
    }

    /**
     * Float tags are the enum constant names.
     */
    private static boolean shown(FloatEnum f) {
        return YYFloatViewSDK.getInstance().isShow(f.name());
    }

    /**
     * DoAutoBean with code 104 is posted to end a running float job. The idle and the real sleep
     * give the main looper and worker threads time to react.
     */
    private static void stop() throws Exception {
        EventBus.getDefault().post(new DoAutoBean(104, null));
        idle(300);
        Thread.sleep(200);
    }

    /** Job 8: pause float with step n/total and tip, pause / resume / exit buttons, start and stop log rows. */
    @Test
    public void pauseFloatButtonsAndLog() {
        // The second action's 60000 ms delay keeps the run on step 2 of 3 during every check,
        // which is why the float reads "2/3" and "二".
        run(auto("长跑", act(TIP_TOAST, "一", 0, 0, 0, 0), act(TIP_TOAST, "二", 1, 60000, 0, 0), act(TIP_TOAST, "三", 2, 0, 0, 0)));
        View f = FloatEnum.pause.getView();
        assertTrue(shown(FloatEnum.pause));
        assertEquals("2/3", text(f, R.id.id_step));
        assertEquals("二", text(f, R.id.id_tip));
        f.findViewById(R.id.id_pause).performClick();
        idle(200);
        assertTrue(SDK.pause);
        assertEquals("暂停中：长跑", text(f, R.id.id_tip));
        assertEquals(View.VISIBLE, f.findViewById(R.id.id_play).getVisibility());
        f.findViewById(R.id.id_play).performClick();
        idle(200);
        assertFalse(SDK.pause);
        assertEquals("恢复执行：长跑", text(f, R.id.id_tip));
        f.findViewById(R.id.id_exit).performClick();
        idle(1000);
        assertFalse(SDK.isRunning || shown(FloatEnum.pause));
        // Rows come back newest first: the stop row at level 3, then the start row at level 0.
        assertEquals("3已停止：长跑", log(0));
        assertEquals("0开始执行：长跑", log(1));
    }

    /** Job 8: run-tip 2 shows each step as a toast; the run stops by itself at the end. */
    @Test
    public void toastTipAndEnd() {
        // Run-tip 2 must be set before the run starts. A single action with no delay finishes
        // inside run's idle, so the run is already over when the asserts execute.
        DataUtil.setRunTip(app(), 2);
        run(auto("短", act(TIP_TOAST, "提示", 0, 0, 0, 0)));
        assertEquals("提示", ShadowToast.getTextOfLatestToast());
        assertFalse(SDK.isRunning);
        assertEquals("3执行完毕：短", log(0));
    }

    /** Job 8: screen-off stops a run only when lock-stop is set; DelayEndTime stops it after its time. */
    @Test
    public void screenOffAndDelayedStop() throws Exception {
        AutoBean b = auto("长跑", act(TIP_TOAST, "二", 0, 60000, 0, 0));
        run(b);
        // Lock-stop is not yet set here, so this screen-off must leave the run going.
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(100);
        assertTrue(SDK.isRunning);
        DataUtil.setLockStop(app(), true);
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(100);
        assertFalse(SDK.isRunning);
        run(b);
        // The toast reads the three arguments as hours, minutes and seconds; here that is a 1 s
        // delayed stop.
        EventBus.getDefault().post(new DelayEndTime(0, 0, 1));
        idle(100);
        assertEquals("将在：0小时0分1秒后停止", ShadowToast.getTextOfLatestToast());
        assertTrue(SDK.isRunning);
        Thread.sleep(1500);
        idle(100);
        assertFalse(SDK.isRunning);
        // The same bean is run again without a new DelayEndTime. After 1.5 s it still runs, so the
        // earlier timer does not carry over to the new run.
        run(b);
        Thread.sleep(1500);
        idle(100);
        assertTrue(SDK.isRunning);
    }

    /** Job 9: the hand float taps at its place until stopped; the track float taps where the template matches, also under a delayed stop, which then ends it. */
    @Test
    public void handAndTrackFloats() throws Exception {
        // Marking the accessibility service enabled lets accessibility-dependent floats start;
        // accessibilityCheck shows the refusal when it is off.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.seldato.fengvoicepro/com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsService");
        app().initAD();
        EventBus.getDefault().register(this);
        click(FloatEnum.HandClickNormal);
        Thread.sleep(400);
        idle(100);
        // The expected tap is the float origin (100 dp, 300 dp) plus half its 50 dp size. If
        // dip2px scales by a density of 2, that gives 200+50 and 600+50, so "250,650".
        int half = DpUtil.dip2px(app(), 50) / 2;
        String at = (DpUtil.dip2px(app(), 100) + half) + "," + (DpUtil.dip2px(app(), 300) + half);
        // The float must tap at least twice, always at its own centre, and be hidden while the job
        // runs.
        assertTrue(taps.size() >= 2);
        assertEquals(Collections.nCopies(taps.size(), at), new ArrayList<>(taps));
        assertFalse(shown(FloatEnum.HandClickNormal));
        stop();
        // Once stopped, the tap count must stay frozen over the next 300 ms and the float must
        // show again.
        int n = taps.size();
        Thread.sleep(300);
        assertEquals(n, taps.size());
        assertTrue(shown(FloatEnum.HandClickNormal));

        // a and b are centres of 40-pixel templates and c of a 20-pixel one, so the plus float's
        // alternation is visible in the tap strings.
        String a = img("trackNormal", 40), b = img("trackPlus01", 40), c = img("trackPlus02", 20);
        taps.clear();
        click(FloatEnum.TrackImgNormal);
        Thread.sleep(2000);
        assertEquals(a, taps.get(0));
        // A 2 s delayed stop is posted during a track run. Taps continue for the first 1.5 s, and
        // by 2.5 s the run has ended, the float is back and recording has stopped.
        EventBus.getDefault().post(new DelayEndTime(0, 0, 2));
        taps.clear();
        Thread.sleep(1500);
        assertFalse(taps.isEmpty());
        Thread.sleep(1000);
        idle(300);
        assertFalse(SDK.isRunning);
        assertTrue(shown(FloatEnum.TrackImgNormal));
        assertFalse(TrackSDK.getInstance().isRecording());
        // With this flag false the plus float is expected to tap the first two templates in turn:
        // b, c, b.
        app().getSharedPreferences("DataUtil", 0).edit().putBoolean("TrackClickPlusBoolean03", false).commit();
        taps.clear();
        click(FloatEnum.TrackImgPlus);
        Thread.sleep(2800);
        assertEquals(Arrays.asList(b, c, b), taps.subList(0, 3));
        stop();
        assertTrue(shown(FloatEnum.TrackImgPlus));
    }

    /** Rules: enabled actions only, in sortNum order; repeat n; point lists tapped in order. */
    @Test
    public void orderDisabledAndRepeat() throws Exception {
        app().initAD();
        EventBus.getDefault().register(this);
        ActionBean off = act(ACTION_CLICK_NORMAL, "关", 1, 0, 0, 2);
        off.setEnable(false);
        // AutoThread stops once SDK.isRunning is false, so it is set by hand when no launch path
        // sets it.
        SDK.isRunning = true;
        // Sort order gives 一(0), 列(2), 三(3), and 关 is skipped as disabled. Repeat 0 yields one
        // pass and repeat 2 yields two, hence 1,1 then 7,8, 9,9 then 3,3 twice.
        AutoThread t = new AutoThread(auto("序", act(ACTION_CLICK_NORMAL, "三", 3, 0, 2, 3), off,
                act(ACTION_CLICK_LIST_POINTS, "列", 2, 0, 0, 0), act(ACTION_CLICK_NORMAL, "一", 0, 0, 0, 1)), null);
        t.start();
        t.join(2000);
        assertEquals(Arrays.asList("1,1", "7,8", "9,9", "3,3", "3,3"), taps);
        // This counts enabled actions, not taps: five taps come from three actions.
        assertEquals(3, SDK.allActionNum);
        assertEquals("3执行完毕：序", log(0));
    }

    /** Rules: repeat -1 runs until stopped, waits while paused, resumes; stops when SDK.isRunning drops. */
    @Test
    public void endlessPauseResumeStop() throws Exception {
        app().initAD();
        EventBus.getDefault().register(this);
        SDK.isRunning = true;
        // Repeat -1 with a 20 ms delay taps endlessly, so more than 3 taps arrive within 300 ms.
        AutoThread t = new AutoThread(null, act(ACTION_CLICK_NORMAL, "无限", 0, 20, -1, 5));
        t.start();
        Thread.sleep(300);
        assertTrue(taps.size() > 3);
        t.pauseThread();
        // The 200 ms settle lets any tap already under way land before the count is frozen.
        Thread.sleep(200);
        int n = taps.size();
        Thread.sleep(300);
        assertEquals(n, taps.size());
        t.resumeThread();
        Thread.sleep(200);
        assertTrue(taps.size() > n);
        t.stopThread();
        t.join(1000);
        assertFalse(t.isAlive());
        // Without an automation, the log name comes from the single action.
        assertEquals("3已停止：无限", log(0));
        t = new AutoThread(null, act(ACTION_CLICK_NORMAL, "无限", 0, 20, -1, 5));
        t.start();
        // Clearing the flag alone, without stopThread, must end the thread within 1 s.
        SDK.isRunning = false;
        t.join(1000);
        assertFalse(t.isAlive());
    }

    /** Rule: delayTime is ms with msUnit, else seconds. */
    @Test
    public void delayUnits() throws Exception {
        app().initAD();
        EventBus.getDefault().register(this);
        SDK.isRunning = true;
        // With msUnit false, a delay of 1 means 1 s. No tap arrives after 400 ms, exactly one
        // arrives within the join. The millisecond run that follows adds its tap within 500 ms.
        ActionBean s = act(ACTION_CLICK_NORMAL, "秒", 0, 1, 0, 1);
        s.setMsUnit(false);
        AutoThread t = new AutoThread(null, s);
        t.start();
        Thread.sleep(400);
        assertTrue(taps.isEmpty());
        t.join(3000);
        assertEquals(1, taps.size());
        t = new AutoThread(null, act(ACTION_CLICK_NORMAL, "毫秒", 0, 1, 0, 1));
        t.start();
        t.join(500);
        assertEquals(2, taps.size());
    }

    /** Rule: an automation with an accessibility action is refused while the service is off. */
    @Test
    public void accessibilityCheck() {
        // The click action needs accessibility, so the whole automation is refused before any step
        // runs. The latest toast is the refusal, not "提示", and no log row is written.
        run(auto("点", act(TIP_TOAST, "提示", 0, 0, 0, 0), act(ACTION_CLICK_NORMAL, "点", 1, 0, 0, 1)));
        assertEquals("请先开启无障碍！", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app()).getNextStartedActivity().getAction());
        assertFalse(SDK.isRunning);
        assertTrue(LogBeanSqlUtil.getInstance().searchAll().isEmpty());
    }
}
