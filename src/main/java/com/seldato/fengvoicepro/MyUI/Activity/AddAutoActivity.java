/*
 * Edits one automation as an ordered list of ActionBeans kept in mActions and written back through
 * AutoBeanSqlUtil on save. onCreate either loads a stored automation by its id and sorts its
 * actions by sortNum, or starts an empty AutoBean. pick builds a grouped chooser, chose and ask
 * collect any text the action needs into a DetailBean, and add wraps that into an ActionBean
 * appended to the list. Tapping a row deletes it, and showList rebuilds the adapter after each
 * change. save renumbers sortNum from the list order, so the next load restores the same order.
 */
package com.seldato.fengvoicepro.MyUI.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.seldato.fengvoicepro.AutoUtils.AutoUtils;
import com.seldato.fengvoicepro.AutoUtils.Bean.DetailBean;
import com.seldato.fengvoicepro.AutoUtils.Enum.ActionEnum;
import com.seldato.fengvoicepro.AutoUtils.Enum.GroupEnum;
import com.seldato.fengvoicepro.Domain.SQL.ActionBean;
import com.seldato.fengvoicepro.Domain.SQL.AutoBean;
import com.seldato.fengvoicepro.Domain.SQL.AutoBeanSqlUtil;
import com.seldato.fengvoicepro.R;
import com.seldato.fengvoicepro.Util.DataUtil;
import com.seldato.fengvoicepro.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Automation editor: extras "autoID" (edit that automation) or "name" (a new one).
 */
public class AddAutoActivity extends BaseActivity {
    private EditText mName;
    private ListView mListView;
    /**
     * The stored row when editing, else a fresh bean; save fills in its id, name and actions and
     * hands it to AutoBeanSqlUtil.add.
     */
    private AutoBean mAutoBean;
    /**
     * The id used on save and given to TALK_AI details. If an autoID extra has no stored row, the
     * id is kept and save uses it.
     */
    private String mAutoID;
    private List<ActionBean> mActions = new ArrayList<>();

