/*
 * Base for the app's screens. Each onCreate runs MyApp's initAD while mHasInit is false and
 * registers the activity with MyApp, and each onDestroy unregisters it.
 */
package com.seldato.fengvoicepro.MyUI.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.seldato.fengvoicepro.AD.MyApp;
import com.seldato.fengvoicepro.R;

public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked on every screen, so whichever screen is created first starts the initialisation.
        if (!MyApp.getInstance().mHasInit) MyApp.getInstance().initAD();
        MyApp.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.getInstance().removeActivity(this);
    }

    /**
     * 标题栏（include_title）：设置标题，返回键关闭页面
     */
    protected void initTitle(String title) {
        ((TextView) findViewById(R.id.id_title)).setText(title);
        // Only this title-bar button is wired to finish; the subclass's layout must include both
        // ids.
        findViewById(R.id.id_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
