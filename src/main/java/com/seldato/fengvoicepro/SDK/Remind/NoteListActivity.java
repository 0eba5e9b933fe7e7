/*
 * Shows the stored RemindBean rows of one type as two-line items (time, then content) and deletes
 * a row on long-press. Subclasses choose the type through type() and react to a deletion through
 * afterDelete(), which does nothing here. showList queries the store again after every change, so
 * mList and the adapter rows stay in the same order.
 */
package com.seldato.fengvoicepro.SDK.Remind;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.seldato.fengvoicepro.Domain.SQL.RemindBean;
import com.seldato.fengvoicepro.Domain.SQL.RemindBeanSqlUtil;
import com.seldato.fengvoicepro.MyUI.Activity.BaseActivity;
import com.seldato.fengvoicepro.R;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Notes, newest first; long-press deletes. RemindListActivity reuses it for reminders.
 */
public class NoteListActivity extends BaseActivity {
    private ListView mListView;
    /**
     * Indexes match adapter positions because showList builds the rows from this list in order;
     * the list is replaced on every refresh.
     */
    private List<RemindBean> mList;

    /**
     * Also chooses the title: "note" gives the notes title, and any other value gives the
     * reminders title.
     */
    protected String type() {
        return "note";
    }

    protected void afterDelete() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        initTitle("note".equals(type()) ? "我的备忘" : "我的提醒");
        mListView = (ListView) findViewById(R.id.id_listview);
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is looked up in mList, so the list must match what is on screen;
                // showList below rebuilds both.
                RemindBeanSqlUtil.getInstance().delByID(mList.get(position).getRemindID());
                ToastUtil.success("已删除");
                // Runs after the delete and before the refresh, so a subclass sees the row already
                // gone from the store.
                afterDelete();
                showList();
                return true;
            }
        });
        showList();
    }

    private void showList() {
        mList = RemindBeanSqlUtil.getInstance().searchByType(type());
        List<String> rows = new ArrayList<>();
        for (RemindBean bean : mList) {
            rows.add(bean.getTime() + "\n" + bean.getContent());
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
