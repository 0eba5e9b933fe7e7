/*
 * Lists every stored automation by name and, on a tap, shares that automation's whole AutoBean as
 * JSON text through the system share chooser. The name list is built from list in the same order,
 * so a tapped position picks the matching automation.
 */
package com.seldato.fengvoicepro.Share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.seldato.fengvoicepro.Domain.SQL.AutoBean;
import com.seldato.fengvoicepro.Domain.SQL.AutoBeanSqlUtil;
import com.seldato.fengvoicepro.MyUI.Activity.BaseActivity;
import com.seldato.fengvoicepro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享自动化：点击一条，以 Gson 文本分享
 */
public class ShareListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        initTitle("分享自动化");
        // Loaded once in onCreate; automations changed elsewhere show up only when the screen is
        // created again.
        final List<AutoBean> list = AutoBeanSqlUtil.getInstance().searchAll();
        List<String> names = new ArrayList<>();
        for (AutoBean autoBean : list) {
            names.add(autoBean.getAutoName());
        }
        ListView listView = findViewById(R.id.id_listview);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Gson writes the bean's non-transient fields, so the shared text holds the whole
                // record, not just its name.
                intent.putExtra(Intent.EXTRA_TEXT, new Gson().toJson(list.get(position)));
                // createChooser shows the app picker every time instead of using a default target.
                startActivity(Intent.createChooser(intent, "分享自动化"));
            }
        });
    }
}
