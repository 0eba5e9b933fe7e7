/*
 * Robolectric tests for the log list, the place search, the float help screen and the small
 * settings screens. The Geo shadow applies only to placeSearch, through @Config. It returns one
 * fixed address for any search, so the current place and a searched place resolve to the same
 * address. sure presses the confirm button of the latest dialog. Outcomes are checked in the
 * database, the clipboard, shared preferences and system settings intents as well as on screen.
 */
package com.seldato.fengvoicepro.MyUI.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.seldato.fengvoicepro.AppTest;
import com.seldato.fengvoicepro.Domain.SQL.LogBean;
import com.seldato.fengvoicepro.Domain.SQL.LogBeanSqlUtil;
import com.seldato.fengvoicepro.R;
import com.seldato.fengvoicepro.Util.ClickUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ScreensTest extends AppTest {

    /**
     * Both lookups ignore their arguments and return the same single address at latitude 30.01,
     * longitude 120. getFromLocation reuses getFromLocationName, so reverse lookup of the current
     * fix gives that address too.
     */
    @Implements(Geocoder.class)
    public static class Geo {
        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            Address a = new Address(Locale.CHINA);
            a.setFeatureName("人民公园");
            a.setAddressLine(0, "人民路1号");
            a.setLatitude(30.01);
            a.setLongitude(120);
            return Arrays.asList(a);
        }

        @Implementation
        protected List<Address> getFromLocation(double la, double lo, int max) {
            return getFromLocationName("", 1);
        }
    }

    /**
     * The idle call after the click lets the confirmed action finish before the test checks its
     * result.
     */
    private void sure() {
        ShadowDialog.getLatestDialog().findViewById(R.id.id_sure).performClick();
        idle(100);
    }

    /** Job 13: rows coloured by level; tap copies the text; delete one; clear all after confirming. */
    @Test
    public void logList() {
        start(FloatHelpActivity.class);
        // Four log rows are stored with levels 0 to 3 and texts log0 to log3.
        for (int i = 0; i < 4; i++) LogBeanSqlUtil.getInstance().add(new LogBean(null, "id" + i, "log" + i, "t", i));
        LogListActivity a = start(LogListActivity.class);
        RecyclerView list = a.findViewById(R.id.id_recycle);
        int[] colors = {R.color.logcolor_v, R.color.logcolor_w, R.color.logcolor_e, R.color.logcolor_s};
        // The list shows the newest first: log i is at position 3 - i. Its text colour is picked
        // by level from the v, w, e, s colours in that order.
        for (int i = 0; i < 4; i++) {
            TextView name = list.getLayoutManager().findViewByPosition(3 - i).findViewById(R.id.id_name);
            assertEquals("log" + i, name.getText().toString());
            assertEquals(a.getColor(colors[i]), name.getCurrentTextColor());
        }
        // Tapping the top row (log3) opens a dialog with its text, and confirming copies that text
        // to the clipboard.
        list.getLayoutManager().findViewByPosition(0).performClick();
        assertEquals("log3", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.id_msg)).getText().toString());
        sure();
        assertEquals("log3", ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        assertEquals("复制成功!", ShadowToast.getTextOfLatestToast());
        // The row's delete button removes the entry from both the adapter and the database,
        // leaving 3.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.id_del).performClick();
        idle(100);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(3, LogBeanSqlUtil.getInstance().searchAll().size());
        ((ViewGroup) a.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        sure();
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(LogBeanSqlUtil.getInstance().searchAll().isEmpty());
    }

    /** Job 14: GPS off asks to open its setting; without location permission the screen closes. */
    @Test
    public void placeSearchGpsAndPermission() {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // With location switched off, the screen asks to open the setting; confirming starts the
        // location source settings.
        shadowOf(lm).setLocationEnabled(false);
        start(SearchLocationActivity.class);
        sure();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app()).getNextStartedActivity().getAction());
        shadowOf(lm).setLocationEnabled(true);
        // Location is on but fine-location permission was never granted, so the screen finishes at
        // once with a failure toast.
        assertTrue(start(SearchLocationActivity.class).isFinishing());
        assertEquals("授权失败！", ShadowToast.getTextOfLatestToast());
    }

    /** Job 14: current place first, search highlights the key, the menu saves the picked place or warns. */
    @Test
    @Config(shadows = Geo.class)
    public void placeSearch() {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        // Enables the GPS provider and gives it a last known fix at 30, 120, then grants fine
        // location, so the screen can list the current place.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(30);
        l.setLongitude(120);
        l.setTime(1);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SearchLocationActivity a = place("home");
        ListView list = a.findViewById(R.id.id_listview);
        assertEquals("当前位置", row(list, 0).getText().toString());
        // The first row is the current place, showing Geo's address line with a distance of 0
        // metres in brackets.
        assertEquals("人民路1号(0米)", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.id_detail)).getText().toString());
        View bar = a.findViewById(R.id.id_title_bar);
        ((ViewGroup) bar).getChildAt(2).performClick();
        idle(100);
        assertEquals("请先设置一个地址!", ShadowToast.getTextOfLatestToast());
        ViewGroup search = a.findViewById(R.id.id_search_view);
        ((EditText) search.getChildAt(0)).setText("公园");
        search.getChildAt(1).performClick();
        assertEquals(1, list.getAdapter().getCount());
        Spanned name = (Spanned) row(list, 0).getText();
        assertEquals("人民公园", name.toString());
        // The key 公园 starts at index 2 of 人民公园, so the colour span marking the key begins at 2.
        assertEquals(2, name.getSpanStart(name.getSpans(0, 4, ForegroundColorSpan.class)[0]));
        // Choosing the row and saving stores the place under LocationHome, which must contain its
        // feature name, and the screen finishes.
        list.getAdapter().getView(0, null, list).performClick();
        ((ViewGroup) bar).getChildAt(2).performClick();
        idle(100);
        assertTrue(app().getSharedPreferences("DataUtil", 0).getString("LocationHome", "").contains("人民公园"));
        assertTrue(a.isFinishing());
        a = place("company");
        list = a.findViewById(R.id.id_listview);
        // For type company, row 0 (the current place) is chosen, and the saved LocationCompany
        // value must contain 当前位置.
        list.getAdapter().getView(0, null, list).performClick();
        ((ViewGroup) a.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        assertTrue(app().getSharedPreferences("DataUtil", 0).getString("LocationCompany", "").contains("当前位置"));
    }

    /**
     * The type extra selects which preference the chosen place is saved under: home for
     * LocationHome, company for LocationCompany.
     */
    private SearchLocationActivity place(String type) {
        return Robolectric.buildActivity(SearchLocationActivity.class,
                new Intent(app(), SearchLocationActivity.class).putExtra("type", type)).setup().get();
    }

    /**
     * Each call builds a new row view from the adapter instead of reading an attached child.
     */
    private TextView row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list).findViewById(R.id.id_name);
    }

    /** Job 15: float help opens and its back button closes it. */
    @Test
    public void floatHelp() {
        FloatHelpActivity a = start(FloatHelpActivity.class);
        ((ViewGroup) a.findViewById(R.id.id_title_bar)).getChildAt(0).performClick();
        assertTrue(a.isFinishing());
    }

    /** Job 12 screens: vibration switch stored and obeyed, favourite check stored, permission states and settings. */
    @Test
    public void settingScreens() {
        Vibrator vib = (Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE);
        SetVibraryActivity v = start(SetVibraryActivity.class);
        // Vibration is on when the screen starts, so onlyVibrate makes the device vibrate. After
        // the switch is clicked it must not.
        ClickUtils.onlyVibrate(v);
        assertTrue(shadowOf(vib).isVibrating());
        v.findViewById(R.id.id_switch).performClick();
        idle(100);
        ClickUtils.onlyVibrate(v);
        assertFalse(shadowOf(vib).isVibrating());
        // The first favourite is tapped in one screen and checked in a new instance, which shows
        // the choice was stored.
        shadowOf((ListView) start(SetLoveActivity.class).findViewById(R.id.id_listview)).performItemClick(0);
        assertTrue(((ListView) start(SetLoveActivity.class).findViewById(R.id.id_listview)).isItemChecked(0));
        PermissionSetting p = start(PermissionSetting.class);
        ListView lv = p.findViewById(R.id.id_listview);
        // Row 0 is accessibility and row 1 is overlays; each tap opens its own system settings
        // screen.
        assertEquals("悬浮窗权限：未开启", lv.getAdapter().getItem(1));
        shadowOf(lv).performItemClick(0);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app()).getNextStartedActivity().getAction());
        shadowOf(lv).performItemClick(1);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app()).getNextStartedActivity().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // Listing the app's accessibility service in secure settings and allowing overlays makes a
        // freshly started screen report both as on.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.seldato.fengvoicepro/com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsService");
        lv = start(PermissionSetting.class).findViewById(R.id.id_listview);
        assertEquals("无障碍权限：已开启", lv.getAdapter().getItem(0));
        assertEquals("悬浮窗权限：已开启", lv.getAdapter().getItem(1));
    }
}
