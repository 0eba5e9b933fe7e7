/*
 * Robolectric tests for the automation editor and the automation list. Automations are built
 * through the editor's add-action dialog, saved, and then checked as AutoBean and ActionBean data
 * through AutoBeanSqlUtil. editor opens the editor from the intent another screen started. pick
 * taps add, chooses a labelled row, and answers each text dialog that follows with the texts
 * passed in. Those texts must come in the order the app asks for them.
 */
package com.seldato.fengvoicepro.MyUI.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.seldato.fengvoicepro.AppTest;
import com.seldato.fengvoicepro.AutoUtils.Bean.DetailBean;
import com.seldato.fengvoicepro.Domain.SQL.ActionBean;
import com.seldato.fengvoicepro.Domain.SQL.AutoBean;
import com.seldato.fengvoicepro.Domain.SQL.AutoBeanSqlUtil;
import com.seldato.fengvoicepro.MainActivity.MyAutoListActivity;
import com.seldato.fengvoicepro.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddAutoActivityTest extends AppTest {

    /**
     * First checks that the intent targets the editor, then builds it with that intent so it
     * receives the same extras.
     */
    private AddAutoActivity editor(Intent intent) {
        assertEquals(AddAutoActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AddAutoActivity.class, intent).setup().get();
    }

    /**
     * The latest dialog must be an AlertDialog, or the cast throws.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /**
     * The dialog's custom view must be the EditText itself; the text is set before the positive
     * button is pressed.
     */
    private static void answer(String text) {
        ((EditText) shadowOf(dialog()).getView()).setText(text);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
    }

    /**
     * Searches the dialog's adapter one row at a time for the label. If the label is missing,
     * getItem runs past the end and throws, so a wrong label fails the test here.
     */
    private static void pick(AddAutoActivity a, String name, String... texts) {
        a.findViewById(R.id.id_add).performClick();
        ListView rows = dialog().getListView();
        int i = 0;
        while (!name.equals(rows.getAdapter().getItem(i))) i++;
        shadowOf(dialog()).clickOnItem(i);
        for (String t : texts) answer(t);
    }

    /**
     * Looks the automation up by its exact name and returns its list of actions.
     */
    private static List<ActionBean> actions(String name) {
        return AutoBeanSqlUtil.getInstance().searchByNameEqual(name).getActionList();
    }

    /** Job 7: create in the editor, see it in the list, tap runs it, long-press edits it, the edited one runs. */
    @Test
    public void createListRunAndEdit() throws Exception {
        // The controller is kept so that pause and resume can later make the list reload from the
        // database.
        ActivityController<MyAutoListActivity> c = Robolectric.buildActivity(MyAutoListActivity.class).setup();
        MyAutoListActivity list = c.get();
        list.findViewById(R.id.id_right).performClick();
        AddAutoActivity add = editor(shadowOf(list).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.id_name)).setText("问候");
        // A custom answer with one line is stored as action type TALK_NORMAL, which the check
        // after the save confirms.
        pick(add, "自定义回答", "你好");
        add.findViewById(R.id.id_save).performClick();
        assertTrue(add.isFinishing());
        assertEquals("TALK_NORMAL", actions("问候").get(0).getActionType());

        c.pause().resume();
        ListView lv = list.findViewById(R.id.id_listview);
        assertEquals("问候", lv.getAdapter().getItem(0));
        shadowOf(lv).performItemClick(0);
        idle(1000);
        assertEquals("你好", said());

        // Calls the long-click listener directly with a null view at position 0, which opens the
        // editor for the first automation.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        add = editor(shadowOf(list).getNextStartedActivity());
        assertEquals("问候", ((EditText) add.findViewById(R.id.id_name)).getText().toString());
        ListView al = add.findViewById(R.id.id_listview);
        // The editor numbers its action rows starting with "1. ".
        assertEquals("1. 自定义回答", al.getAdapter().getItem(0));
        // Tapping the existing action and then picking another kind replaces it. After the save
        // there is still one automation with one action, so editing updated the record and did not
        // duplicate it.
        shadowOf(al).performItemClick(0);
        pick(add, "显示所有自动化");
        add.findViewById(R.id.id_save).performClick();
        assertEquals(1, AutoBeanSqlUtil.getInstance().searchAll().size());
        assertEquals(1, actions("问候").size());
        c.pause().resume();
        shadowOf(lv).performItemClick(0);
        idle(1000);
        // The replaced action now shows a dialog whose first entry is the automation's own name.
        ViewGroup menu = ShadowDialog.getLatestDialog().findViewById(R.id.id_list);
        assertEquals("问候", ((TextView) menu.getChildAt(0)).getText().toString());
    }

    /** Job 7 rules: the picker and the favourites offer only what MyApp runs; SMS asks a second text, custom answers split into lines, AI keeps the own ID, empty inputs warn. */
    @Test
    public void detailRulesAndWarnings() {
        AddAutoActivity add = start(AddAutoActivity.class);
        add.findViewById(R.id.id_add).performClick();
        ListAdapter rows = dialog().getListView().getAdapter();
        List<Object> offered = new ArrayList<>();
        // Only enabled rows count as offered. Exactly 23 are enabled, and the two excluded labels
        // must not be among them.
        for (int i = 0; i < rows.getCount(); i++) if (rows.isEnabled(i)) offered.add(rows.getItem(i));
        assertEquals(23, offered.size());
        assertFalse(offered.contains("Toast提示") || offered.contains("点击某个坐标"));
        // The favourites screen lists the same number of choices, 23.
        assertEquals(23, ((ListView) start(SetLoveActivity.class).findViewById(R.id.id_listview)).getCount());
        // The picker is dismissed so that the next pick opens a fresh one.
        dialog().dismiss();
        // The SMS choice asks for two texts in turn: the number first, then the message.
        pick(add, "发信息", "10086", "余额");
        pick(add, "自定义回答", "甲\n乙");
        pick(add, "机器智能回答");
        // A blank answer is refused with an empty-content toast and adds no action, which is why
        // three actions are saved and not four.
        pick(add, "播放xx音乐", " ");
        idle(100);
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        // Saving without a name only warns, and the editor stays open.
        add.findViewById(R.id.id_save).performClick();
        idle(100);
        assertEquals("请输入名称！", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.id_name)).setText("多步");
        add.findViewById(R.id.id_save).performClick();
        AutoBean bean = AutoBeanSqlUtil.getInstance().searchByNameEqual("多步");
        List<ActionBean> list = bean.getActionList();
        assertEquals(3, list.size());
        // In the SMS details the number is stored as text and the message as msg.
        DetailBean msg = new Gson().fromJson(list.get(0).getJsonDetail(), DetailBean.class);
        assertEquals("10086", msg.getText());
        assertEquals("余额", msg.getMsg());
        // A multi-line answer is split on the newline into a list of two strings.
        assertEquals(Arrays.asList("甲", "乙"), new Gson().fromJson(list.get(1).getJsonDetail(), DetailBean.class).getStringList());
        // The AI action stores the saved automation's own ID. Its sortNum of 2 is its zero-based
        // position as the third action.
        assertEquals(bean.getAutoID(), new Gson().fromJson(list.get(2).getJsonDetail(), DetailBean.class).getAutoID());
        assertEquals(2, list.get(2).getSortNum());
    }
}
