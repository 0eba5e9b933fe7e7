/*
 * Singleton that installs one listener into EvenSDK's static screen-text hook. Each incoming
 * screen text is checked against the keyword map from DataUtil. The first key found inside the
 * text whose automation still exists in the database is posted on EventBus as a DoAutoBean of type
 * 101. Nothing is matched until checkListener has run, and each later call replaces the earlier
 * listener.
 */
package com.seldato.fengvoicepro.AutoUtils;

import com.seldato.fengvoicepro.Domain.DoAutoBean;
import com.seldato.fengvoicepro.Domain.SQL.AutoBean;
import com.seldato.fengvoicepro.Domain.SQL.AutoBeanSqlUtil;
import com.seldato.fengvoicepro.Util.DataUtil;
import com.xiaoyi.intentsdklibrary.SDK.Event.EvenSDK;
import com.xiaoyi.intentsdklibrary.SDK.SDK;
import com.xiaoyi.intentsdklibrary.ScreenTextBean;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class ExecuteSDK {
    private static final ExecuteSDK sInstance = new ExecuteSDK();

    public static ExecuteSDK getInstance() {
        return sInstance;
    }

    /**
     * A screen text holding a key of the screen-text list (key -> autoID) starts that automation.
     */
    public void checkListener() {
        EvenSDK.mOnScreenTextListener = new EvenSDK.OnScreenTextListener() {
            @Override
            public void onResult(ScreenTextBean bean) {
                String text = bean.getText();
                // Null texts are ignored, and so is every text that arrives while SDK.isRunning is
                // set.
                if (text == null || SDK.isRunning) return;
                // The map is read again for every text, so edits take effect without
                // re-registering; which key wins follows the map's iteration order.
                for (Map.Entry<String, String> entry : DataUtil.getScreenTextAutoList().entrySet()) {
                    if (text.contains(entry.getKey())) {
                        AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(entry.getValue());
                        // A key whose automation is no longer stored is skipped, and the search
                        // goes on to the next key.
                        if (autoBean != null) {
                            EventBus.getDefault().post(new DoAutoBean(101, autoBean));
                            // Only the first usable match is posted.
                            return;
                        }
                    }
                }
            }
        };
    }
}
