/*
 * Robolectric tests for the main chat screen: typed and spoken commands, matching them to stored
 * automations, the chat history rows, their long-press menus, the toolbar and the quick list. vma
 * holds the screen under test. The helpers click, send, pick, row and clip all read it, so open or
 * a direct assignment must come first. History is read from SaveVoiceBeanSqlUtil, where voice_type
 * "1" is a user row and "0" an assistant row. addAuto stores automations that have one answer
 * each.
 */
package com.seldato.fengvoicepro.MyUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.seldato.fengvoicepro.AppTest;
import com.seldato.fengvoicepro.AutoUtils.Bean.DetailBean;
import com.seldato.fengvoicepro.AutoUtils.Enum.ActionEnum;
import com.seldato.fengvoicepro.AutoUtils.YYVoiceUtils;
import com.seldato.fengvoicepro.Domain.SQL.ActionBean;
import com.seldato.fengvoicepro.Domain.SQL.AutoBean;
import com.seldato.fengvoicepro.Domain.SQL.AutoBeanSqlUtil;
import com.seldato.fengvoicepro.Domain.SQL.LogBeanSqlUtil;
import com.seldato.fengvoicepro.Domain.SQL.SaveVoiceBean;
import com.seldato.fengvoicepro.Domain.SQL.SaveVoiceBeanSqlUtil;
import com.seldato.fengvoicepro.MainActivity.MyAutoListActivity;
import com.seldato.fengvoicepro.MainActivity.MySettingActivity;
import com.seldato.fengvoicepro.MyUI.Activity.AddAutoActivity;
import com.seldato.fengvoicepro.MyUI.Activity.PermissionSetting;
import com.seldato.fengvoicepro.MyUI.Activity.SortAutoListActivity;
import com.seldato.fengvoicepro.R;
import com.seldato.fengvoicepro.Share.ShareListActivity;
import com.yideng168.voicelibrary.VoiceSDKMsg;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

public class VoiceMainActivityTest extends AppTest {

    /**
     * The reply given when no automation name contains the text.
     */
    private static final String UNKNOWN = "小奕还没学习该指令，赶紧教下我吧！";
    private VoiceMainActivity vma;

    /** Job 1: the first run seeds two chat rows, the user's on the right, the assistant's below it on the left. */
    @Test
    public void firstRunSeedsAndShowsTheChat() {
        VoiceMainActivity activity = start(VoiceMainActivity.class);
        idle(1000);
        // The first start seeds two history rows in the database, and both are shown in the list.
        assertEquals(2, SaveVoiceBeanSqlUtil.getInstance().searchAll().size());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        View user = list.getLayoutManager().findViewByPosition(0);
        View assistant = list.getLayoutManager().findViewByPosition(1);
        assertEquals(View.VISIBLE, user.findViewById(R.id.id_right_layout).getVisibility());
        assertEquals("小奕你好", ((TextView) user.findViewById(R.id.id_user_text)).getText().toString());
        assertEquals(View.VISIBLE, assistant.findViewById(R.id.id_left_layout).getVisibility());
        assertEquals(View.GONE, assistant.findViewById(R.id.id_right_layout).getVisibility());
    }

