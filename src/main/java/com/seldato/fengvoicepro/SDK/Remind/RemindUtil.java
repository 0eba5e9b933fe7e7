/*
 * Adds reminders through two dialogs and picks out reminders that are still ahead. Remind shows a
 * confirm dialog, then a 24-hour time picker, then stores a "remind" RemindBean and refreshes the
 * reminder notification. Times are stored as "yyyy-MM-dd HH:mm:ss" text, so filterAndSortList can
 * compare and sort them as plain strings.
 */
package com.seldato.fengvoicepro.SDK.Remind;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.TimePicker;

import com.seldato.fengvoicepro.AD.MyApp;
import com.seldato.fengvoicepro.Domain.SQL.RemindBean;
import com.seldato.fengvoicepro.Domain.SQL.RemindBeanSqlUtil;
import com.seldato.fengvoicepro.Util.LayoutDialogUtil;
import com.seldato.fengvoicepro.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RemindUtil {

    /**
     * The fields are fixed-width and zero-padded, so string order matches time order: on the same
     * day "08:30:00" sorts before "09:05:00".
     */
    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    /**
     * Confirms the content, asks the time (today, or tomorrow when already past) and saves it.
     */
    public static void Remind(final Context context, final String content) {
        LayoutDialogUtil.showSureDialog(context, true, "添加提醒", content, true, true, "取消", "选择时间", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean sure) {
                // A false result from the cancel button, back or an outside tap ends the flow with
                // nothing saved.
                if (!sure) return;
                // The picker opens at the current hour and minute.
                Calendar now = Calendar.getInstance();
                TimePickerDialog dialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        Calendar c = Calendar.getInstance();
                        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        c.set(Calendar.MINUTE, minute);
                        c.set(Calendar.SECOND, 0);
                        // Seconds are zeroed, so choosing the current minute lands at or before
                        // now and moves to tomorrow. At 14:30, choosing 09:00 gives 09:00
                        // tomorrow, while choosing 15:00 stays today.
                        if (c.getTimeInMillis() <= System.currentTimeMillis()) c.add(Calendar.DAY_OF_MONTH, 1);
                        String time = format(c.getTime());
                        // Type "remind" puts the row in the reminders list and lets it pass
                        // filterAndSortList.
                        RemindBeanSqlUtil.getInstance().add(new RemindBean(null, TimeUtils.createID(), "remind", time, content, false));
                        ToastUtil.success("提醒时间：" + time);
                        MyApp.getInstance().showRemindNotic();
                    }
                }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
                // A non-Activity context has no window token, so the picker is shown as an
                // application overlay window instead.
                if (!(context instanceof Activity))
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                dialog.show();
            }
        });
    }

    /**
     * Reminders still ahead, soonest first.
     */
    public static List<RemindBean> filterAndSortList(List<RemindBean> list) {
        // Now is formatted the same way so the string test below is a time test; only times
        // strictly later than now pass.
        String now = format(new Date());
        List<RemindBean> result = new ArrayList<>();
        for (RemindBean bean : list) {
            // Rows of other types and rows with a null time are dropped, so the comparator never
            // sees a null.
            if ("remind".equals(bean.getType()) && bean.getTime() != null && bean.getTime().compareTo(now) > 0)
                result.add(bean);
        }
        Collections.sort(result, new Comparator<RemindBean>() {
            @Override
            public int compare(RemindBean a, RemindBean b) {
                // Collections.sort is stable, so reminders with the same time keep their input
                // order.
                return a.getTime().compareTo(b.getTime());
            }
        });
        return result;
    }
}
