// Replaces the outside voice library's stored auto wake-up flag (SharedPreferences).
package com.yideng168.voicelibrary;

import android.content.Context;

public class VoiceData {

    public static boolean getAutoWakeUp(Context context) {
        return context.getSharedPreferences("voice_data", Context.MODE_PRIVATE).getBoolean("autoWakeUp", false);
    }

    public static void setAutoWakeUp(Context context, boolean value) {
        context.getSharedPreferences("voice_data", Context.MODE_PRIVATE).edit().putBoolean("autoWakeUp", value).apply();
    }
}
