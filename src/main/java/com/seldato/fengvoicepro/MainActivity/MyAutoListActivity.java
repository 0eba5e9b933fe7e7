/*
 * Shows the saved automations by name in a list and hands user actions on to other code. A tap
 * posts a DoAutoBean carrying the chosen AutoBean on the default EventBus. A long press and the
 * title bar's right-hand text both open the editor through AutoUtils. The rows and mList are
 * rebuilt from AutoBeanSqlUtil on every resume.
 */
package com.seldato.fengvoicepro.MainActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.seldato.fengvoicepro.AutoUtils.AutoUtils;
import com.seldato.fengvoicepro.Domain.DoAutoBean;
import com.seldato.fengvoicepro.Domain.SQL.AutoBean;
import com.seldato.fengvoicepro.Domain.SQL.AutoBeanSqlUtil;
import com.seldato.fengvoicepro.MyUI.Activity.BaseActivity;
import com.seldato.fengvoicepro.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动化列表：点击执行，长按编辑，右上角添加
 */
public class MyAutoListActivity extends BaseActivity {

    private ListView mListView;
    /**
     * Parallel to the adapter rows: onResume builds both in one pass, so a click's position is
     * also the index of its AutoBean here.
     */
    private List<AutoBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        initTitle("自动化列表");
        TextView right = findViewById(R.id.id_right);
        right.setText("添加");
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three arguments are null, whereas the long press below passes the
                // automation's id and name.
                AutoUtils.gotAddActionActivity(MyAutoListActivity.this, null, null, null);
            }
        });
        mListView = findViewById(R.id.id_listview);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Posts code 101 with the tapped automation; nothing on this screen acts on it
                // directly.
                EventBus.getDefault().post(new DoAutoBean(101, mList.get(position)));
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                AutoBean autoBean = mList.get(position);
                AutoUtils.gotAddActionActivity(MyAutoListActivity.this, autoBean.getAutoID(), autoBean.getAutoName(), null);
                // Returning true consumes the long press, so the item click does not fire as well.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded here rather than in onCreate, so changes saved in the editor appear when this
        // screen comes back to the front.
        mList = AutoBeanSqlUtil.getInstance().searchAll();
        List<String> names = new ArrayList<>();
        for (AutoBean autoBean : mList) {
            names.add(autoBean.getAutoName());
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
