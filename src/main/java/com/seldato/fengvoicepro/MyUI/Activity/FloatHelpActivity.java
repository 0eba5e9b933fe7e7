/*
 * Shows a fixed help screen from its layout; its only behaviour is the title bar, where the back
 * button closes the activity and the menu and title taps do nothing.
 */
package com.seldato.fengvoicepro.MyUI.Activity;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldato.fengvoicepro.R;
import com.lmiot.tiblebarlibrary.LmiotTitleBar;

public class FloatHelpActivity extends BaseActivity {

    @Bind(R.id.id_title_bar)
    LmiotTitleBar mIdTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_float_help);
        // Must come after setContentView, since binding looks up the title bar among the views
        // that layout just created; the listener below needs the field filled.
        ButterKnife.bind(this);
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }
}
