/*
 * Shows the on or off state of two permissions as list rows and opens the matching system settings
 * page when a row is tapped. The rows are rebuilt in onResume from ActionAsSDK and YYPerUtils.
 */
package com.seldato.fengvoicepro.MyUI.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.seldato.fengvoicepro.R;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;

/**
 * 权限设置：无障碍与悬浮窗的状态，点击打开系统设置
 */
public class PermissionSetting extends BaseActivity {

    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        initTitle("权限设置");
        mListView = findViewById(R.id.id_listview);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is accessibility; any other position, which here can only be row 1, opens
                // the overlay permission page, matching the row order in onResume.
                if (position == 0) {
                    ActionNormalSDK.getInstance().gotoAssibilityPermissionSetting(PermissionSetting.this);
                } else {
                    ActionNormalSDK.getInstance().gotoFloatPermissionSetting(PermissionSetting.this);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume because the user may have changed a permission in system
        // settings before coming back.
        String[] rows = {"无障碍权限：" + state(ActionAsSDK.getInstance().checkAs(this)),
                "悬浮窗权限：" + state(YYPerUtils.hasOp())};
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    /**
     * Maps true to 已开启 (on) and false to 未开启 (off).
     */
    private static String state(boolean on) {
        return on ? "已开启" : "未开启";
    }
}