    /**
     * Callback for ask; it receives only trimmed, non-empty text.
     */
    private interface OnText {
        void text(String text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_auto);
        mName = (EditText) findViewById(R.id.id_name);
        mListView = (ListView) findViewById(R.id.id_listview);
        mAutoID = getIntent().getStringExtra("autoID");
        String name = getIntent().getStringExtra("name");
        // The name extra is used only when no stored automation is found; a found automation's own
        // name replaces it.
        if (mAutoID != null) mAutoBean = AutoBeanSqlUtil.getInstance().searchByID(mAutoID);
        if (mAutoBean != null) {
            name = mAutoBean.getAutoName();
            if (mAutoBean.getActionList() != null) mActions.addAll(mAutoBean.getActionList());
            // Sorts ascending by sortNum; for example, stored numbers 2, 0, 1 load in the order 0,
            // 1, 2.
            Collections.sort(mActions, new Comparator<ActionBean>() {
                @Override
                public int compare(ActionBean a, ActionBean b) {
                    return a.getSortNum() - b.getSortNum();
                }
            });
        } else {
            mAutoBean = new AutoBean();
            // A new automation gets its id now, so TALK_AI details added before the first save
            // already carry it.
            if (mAutoID == null) mAutoID = TimeUtils.createID();
        }
        mName.setText(name);
        findViewById(R.id.id_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.id_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        findViewById(R.id.id_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A single tap deletes the action at once, with no confirmation. The position
                // matches the mActions index because showList builds its rows in list order.
                mActions.remove(position);
                showList();
            }
        });
        showList();
    }

    private void showList() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < mActions.size(); i++) {
            // Numbering starts at 1 for display only; for example, the third action shows as "3. "
            // followed by its name.
            rows.add((i + 1) + ". " + mActions.get(i).getActionName());
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    /**
     * Shown actions that this program runs, by group, favourites first as the LOVE group; headers are not selectable.
     */
    private void pick() {
        // items runs parallel to rows and holds null at each header row, so both the click handler
        // and isEnabled look up the same index.
        final List<ActionEnum> items = new ArrayList<>();
        List<String> rows = new ArrayList<>();
        GroupEnum[] groups = GroupEnum.values();
        // k = -1 is an extra first pass for favourites, followed by one pass per group. With
        // groups LOVE and A, for example, the passes are favourites, LOVE (which matches nothing
        // here), then A.
        for (int k = -1; k < groups.length; k++) {
            boolean header = true;
            for (ActionEnum e : AutoUtils.RUN_ACTIONS) {
                // In the favourites pass, an action counts if it belongs to LOVE or DataUtil marks
                // it as a favourite. A favourite from another group therefore appears twice: here
                // and under its own group.
                boolean in = k < 0 ? e.getGroupType() == GroupEnum.LOVE || DataUtil.getLoveAction(this, e.name())
                        : groups[k] != GroupEnum.LOVE && e.getGroupType() == groups[k];
                if (!e.isShow() || !in) continue;
                // The header is added just before the first matching action, so a group with no
                // shown actions gets no header at all.
                if (header) {
                    header = false;
                    rows.add("—— " + (k < 0 ? GroupEnum.LOVE : groups[k]).name() + " ——");
                    items.add(null);
                }
                rows.add(e.getActionName());
                items.add(e);
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows) {
            @Override
            public boolean isEnabled(int position) {
                // Header rows cannot be tapped, so a tap never passes null to chose.
                return items.get(position) != null;
            }
        };
        new AlertDialog.Builder(this).setTitle("添加动作").setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                chose(items.get(which));
            }
        }).show();
    }

    /**
     * TALK_AI needs no input and records only the automation id. Actions with details ask for text
     * first, and all others are added with an empty DetailBean.
     */
    private void chose(final ActionEnum e) {
        final DetailBean d = new DetailBean();
        if (e == ActionEnum.TALK_AI) {
            d.setAutoID(mAutoID);
        } else if (e.isHasDetail()) {
            ask(e.getActionName(), new OnText() {
                @Override
                public void text(String text) {
                    d.setText(text);
                    // Splits the text into lines, so "a\nb" gives [a, b], then copies them into a
                    // mutable ArrayList.
                    List<String> lines = new ArrayList<>(Arrays.asList(text.split("\n")));
                    // TALK_NORMAL and TOOL_AUTO_USER also keep the lines as lists, while every
                    // detail action keeps the full text.
                    if (e == ActionEnum.TALK_NORMAL) d.setStringList(lines);
                    if (e == ActionEnum.TOOL_AUTO_USER) d.setAutoList(lines);
                    // TOOL_MSG asks a second question. The action is added only once both dialogs
                    // are confirmed with text, so cancelling either one adds nothing.
                    if (e == ActionEnum.TOOL_MSG) {
                        ask("短信内容", new OnText() {
                            @Override
                            public void text(String msg) {
                                d.setMsg(msg);
                                add(e, d);
                            }
                        });
                    } else {
                        add(e, d);
                    }
                }
            });
            // Returns early because add runs later, from the dialog callback.
            return;
        }
        add(e, d);
    }

    /**
     * A confirmed blank entry only shows a warning, and the dialog still closes without calling
     * onText.
     */
    private void ask(String title, final OnText onText) {
        final EditText editText = new EditText(this);
        new AlertDialog.Builder(this).setTitle(title).setView(editText).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(text)) {
                            ToastUtil.warning("内容不能为空！");
                        } else {
                            onText.text(text);
                        }
                    }
                }).show();
    }

    /**
     * A new action starts enabled, with a fresh id and its DetailBean stored as Gson JSON; save
     * sets its sortNum later.
     */
    private void add(ActionEnum e, DetailBean d) {
        ActionBean actionBean = new ActionBean();
        actionBean.setActionID(TimeUtils.createID());
        actionBean.setActionName(e.getActionName());
        actionBean.setActionType(e);
        actionBean.setEnable(true);
        actionBean.setJsonDetail(new Gson().toJson(d));
        mActions.add(actionBean);
        showList();
    }

    private void save() {
        String name = mName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.warning("请输入名称！");
            return;
        }
        // Renumbers 0 to n-1 in display order, so edits leave no gaps; for example, after deleting
        // the middle of three actions, the remaining two get 0 and 1.
        for (int i = 0; i < mActions.size(); i++) {
            mActions.get(i).setSortNum(i);
        }
        mAutoBean.setAutoID(mAutoID);
        mAutoBean.setAutoName(name);
        mAutoBean.setActionList(mActions);
        // The same add call handles both new and existing automations.
        AutoBeanSqlUtil.getInstance().add(mAutoBean);
        ToastUtil.success("保存成功！");
        finish();
    }
}
