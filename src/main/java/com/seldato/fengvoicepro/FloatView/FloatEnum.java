/*
 * Each constant describes one overlay window and builds its view lazily. show, hide, showCenter
 * and updateView hand that view to YYFloatViewSDK under the constant's name. hide records the
 * window's start position in LAST before removing it. getFloatStartX and getFloatStartY read the
 * live position while the window is shown, otherwise the recorded one, otherwise 0. showCenter and
 * updateView schedule an automatic hide one second later on a main-thread Handler, keyed by the
 * constant, and the four button constants become TextViews whose clicks call into MyApp.
 */
package com.seldato.fengvoicepro.FloatView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.seldato.fengvoicepro.AD.MyApp;
import com.seldato.fengvoicepro.R;
import com.seldato.fengvoicepro.Util.DpUtil;
import com.xiaoyi.intentsdklibrary.SDK.FloatView.PathView;

import java.util.HashMap;
import java.util.Map;

// overlay floats, shown through YYFloatViewSDK with the enum name as tag; x, y, size in dp (size 0 = wrap)
public enum FloatEnum {
    actionView(0, 300, 50, R.drawable.speak, "语音"),
    pause(0, 80, 0, 0, null),
    HandClickNormal(100, 300, 50, R.drawable.img_click, "点击"),
    TrackImgNormal(100, 400, 50, R.drawable.img_if, "跟踪"),
    TrackImgPlus(100, 500, 50, R.drawable.img_all, "跟踪+"),
    circleView(0, 0, 30, 0, null),
    pathView(0, 0, 0, 0, null),
    voice(0, 40, 0, 0, null);

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    // last place of each hidden float: MyApp reads the hand's place after hiding it
    private static final Map<String, int[]> LAST = new HashMap<>();
    /**
     * mImg and mText matter only for button floats; the four constants with 0 and null are the
     * ones built by create's switch, which never reads them.
     */
    private final int mX, mY, mSize, mImg;
    private final String mText;
    /**
     * Cached view. updateView replaces it, and show always displays whatever is cached at the
     * time.
     */
    private View mView;

    FloatEnum(int x, int y, int size, int img, String text) {
        mX = x;
        mY = y;
        mSize = size;
        mImg = img;
        mText = text;
    }

    // built once and kept
    public View getView() {
        // Built with the application-wide context from MyApp rather than an activity's context.
        if (mView == null) mView = create(MyApp.getContext());
        return mView;
    }

    /**
     * The four special floats get a layout or a custom view; every other constant falls through to
     * a text-over-image button.
     */
    private View create(Context context) {
        switch (this) {
            case pause:
                // Inflated with a null parent, so the root layout_ attributes in the XML have no
                // parent to apply to.
                return LayoutInflater.from(context).inflate(R.layout.float_pause, null);
            case voice:
                return LayoutInflater.from(context).inflate(R.layout.float_voice, null);
            case pathView:
                return new PathView(context);
            case circleView:
                // Translucent red oval (alpha 0x88) for a tap point; with circleView's size of 30
                // dp, showCenter makes it a 30 dp circle.
                View circle = new View(context);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setColor(0x88F44336);
                circle.setBackground(drawable);
                return circle;
        }
        TextView button = new TextView(context);
        button.setBackgroundResource(mImg);
        button.setText(mText);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.WHITE);
        button.setShadowLayer(2, 0, 0, Color.BLACK);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches on the enclosing constant. Only actionView, HandClickNormal,
                // TrackImgNormal and TrackImgPlus reach this listener, so default stands for
                // TrackImgPlus alone.
                switch (FloatEnum.this) {
                    case actionView:
                        MyApp.getInstance().startListener();
                        break;
                    case HandClickNormal:
                        MyApp.getInstance().showChosDialogClick();
                        break;
                    case TrackImgNormal:
                        MyApp.getInstance().showChosDialogTrack();
                        break;
                    default:
                        MyApp.getInstance().showChosDialogTrackPlus();
                }
            }
        });
        return button;
    }

    private static int dp(int value) {
        return DpUtil.dip2px(MyApp.getContext(), value);
    }

    public static void show(FloatEnum floatEnum) {
        // Position and size are stored in dp and converted on every call. For example, at a scale
        // of 3, actionView's (0, 300) and size 50 would open at about pixel (0, 900), 150 pixels
        // square.
        YYFloatViewSDK.getInstance().show(MyApp.getContext(), floatEnum.name(), floatEnum.getView(),
                dp(floatEnum.mX), dp(floatEnum.mY), dp(floatEnum.mSize), dp(floatEnum.mSize));
    }

    public static void hide(FloatEnum floatEnum) {
        YYFloatViewSDK sdk = YYFloatViewSDK.getInstance();
        String tag = floatEnum.name();
        // The position is recorded only while the window is shown, so hiding a float that is
        // already hidden keeps the earlier record instead of overwriting it.
        if (sdk.isShow(tag)) LAST.put(tag, new int[]{sdk.getStartX(tag), sdk.getStartY(tag)});
        sdk.hide(tag);
    }

    // centres the float on (x, y); the click circle goes away after a moment
    public static void showCenter(FloatEnum floatEnum, int x, int y) {
        // Unlike show, x and y already arrive in pixels and only the size is converted. For
        // example, circleView's 30 dp becomes 90 px at scale 3, so a tap at (500, 800) opens the
        // window at (455, 755).
        int size = dp(floatEnum.mSize);
        // Removes any current window with this tag before showing it at the new spot; this also
        // stores the old spot in LAST.
        hide(floatEnum);
        YYFloatViewSDK.getInstance().show(MyApp.getContext(), floatEnum.name(), floatEnum.getView(), x - size / 2, y - size / 2, size, size);
        hideLater(floatEnum);
    }

    // the gesture path is shown briefly, as it covers the screen
    public static void updateView(FloatEnum floatEnum, View view) {
        // The cache is swapped first so that show, when the float is hidden, builds its window
        // from the new view.
        floatEnum.mView = view;
        if (YYFloatViewSDK.getInstance().isShow(floatEnum.name())) {
            YYFloatViewSDK.getInstance().updateView(floatEnum.name(), view);
        } else {
            show(floatEnum);
        }
        hideLater(floatEnum);
    }

    private static void hideLater(final FloatEnum floatEnum) {
        // Removes only this constant's pending hide, since the constant is the token. Each float
        // keeps its own timer, and a new call restarts its one-second delay.
        HANDLER.removeCallbacksAndMessages(floatEnum);
        // Posts to the main looper with the constant as token, to run 1000 ms after the current
        // uptime.
        HANDLER.postAtTime(new Runnable() {
            @Override
            public void run() {
                hide(floatEnum);
            }
        }, floatEnum, SystemClock.uptimeMillis() + 1000);
    }

    public static int getFloatStartX(String tag) {
        return start(tag, 0);
    }

    public static int getFloatStartY(String tag) {
        return start(tag, 1);
    }

    /**
     * i picks the coordinate, 0 for x and 1 for y, the same order hide stores in LAST. A live
     * window wins over the stored place, and a tag that was never recorded yields 0.
     */
    private static int start(String tag, int i) {
        YYFloatViewSDK sdk = YYFloatViewSDK.getInstance();
        if (sdk.isShow(tag)) return i == 0 ? sdk.getStartX(tag) : sdk.getStartY(tag);
        int[] last = LAST.get(tag);
        return last == null ? 0 : last[i];
    }
}