    /** Job 2: typed text is checked, stored and shown; an unknown command offers the editor. */
    @Test
    public void typedCommandIsStoredAndAnUnknownOneOffersTheEditor() {
        open();
        // An empty message is refused with a toast and adds no row, so only the two seeded rows
        // remain.
        send("");
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows().size());
        send("教你新本领");
        // An unknown text is stored as a user row followed by the unknown reply, shown at list
        // positions 2 and 3.
        assertEquals("教你新本领", last("1"));
        assertEquals(UNKNOWN, last("0"));
        assertEquals("教你新本领", text(row(2), R.id.id_user_text));
        assertEquals(UNKNOWN, text(row(3), R.id.id_talk_text));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("添加新指令", text(d.findViewById(R.id.id_title), 0));
        assertEquals("教你新本领", text(d.findViewById(R.id.id_msg), 0));
        // Confirming the offer opens the editor with the text as its name and no autoID, meaning a
        // new automation.
        d.findViewById(R.id.id_sure).performClick();
        Intent i = next(AddAutoActivity.class);
        assertEquals("教你新本领", i.getStringExtra("name"));
        assertNull(i.getStringExtra("autoID"));
    }

    /** Job 3: one automation whose name holds the text runs at once; several give a menu, the chosen one runs. */
    @Test
    public void knownCommandRunsAtOnceOrFromTheMenu() {
        open();
        addAuto("a1", "打开音乐", "音乐来了", false);
        addAuto("a2", "打开相机", "相机来了", false);
        // 音乐 is contained in only one name, so that automation runs directly; 打开 is in both names
        // and gives a menu.
        send("音乐");
        assertEquals("音乐来了", last("0"));
        send("打开");
        assertEquals("发现多个相似结果，请选择一个", last("0"));
        ViewGroup menu = ShadowDialog.getLatestDialog().findViewById(R.id.id_list);
        assertEquals("打开音乐", text(menu.getChildAt(0), 0));
        // The menu lists matches in the order they were added, so child 1 is the camera
        // automation.
        menu.getChildAt(1).performClick();
        idle(1500);
        assertEquals("相机来了", last("0"));
    }

    /** Rule: closing the several-match menu (-1) runs nothing; a longer text or a wildcard matches no name. */
    @Test
    public void closedMenuRunsNothingAndMatchingIsPlainContainment() {
        open();
        addAuto("a1", "打开音乐", "音乐来了", false);
        addAuto("a2", "打开相机", "相机来了", false);
        send("打开");
        // Cancelling the menu runs nothing: the last reply stays the menu prompt and no log row is
        // written.
        ShadowDialog.getLatestDialog().cancel();
        idle(1500);
        assertEquals("发现多个相似结果，请选择一个", last("0"));
        assertTrue(LogBeanSqlUtil.getInstance().searchAll().isEmpty());
        // Matching checks that a name contains the text, not the other way round, so a text longer
        // than the name finds nothing.
        send("打开音乐吧");
        assertEquals(UNKNOWN, last("0"));
        // % is matched literally, not as a wildcard, so it matches no name and the add-command
        // dialog shows it as typed.
        send("%");
        assertEquals("%", text(ShadowDialog.getLatestDialog().findViewById(R.id.id_msg), 0));
        assertTrue(LogBeanSqlUtil.getInstance().searchAll().isEmpty());
    }

    /** Job 4: the float button needs recording and overlay rights; silence is answered, the recognised text runs the command. */
    @Test
    public void floatButtonListensAndTheRecognisedTextRunsTheCommand() {
        open();
        addAuto("a1", "打开音乐", "音乐来了", false);
        // Without recording permission, the float button only requests it and no voice listener is
        // set.
        click(R.id.id_float_button);
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(vma).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(YYVoiceUtils.mOnVoiceListener);
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // With recording allowed but overlays not, the button shows a toast and opens the overlay
        // permission settings.
        click(R.id.id_float_button);
        assertEquals("先打开悬浮权限！", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app()).getNextStartedActivity().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        click(R.id.id_float_button);
        assertNotNull(YYVoiceUtils.mOnVoiceListener);
        // A voice message with empty text is answered with a reply saying nothing was heard.
        EventBus.getDefault().post(new VoiceSDKMsg(1, ""));
        idle(200);
        assertEquals("您好像没有说话哦！", last("0"));
        // Recognised text is stored as a user row and runs its command, and the voice listener is
        // cleared afterwards.
        EventBus.getDefault().post(new VoiceSDKMsg(1, "打开音乐"));
        idle(1500);
        assertEquals("打开音乐", last("1"));
        assertEquals("音乐来了", last("0"));
        assertNull(YYVoiceUtils.mOnVoiceListener);
    }

    /** Job 5: the long-press menus of the assistant and user rows. */
    @Test
    public void chatRowMenus() {
        open();
        // The automation is named after the seeded user text, so the user row's menu can find it;
        // seed holds the seeded assistant reply.
        addAuto("a1", "小奕你好", "你好主人", false);
        String seed = rows().get(1).getVoice_detail();
        pick(1, 0);
        assertEquals("已复制到剪切板！", ShadowToast.getTextOfLatestToast());
        assertEquals(seed, clip());
        pick(0, 0);
        Intent i = next(AddAutoActivity.class);
        assertEquals("a1", i.getStringExtra("autoID"));
        assertEquals("小奕你好", i.getStringExtra("name"));
        // Entry 2 of the user row's menu copies the user's own text.
        pick(0, 2);
        assertEquals("小奕你好", clip());
        pick(0, 5);
        next(MyAutoListActivity.class);
        // Entry 1 of the user row runs the command again, adding a user row and a reply, for 4
        // rows.
        pick(0, 1);
        assertEquals(4, rows().size());
        assertEquals("你好主人", last("0"));
        // Entry 1 of the assistant row deletes only that row. The history becomes seed user, rerun
        // user, reply, so the reply sits at position 2.
        pick(1, 1);
        assertEquals(3, rows().size());
        assertEquals("你好主人", text(row(2), R.id.id_talk_text));
        // Entry 3 of the user row deletes that row, leaving the rerun user row and the reply at
        // position 1.
        pick(0, 3);
        assertEquals(2, rows().size());
        assertEquals("你好主人", text(row(1), R.id.id_talk_text));
        // Entry 4 of the user row clears the whole history, both in the database and in the list.
        pick(0, 4);
        assertEquals(0, rows().size());
        assertEquals(0, list().getAdapter().getItemCount());
        send("再说一次");
        // Entry 2 of the assistant row also clears everything, which the new two-row exchange
        // shows.
        pick(1, 2);
        assertEquals(0, rows().size());
        assertEquals(0, list().getAdapter().getItemCount());
    }

    /** Job 6: the toolbar opens its screens, the banner follows the permissions, keyboard and voice swap. */
    @Test
    public void toolbarBannerAndInputToggle() {
        // The controller is kept so that pause and resume can make the screen check its
        // permissions again.
        ActivityController<VoiceMainActivity> c = Robolectric.buildActivity(VoiceMainActivity.class).setup();
        vma = c.get();
        idle(1000);
        click(R.id.id_list);
        next(MyAutoListActivity.class);
        click(R.id.id_menu);
        next(MySettingActivity.class);
        click(R.id.id_add);
        // Opened from the toolbar, the editor gets no name extra.
        assertNull(next(AddAutoActivity.class).getStringExtra("name"));
        click(R.id.id_store);
        next(ShareListActivity.class);
        View banner = vma.findViewById(R.id.id_permission_dialog_layout);
        // The banner stays visible while overlay or accessibility rights are missing. After both
        // are granted and the screen resumes, it hides.
        assertEquals(View.VISIBLE, banner.getVisibility());
        click(R.id.id_permission_dialog_layout);
        next(PermissionSetting.class);
        ShadowSettings.setCanDrawOverlays(true);
        Settings.Secure.putString(vma.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.seldato.fengvoicepro/com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsService");
        c.pause().resume();
        idle(1000);
        assertEquals(View.GONE, banner.getVisibility());
        // The keyboard button shows the text input and hides the voice layout; the voice button
        // swaps them back.
        click(R.id.id_keybord);
        assertEquals(View.VISIBLE, vma.findViewById(R.id.id_edit_layout0).getVisibility());
        assertEquals(View.GONE, vma.findViewById(R.id.id_voice_layout).getVisibility());
        click(R.id.id_edit_voice);
        assertEquals(View.GONE, vma.findViewById(R.id.id_edit_layout0).getVisibility());
        assertEquals(View.VISIBLE, vma.findViewById(R.id.id_float_button).getVisibility());
    }

    /** Job 6: the quick list holds only quick automations; a tap runs one, its sure button opens the sorter. */
    @Test
    public void quickListRunsAQuickAutomationAndOpensTheSorter() {
        open();
        addAuto("q1", "快捷问候", "快捷来了", true);
        addAuto("a2", "普通指令", "普通来了", false);
        click(R.id.id_quicker);
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView grid = d.findViewById(R.id.id_gridview);
        // Only the automation flagged quick appears in the quick grid.
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("快捷问候", text(grid.getChildAt(0), 0));
        // Tapping the quick item closes the dialog and runs that automation.
        grid.getChildAt(0).performClick();
        idle(1500);
        assertFalse(d.isShowing());
        assertEquals("快捷来了", last("0"));
        click(R.id.id_quicker);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.id_mybuttonview)).getChildAt(1).performClick();
        assertTrue((next(SortAutoListActivity.class).getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    private void open() {
        vma = start(VoiceMainActivity.class);
        idle(1000);
    }

    private void click(int id) {
        vma.findViewById(id).performClick();
        idle(200);
    }

    /**
     * Switches to the keyboard before typing. The longer idle after sending gives the reply time
     * to be stored.
     */
    private void send(String s) {
        click(R.id.id_keybord);
        ((EditText) vma.findViewById(R.id.id_edit)).setText(s);
        click(R.id.id_edit_send);
        idle(1500);
    }

    /**
     * Assistant rows show the left layout and user rows the right one, so the long press goes to
     * whichever is visible. entry indexes the children of the menu that opens.
     */
    private void pick(int pos, int entry) {
        View r = row(pos);
        View side = r.findViewById(R.id.id_left_layout);
        if (side.getVisibility() != View.VISIBLE) side = r.findViewById(R.id.id_right_layout);
        side.performLongClick();
        idle(100);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.id_list)).getChildAt(entry).performClick();
        idle(1500);
    }

    private RecyclerView list() {
        return vma.findViewById(R.id.recyclerView);
    }

    /**
     * Scrolls first so the layout manager has a view bound at that position; findViewByPosition
     * returns null for a position with no attached view.
     */
    private View row(int pos) {
        list().scrollToPosition(pos);
        idle(100);
        return list().getLayoutManager().findViewByPosition(pos);
    }

    /**
     * An id of 0 means v itself is the TextView.
     */
    private static String text(View v, int id) {
        return ((TextView) (id == 0 ? v : v.findViewById(id))).getText().toString();
    }

    private static List<SaveVoiceBean> rows() {
        return SaveVoiceBeanSqlUtil.getInstance().searchAll();
    }

    /**
     * Scans from the newest row backwards and returns null when there is no row of that type.
     */
    private static String last(String type) {
        List<SaveVoiceBean> l = rows();
        for (int i = l.size() - 1; i >= 0; i--) {
            if (l.get(i).getVoice_type().equals(type)) return l.get(i).getVoice_detail();
        }
        return null;
    }

    private String clip() {
        return ((ClipboardManager) vma.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Reads the application's queue of started intents and checks that the next one targets cls.
     */
    private Intent next(Class<?> cls) {
        Intent i = shadowOf(app()).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * The same id is used for the action and the automation. The single answer is stored as a
     * one-item string list in the action's JSON detail, and quick sets the automation's quick
     * flag.
     */
    private static void addAuto(String id, String name, String answer, boolean quick) {
        ActionBean a = new ActionBean();
        a.setActionID(id);
        a.setActionName("回答");
        a.setActionType(ActionEnum.TALK_NORMAL);
        a.setEnable(true);
        DetailBean d = new DetailBean();
        d.setStringList(Collections.singletonList(answer));
        a.setJsonDetail(new Gson().toJson(d));
        AutoBeanSqlUtil.getInstance().add(new AutoBean(null, id, name, Collections.singletonList(a), quick));
    }
}
