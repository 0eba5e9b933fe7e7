/*
 * Lists the saved automations as multiple-choice rows checked by their quicker flag. Each tap sets
 * that flag from the row's new checked state and writes the whole AutoBean back with
 * AutoBeanSqlUtil.add. The list is loaded once in onCreate, so it shows only the automations that
 * existed when the screen opened.
 */
package com.seldato.fengvoicepro.MyUI.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.seldato.fengvoicepro.Domain.SQL.AutoBean;
import com.seldato.fengvoicepro.Domain.SQL.AutoBeanSqlUtil;
import com.seldato.fengvoicepro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 快捷列表设置：勾选的自动化出现在快捷列表中
 */
public class SortAutoListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        initTitle("快捷列表");
        // Kept final and parallel to names so that the click listener can find a row's AutoBean by
        // its position.
        final List<AutoBean> list = AutoBeanSqlUtil.getInstance().searchAll();
        List<String> names = new ArrayList<>();
        for (AutoBean autoBean : list) {
            names.add(autoBean.getAutoName());
        }
        final ListView listView = findViewById(R.id.id_listview);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < list.size(); i++) {
            listView.setItemChecked(i, list.get(i).isQuicker());
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AutoBean autoBean = list.get(position);
                // In multiple-choice mode, isItemChecked already holds the toggled state when this
                // runs.
                autoBean.setQuicker(listView.isItemChecked(position));
                // Written immediately on each tap; there is no separate save step.
                AutoBeanSqlUtil.getInstance().add(autoBean);
            }
        });
    }
}
