/*
 * Reads and writes the app settings in one private SharedPreferences file called "DataUtil", with
 * one key per setting. The typed helpers wrap that store, and each public getter passes its own
 * default, which is returned until the key is first written. Writes use apply, so they show up in
 * memory at once and reach disk in the background. Coordinates are kept as the raw bits of a
 * double in a long, and the two text maps as Gson JSON.
 */
package com.seldato.fengvoicepro.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldato.fengvoicepro.AD.MyApp;

import java.util.HashMap;
import java.util.Map;

// Settings in SharedPreferences; defaults = what MySettingActivity.resetData writes
public class DataUtil {

    /**
     * The same name and mode always open the same preferences file, so every helper shares one
     * store.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("DataUtil", Context.MODE_PRIVATE);
    }

    private static boolean getB(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    private static void setB(Context context, String key, boolean value) {
        // apply does not report write errors; the new value is visible to getters straight away.
        sp(context).edit().putBoolean(key, value).apply();
    }

    private static int getI(Context context, String key, int def) {
        return sp(context).getInt(key, def);
    }

    private static void setI(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    private static void setS(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getFisrtData(Context context) {
        // Reads true until setFisrtData(false) is written, so a fresh install reads true.
        return getB(context, "FisrtData", true);
    }

    public static void setFisrtData(Context context, boolean value) {
        setB(context, "FisrtData", value);
    }

    public static boolean getPowerSet(Context context) {
        return getB(context, "PowerSet", false);
    }

    public static void setPowerSet(Context context, boolean value) {
        setB(context, "PowerSet", value);
    }

    public static int getRunTip(Context context) {
        // Default 1 while unset.
        return getI(context, "RunTip", 1);
    }

    public static void setRunTip(Context context, int value) {
        setI(context, "RunTip", value);
    }

    public static void setNormalDelayTime(Context context, int value) {
        setI(context, "NormalDelayTime", value);
    }

    public static boolean getCloseAllVibrate(Context context) {
        return getB(context, "CloseAllVibrate", false);
    }

    public static void setCloseAllVibrate(Context context, boolean value) {
        setB(context, "CloseAllVibrate", value);
    }

    public static void setHideFloat(Context context, boolean value) {
        setB(context, "HideFloat", value);
    }

    public static boolean getLockStop(Context context) {
        return getB(context, "LockStop", false);
    }

    public static void setLockStop(Context context, boolean value) {
        setB(context, "LockStop", value);
    }

    public static void setPauseCall(Context context, boolean value) {
        setB(context, "PauseCall", value);
    }

    public static boolean getClickView(Context context) {
        return getB(context, "ClickView", true);
    }

    public static void setClickView(Context context, boolean value) {
        setB(context, "ClickView", value);
    }

    public static int getFloatPoint(Context context) {
        // Default 50 while unset.
        return getI(context, "FloatPoint", 50);
    }

    public static void setFloatPoint(Context context, int value) {
        setI(context, "FloatPoint", value);
    }

    public static void setShowHandPlus(Context context, boolean value) {
        setB(context, "ShowHandPlus", value);
    }

    public static boolean getShowFlowClickPlus(Context context, int index) {
        // One key per index: index 2 uses "ShowFlowClickPlus2", and an unset index reads false.
        return getB(context, "ShowFlowClickPlus" + index, false);
    }

    public static void setShowFlowClickPlus(Context context, int index, boolean value) {
        setB(context, "ShowFlowClickPlus" + index, value);
    }

    public static int getHandClickTime(Context context) {
        // Both hand click times default to 100 while unset.
        return getI(context, "HandClickTime", 100);
    }

    public static int getHandClickTimePlus(Context context) {
        return getI(context, "HandClickTimePlus", 100);
    }

    // base64 of a tracked image, "" when none
    public static String getTrackImgString(Context context, String key) {
        return sp(context).getString("TrackImg_" + key, "");
    }

    public static int getTrackClick(Context context) {
        // The basic and the three numbered track settings default to 80, the three switches to
        // true, and the three times to 500.
        return getI(context, "TrackClick", 80);
    }

    public static boolean getTrackClickPlusBoolean01(Context context) {
        return getB(context, "TrackClickPlusBoolean01", true);
    }

    public static boolean getTrackClickPlusBoolean02(Context context) {
        return getB(context, "TrackClickPlusBoolean02", true);
    }

    public static boolean getTrackClickPlusBoolean03(Context context) {
        return getB(context, "TrackClickPlusBoolean03", true);
    }

    public static int getTrackClickPlus01(Context context) {
        return getI(context, "TrackClickPlus01", 80);
    }

    public static int getTrackClickPlus02(Context context) {
        return getI(context, "TrackClickPlus02", 80);
    }

    public static int getTrackClickPlus03(Context context) {
        return getI(context, "TrackClickPlus03", 80);
    }

    public static int getTrackPlusTime01(Context context) {
        return getI(context, "TrackPlusTime01", 500);
    }

    public static int getTrackPlusTime02(Context context) {
        return getI(context, "TrackPlusTime02", 500);
    }

    public static int getTrackPlusTime03(Context context) {
        return getI(context, "TrackPlusTime03", 500);
    }

    public static boolean getLoveAction(Context context, String actionType) {
        // The key is "LoveAction_" plus the type, so each action type has its own flag, false
        // while unset.
        return getB(context, "LoveAction_" + actionType, false);
    }

    public static void setLoveAction(Context context, String actionType, boolean value) {
        setB(context, "LoveAction_" + actionType, value);
    }

    public static void setLocationHome(Context context, String json) {
        // The JSON is stored as given, without parsing.
        setS(context, "LocationHome", json);
    }

    public static void setLocationCompany(Context context, String json) {
        setS(context, "LocationCompany", json);
    }

    public static double GetLongtitude() {
        // SharedPreferences has no double type, so the bits live in a long; an unset key gives
        // bits 0, which decode to 0.0.
        return Double.longBitsToDouble(sp(MyApp.getContext()).getLong("Longtitude", 0));
    }

    public static void SetLongtitude(double value) {
        // doubleToRawLongBits keeps the exact bit pattern, so the getter reads back the identical
        // double.
        sp(MyApp.getContext()).edit().putLong("Longtitude", Double.doubleToRawLongBits(value)).apply();
    }

    public static double GetLatitude() {
        return Double.longBitsToDouble(sp(MyApp.getContext()).getLong("Latitude", 0));
    }

    public static void setLatitude(double value) {
        sp(MyApp.getContext()).edit().putLong("Latitude", Double.doubleToRawLongBits(value)).apply();
    }

    // key text -> autoID, stored as JSON; empty map when none
    public static Map<String, String> getScreenTextAutoList() {
        return getMap("ScreenTextAutoList");
    }

    public static Map<String, String> getNoticTextAutoList() {
        return getMap("NoticTextAutoList");
    }

    private static Map<String, String> getMap(String key) {
        String json = sp(MyApp.getContext()).getString(key, "");
        // Parsed again on every call, so changing the returned map does not change the stored
        // setting.
        Map<String, String> map = new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() {
        }.getType());
        // Callers never get null: a null result from Gson becomes a new empty HashMap.
        return map == null ? new HashMap<String, String>() : map;
    }
}
