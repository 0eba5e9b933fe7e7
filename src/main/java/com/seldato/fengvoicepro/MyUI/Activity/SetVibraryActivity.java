/*
 * A single switch for vibration, stored inverted: DataUtil keeps a close-all-vibration flag, so
 * the switch shows its negation and writes the negation back.
 */
package com.seldato.fengvoicepro.MyUI.Activity;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.seldato.fengvoicepro.R;
import com.seldato.fengvoicepro.Util.DataUtil;

/**
 * 振动设置：开 = 未关闭振动
 */
public class SetVibraryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_vibrary);
        initTitle("振动设置");
        Switch vibrate = findViewById(R.id.id_switch);
        vibrate.setChecked(!DataUtil.getCloseAllVibrate(this));
        vibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // For example, turning the switch off stores true for close-all-vibration.
                DataUtil.setCloseAllVibrate(SetVibraryActivity.this, !isChecked);
            }
        });
    }
}
