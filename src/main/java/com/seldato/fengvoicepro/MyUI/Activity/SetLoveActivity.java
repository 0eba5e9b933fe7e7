/*
 * Lists every shown action from AutoUtils.RUN_ACTIONS as a multiple-choice list and checks the
 * ones DataUtil marks as favourites. Each tap saves the row's new checked state to DataUtil under
 * the action's enum name. AddAutoActivity.pick reads the same flag to build its favourites
 * section.
 */
package com.seldato.fengvoicepro.MyUI.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.seldato.fengvoicepro.AutoUtils.AutoUtils;
import com.seldato.fengvoicepro.AutoUtils.Enum.ActionEnum;
import com.seldato.fengvoicepro.R;
import com.seldato.fengvoicepro.Util.DataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏动作：勾选的动作在编辑器中排在前面
 */
public class SetLoveActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        initTitle("收藏动作");
        // list runs parallel to names, so a row's position finds its ActionEnum.
        final List<ActionEnum> list = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (ActionEnum actionEnum : AutoUtils.RUN_ACTIONS) {
            if (actionEnum.isShow()) {
                list.add(actionEnum);
                names.add(actionEnum.getActionName());
            }
        }
        final ListView listView = findViewById(R.id.id_listview);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < list.size(); i++) {
            // Restores the saved state row by row before any listener is attached, so this setup
            // stores nothing.
            listView.setItemChecked(i, DataUtil.getLoveAction(this, list.get(i).name()));
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In multiple-choice mode the ListView toggles the row before calling this
                // listener, so isItemChecked already returns the new state.
                DataUtil.setLoveAction(SetLoveActivity.this, list.get(position).name(), listView.isItemChecked(position));
            }
        });
    }
}
