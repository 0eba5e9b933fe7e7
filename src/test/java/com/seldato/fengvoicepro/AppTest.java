package com.seldato.fengvoicepro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.content.FileProvider;

import com.seldato.fengvoicepro.AD.MyApp;
import com.seldato.fengvoicepro.AutoUtils.YYVoiceUtils;
import com.seldato.fengvoicepro.Domain.SQL.SaveVoiceBean;
import com.seldato.fengvoicepro.Domain.SQL.SaveVoiceBeanSqlUtil;
import com.seldato.fengvoicepro.FloatView.FloatEnum;
import com.xiaoyi.intentsdklibrary.SDK.SDK;
import com.yideng168.voicelibrary.VoiceSDK;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Base of the app's tests: the real MyApp as the Application, a fresh EventBus and SDK state per test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected MyApp app() {
        return (MyApp) RuntimeEnvironment.getApplication();
    }

    /** Starts a screen as the system does; BaseActivity runs MyApp.initAD on the first one. */
    protected <T extends Activity> T start(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).setup().get();
        idle(100);
        return activity;
    }

    /** Runs the main looper for the given time, letting background threads post back. */
    protected static void idle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The assistant's newest reply: stored as a chat row and spoken. */
    protected String said() throws Exception {
        List<SaveVoiceBean> all = SaveVoiceBeanSqlUtil.getInstance().searchAll();
        String stored = all.get(all.size() - 1).getVoice_detail();
        assertEquals(stored, shadowOf((TextToSpeech) field(VoiceSDK.class, "mTts").get(VoiceSDK.getInstance())).getLastSpokenText());
        return stored;
    }

    @After
    public void resetStatics() throws Exception {
        if (MyApp.getInstance() != null) MyApp.getInstance().stopThread();
        SDK.isRunning = false;
        SDK.pause = false;
        MyApp.isRunAuto = false;
        YYVoiceUtils.mOnVoiceListener = null;
        // The next test's Application registers on a new default bus, not beside this one;
        // the file roots and float windows of this test's Application are dropped too.
        field(EventBus.class, "defaultInstance").set(null, null);
        ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
        for (FloatEnum f : FloatEnum.values()) FloatEnum.hide(f);
    }

    protected static Field field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
