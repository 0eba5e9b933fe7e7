/*
 * Reads device identity. The manufacturer, brand, model and OS release come from Build constants,
 * and a per-device id comes from the secure settings ANDROID_ID value.
 */
package com.seldato.fengvoicepro.Util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

public class PhoneUtil {
    public static String getPhoneCompany() {
        // Locale.ROOT keeps the lower-casing independent of the user's language, so comparisons
        // against fixed names behave the same everywhere.
        return Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }

    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
