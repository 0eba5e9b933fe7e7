/*
 * Gives the user short feedback (vibration, the system click sound, a toast) and plays one audio
 * file at a time. Vibration obeys the CloseAllVibrate setting in DataUtil, so Click and showClick
 * stay silent to the touch when it is set. playMusic releases the previous player first, so at
 * most one player is kept in sPlayer.
 */
package com.seldato.fengvoicepro.Util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class ClickUtils {
    private static MediaPlayer sPlayer;

    // short vibration unless vibration is switched off in the settings
    public static void onlyVibrate(Context context) {
        if (DataUtil.getCloseAllVibrate(context)) return;
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A 40 ms vibration; a device without a vibrator service skips it.
        if (vibrator != null) vibrator.vibrate(40);
    }

    // vibration + the system click sound
    public static void Click(Context context) {
        onlyVibrate(context);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
    }

    // the assistant woke up
    public static void showClick(Context context) {
        onlyVibrate(context);
        ToastUtil.info("我在，请说～");
    }

    public static void playMusic(Context context, String path) {
        // Releases any earlier player first, so starting a new file ends the old one.
        stopPlayMusic();
        try {
            sPlayer = new MediaPlayer();
            sPlayer.setDataSource(path);
            // prepare blocks until the file is loaded; a missing or unreadable path lands in the
            // catch below.
            sPlayer.prepare();
            sPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.err("无法播放：" + path);
        }
    }

    public static void stopPlayMusic() {
        if (sPlayer != null) {
            sPlayer.release();
            sPlayer = null;
        }
    }
}
