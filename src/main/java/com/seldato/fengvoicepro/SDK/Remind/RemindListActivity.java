package com.seldato.fengvoicepro.SDK.Remind;

import com.seldato.fengvoicepro.AD.MyApp;

/**
 * Reminders; long-press deletes and refreshes the reminder notification.
 */
public class RemindListActivity extends NoteListActivity {

    @Override
    protected String type() {
        return "remind";
    }

    @Override
    protected void afterDelete() {
        MyApp.getInstance().showRemindNotic();
    }
}
