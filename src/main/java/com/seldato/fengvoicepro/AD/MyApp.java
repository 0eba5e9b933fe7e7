/*
 * Serves as the application object. It sets up the app's SDKs and databases and subscribes to
 * EventBus, turning posted event objects into actions: starting, pausing, resuming and stopping
 * automation threads, showing floating views and dialogs, speaking and listening, controlling
 * music, and taking screenshots, OCR and QR scans. onCreate only stores the singleton and context
 * and registers with EventBus; the database helpers and most SDKs are set up only in initAD.
 * Automation state is shared through static flags here and in SDK (isRunning, pause, action
 * counters), so a handler usually reacts to a posted bean rather than a direct call. Image
 * tracking and the delayed stop run on java.util.Timer threads that post events back to
 * main-thread subscribers. Voice input flows from the recognizer through onVoiceSDK into
 * resloveVoiceOrMsg, which matches saved automations by name.
 */
package com.seldato.fengvoicepro.AD;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ZxindSDK.ZxingSdk;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.seldato.fengvoicepro.Adapter.AutoAdapter;
import com.seldato.fengvoicepro.AutoUtils.AutoUtils;
import com.seldato.fengvoicepro.AutoUtils.Bean.DetailBean;
import com.seldato.fengvoicepro.AutoUtils.Enum.ActionEnum;
import com.seldato.fengvoicepro.AutoUtils.UpdateUiBean;
import com.seldato.fengvoicepro.AutoUtils.YYVoiceUtils;
import com.seldato.fengvoicepro.Domain.AppBean;
import com.seldato.fengvoicepro.Domain.ChangViewBean;
import com.seldato.fengvoicepro.Domain.ControlListenBean;
import com.seldato.fengvoicepro.Domain.DelayEndTime;
import com.seldato.fengvoicepro.Domain.DoActionBean;
import com.seldato.fengvoicepro.Domain.DoAutoBean;
import com.seldato.fengvoicepro.Domain.EvenWakeUpBean;
import com.seldato.fengvoicepro.Domain.MediaTypeBean;
import com.seldato.fengvoicepro.Domain.MsgResultBean;
import com.seldato.fengvoicepro.Domain.ResetBean;
import com.seldato.fengvoicepro.Domain.ResloveViewBean;
import com.seldato.fengvoicepro.Domain.SQL.ActionBean;
import com.seldato.fengvoicepro.Domain.SQL.AutoBean;
import com.seldato.fengvoicepro.Domain.SQL.AutoBeanSqlUtil;
import com.seldato.fengvoicepro.Domain.SQL.FileBeanSqlUtil;
import com.seldato.fengvoicepro.Domain.SQL.FriendBeanSqlUtil;
import com.seldato.fengvoicepro.Domain.SQL.GroupBeanSqlUtil;
import com.seldato.fengvoicepro.Domain.SQL.LogBeanSqlUtil;
import com.seldato.fengvoicepro.Domain.SQL.NoticBeanSqlUtil;
import com.seldato.fengvoicepro.Domain.SQL.RemindBean;
import com.seldato.fengvoicepro.Domain.SQL.RemindBeanSqlUtil;
import com.seldato.fengvoicepro.Domain.SQL.RemoteDevBeanSqlUtil;
import com.seldato.fengvoicepro.Domain.SQL.RemoteGroupBeanSqlUtil;
import com.seldato.fengvoicepro.Domain.SQL.SaveVoiceBean;
import com.seldato.fengvoicepro.Domain.SQL.SaveVoiceBeanSqlUtil;
import com.seldato.fengvoicepro.Domain.SQL.SearchBeanSqlUtil;
import com.seldato.fengvoicepro.Domain.SQL.ShareBeanSqlUtil;
import com.seldato.fengvoicepro.Domain.SQL.SongBean;
import com.seldato.fengvoicepro.Domain.SQL.SongBeanSqlUtil;
import com.seldato.fengvoicepro.Domain.SQL.VibraryBeanSqlUtil;
import com.seldato.fengvoicepro.Domain.ShowImgBean;
import com.seldato.fengvoicepro.Domain.TopTipBean;
import com.seldato.fengvoicepro.FloatView.FloatEnum;
import com.seldato.fengvoicepro.MyUI.Activity.SortAutoListActivity;
import com.seldato.fengvoicepro.Notic.NoticEnum;
import com.seldato.fengvoicepro.Notic.NoticManager;
import com.seldato.fengvoicepro.R;
import com.seldato.fengvoicepro.SDK.Music.MusicBean;
import com.seldato.fengvoicepro.SDK.Music.MusicSDK;
import com.seldato.fengvoicepro.SDK.OCR.OCRSDK;
import com.seldato.fengvoicepro.SDK.Remind.NoteListActivity;
import com.seldato.fengvoicepro.SDK.Remind.RemindUtil;
import com.seldato.fengvoicepro.SDK.Talk.TalkSDK;
import com.seldato.fengvoicepro.Thread.AutoThread;
import com.seldato.fengvoicepro.Util.ClickUtils;
import com.seldato.fengvoicepro.Util.DataUtil;
import com.seldato.fengvoicepro.Util.DpUtil;
import com.seldato.fengvoicepro.Util.ImgUtil;
import com.seldato.fengvoicepro.Util.LayoutDialogUtil;
import com.seldato.fengvoicepro.Util.LogUtil;
import com.seldato.fengvoicepro.Util.LoopUtils;
import com.seldato.fengvoicepro.Util.PhoneUtil;
import com.seldato.fengvoicepro.Util.RandomUtil;
import com.seldato.fengvoicepro.Util.TimeUtils;
import com.seldato.fengvoicepro.inteface.OnIntentResult;
import com.google.gson.Gson;
import com.xiaoyi.intentsdklibrary.Bean.NowActivityNameBean;
import com.xiaoyi.intentsdklibrary.Bean.PointBean;
import com.xiaoyi.intentsdklibrary.Bean.TopClickType;
import com.xiaoyi.intentsdklibrary.Bean.TopClickTypeBean;
import com.xiaoyi.intentsdklibrary.Bean.ViewBean;
import com.xiaoyi.intentsdklibrary.ClickViewBean;
import com.xiaoyi.intentsdklibrary.PathViewBean;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.xiaoyi.intentsdklibrary.SDK.Event.EvenSDK;
import com.xiaoyi.intentsdklibrary.SDK.FloatView.NoteInfoViewSDK;
import com.xiaoyi.intentsdklibrary.SDK.FloatView.PathView;
import com.xiaoyi.intentsdklibrary.SDK.SDK;
import com.xiaoyi.intentsdklibrary.ScreenTextBean;
import com.xiaoyi.intentsdklibrary.Utils.StateBarUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.yideng168.voicelibrary.VoiceData;
import com.yideng168.voicelibrary.VoiceSDK;
import com.yideng168.voicelibrary.VoiceSDKMsg;
import com.yideng168.voicelibrary.WakeUpSDK;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yyhttplibrary.Core.YYHttpSDK;
import com.youyi.yynoticlibrary.YYNoticSDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyButtomView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.opencv.ImgSDK.TrackSDK;
import org.opencv.SDK.OpenCVUtils;
import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.FastResultBean;

/**
 * Reached through getInstance once onCreate has run. instance and mContext are static, so static
 * helpers such as getContext and noticSystem see null before that point.
 */
public class MyApp extends Application {


    private static final String TAG = "MyApp";
    /**
     * Activities registered through addActivity, kept in insertion order; exit finishes each one.
     * An entry stays here until removeActivity is called for it.
     */
    private List<Activity> activityList = new LinkedList<Activity>();
    /**
     * Assigned in onCreate; getInstance returns null before then.
     */
    private static MyApp instance;
    /**
     * Application context kept statically so code without an Activity can start activities, show
     * dialogs and reach system services.
     */
    private static Context mContext;
    /**
     * Built while the Application object is constructed on the main thread, so the postDelayed
     * runnables in the hand and track dialogs run on the main thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Shared holder for launch intents; each launch in this class overwrites it before use.
     */
    private Intent mIntent;
    /**
     * Created lazily by onMessageEvent(MediaTypeBean) and reused for the shell key-event commands.
     */
    private Runtime mRuntime;
    /**
     * Fetched lazily by onMessageEvent(MediaTypeBean) for the volume actions.
     */
    private AudioManager mAudioManager;
    /**
     * At most one bottom menu dialog is tracked; showQuickList and hideMenuDialog dismiss it and
     * reset this to null.
     */
    private Dialog mBottomDailog;
    /**
     * Thread currently driving an automation; startThread replaces it, and stopThread stops it and
     * clears it so later pause and resume calls do nothing.
     */
    private AutoThread mAutoThread;
    /**
     * Automation given to the last startThread call. pauseAuto and resumeAuto use its name for the
     * floating tip; startAction leaves it null, so single actions get no such tip.
     */
    private AutoBean mAutoBeanNow;
    private static boolean isRunningHand; //是否正在运行无限点击小手
    private static boolean isRunningHandPlus; //是否正在运行小手加强版
    private static boolean isRunningTrack; //是否正在跟踪图片点击
    private static boolean isRunningTrackPlus; //是否正在跟踪图片点击（加强版）
    /**
     * This class only clears this flag, in stopAuto.
     */
    public static boolean isRunAuto; //是否在自动化运行
    /**
     * Kept so stopSpeak can clear the pulsing animation that speak started.
     */
    private ImageView mVoiceImg;
    /**
     * Timer and task for single-image tracking; startTimer creates them and stopTimer cancels and
     * clears both.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;


    /**
     * Timer and task for the three-image tracking mode, managed by startTimerPlus and
     * stopTimerPlus.
     */
    private Timer mTimerPlus;
    private TimerTask mTimerTaskPlus;
    /**
     * Timer for the delayed stop; each DelayEndTime event cancels it and makes a new one.
     */
    private Timer mDelayTimer;
    /**
     * Seconds counted by the delayed-stop task. It is reset on the main thread and incremented on
     * the timer thread.
     */
    private int mTimeNum;
    /**
     * Guards the SDK inits in initAD so repeated calls run them once.
     */
    private boolean mHasSet;
    /**
     * Screen size in pixels from setWidthAndHeight, public and static so any code can read it
     * after initAD.
     */
    public static int mWidth;
    public static int mHeight;
    /**
     * Set by whichever of speak or startListener runs first, so VoiceSDK.init runs only once.
     */
    private boolean mHasInitVoice;

    /**
     * Set true on every initAD call, including calls after the first.
     */
    public boolean mHasInit;

    /**
     * Keeps startup minimal: only the singleton, the context and the EventBus registration.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before registering with EventBus, so handlers that call getInstance or
        // getContext find them set.
        instance = this;
        mContext = getApplicationContext();
        // Registers every @Subscribe method of this object. From here on, posting a matching bean
        // anywhere in the process calls the handler on the main thread.
        EventBus.getDefault().register(this);

    }


    /**
     * 初始化全局
     */
    public void initAD() {
        // The SDK inits run once per process, guarded by mHasSet. The rest of initAD (ad module,
        // databases, StrictMode policy, OpenCV, screen size, listeners, OCR and HTTP) runs on
        // every call.
        if (!mHasSet) {
            mHasSet = true;
            YYSDK.getInstance().init(this);
            YYNoticSDK.getInstance().init(this);
            YYPerUtils.initContext(getContext());
        }
        mHasInit = true;
        //初始化广告模块
        try {
            // A failing ad module init is logged and the database and SDK setup below still runs.
            ADSDK.getInstance().init(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        //初始化数据库
        SaveVoiceBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        // These helpers back the lookups and writes later in this class, such as AutoBeanSqlUtil
        // in resloveVoiceOrMsg and showQuickList, SaveVoiceBeanSqlUtil in speak, and
        // RemindBeanSqlUtil in the note action and showRemindNotic.
        AutoBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        GroupBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        NoticBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        VibraryBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        AutoBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        FriendBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        ShareBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        RemoteDevBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        RemoteGroupBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        SearchBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        LogBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        FileBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        SongBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
        RemindBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());

        //解决7.0安装文件崩溃的问题
        reslovePorvideFile();

        //加载OpenCV
        LoadOpenCV();
        //获取全屏宽高
        setWidthAndHeight();

        //初始化监听
        setListenr();

        //解决7.0安装文件崩溃的问题
        reslovePorvideFile();

        //加载OpenCV
        LoadOpenCV();

        //初始化OCR
        OCRSDK.getInstance().init();

        //初始化网络请求框架
        YYHttpSDK.getInstance().init(getContext(), ADSDK.nowCheckVersion, PhoneUtil.getIMEI(getContext()));
    }


    /**
     * 初始化监听
     */
    private void setListenr() {
        setScreenListener();
    }


    private void setScreenListener() {

        // Registers with the application context, so the listener lives as long as the process and
        // reacts even when no activity is open.
        EvenSDK.getInstance().setOnScreenListener(getContext(), new EvenSDK.OnScreenEventListener() {
            @Override
            public void onResult(EvenSDK.ScreenType actionType) {
                // Only SCREEN_OFF is acted on; every other screen event is ignored.
                switch (actionType) {
                    case SCREEN_OFF:
                        // Stops on screen-off only when the stored lock-stop setting is on, which
                        // is how the tap-hand and tracking modes can be stopped by turning the
                        // screen off.
                        if (DataUtil.getLockStop(getContext())) {
                            // Type 104 is routed by onMessageEv(DoAutoBean) to stopAuto, so
                            // stopping goes through the same path as a manual stop.
                            EventBus.getDefault().post(new DoAutoBean(104, null));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * 通过循环遍历判断进程名称是否存在
     *
     * @param context
     * @return 进程名
     */
    private String getCurProcessName(Context context) {

        // Finds this process's name by matching its pid against the running processes that
        // ActivityManager reports.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {

            // The first process with the same pid wins; pids are unique among running processes,
            // so at most one matches.
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        // Returns an empty string, not null, when no running process has this pid.
        return "";
    }

    /**
     * Static access to the application context; returns null before onCreate has run.
     */
    public static Context getContext() {
        return mContext;
    }

    /**
     * 获取屏幕的宽高
     */
    private void setWidthAndHeight() {
        // Reads the size through the deprecated Display getters; the values are pixels of the
        // default display at the time of the call.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        mHeight = display.getHeight();
        mWidth = display.getWidth();
    }


    //加载OpenCV
    private void LoadOpenCV() {
        // initDebug tries the native libraries bundled with the app. Only if that fails does
        // initAsync bind to an external OpenCV manager for version 3.0.0, reporting later through
        // mLoaderCallback.
        if (!OpenCVLoader.initDebug()) {
            OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION_3_0_0, this, mLoaderCallback);
        } else {
            // Calls the callback directly, so both load paths end in the same success logging.
            mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }
    }


    /**
     * Logs a successful load; any other status is handed to BaseLoaderCallback's default handling.
     */
    private BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            switch (status) {
                case LoaderCallbackInterface.SUCCESS:
                    LogUtil.d(TAG, "OpenCV loaded successfully");
                    break;
                default:
                    super.onManagerConnected(status);
                    break;
            }
        }
    };


    /**
     * 获取自身单例
     *
     * @return AppContext.
     */
    public static MyApp getInstance() {
        // Returns the instance stored in onCreate, or null before it runs.
        return instance;
    }

    /**
     * 在这里我们提供了一个外部接口，这里面就存放我们启动的每一个activity实例
     *
     * @return
     */
    public void addActivity(Activity activity) {
        // Duplicates are allowed; adding the same activity twice gives two entries and two finish
        // calls in exit.
        activityList.add(activity);
    }

    /**
     * 关闭一个activity就从activityList中移除一个
     *
     * @return
     */
    public void removeActivity(Activity activity) {
        // Removes the first matching entry only, and any exception is logged rather than thrown.
        try {
            activityList.remove(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 遍历所有的activity并finish
     */
    public void exit() {
        // Finishes the tracked activities, releases the notification SDK and then ends the process
        // with System.exit(0).
        try {
            for (Activity activity : activityList) {
                activity.finish();
            }
            for (Activity activity : activityList) {
                activity.finish();
            }
            // Released before System.exit so the SDK can tidy up its notifications while the
            // process is still alive.
            YYNoticSDK.getInstance().destroy();

            // Kills the process right away; finish calls queued above may not complete their
            // lifecycle callbacks.
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Does not stop an existing thread; callers in this class (startAuto, startAction) call
     * stopThread first so only one AutoThread is referenced here.
     */
    public void startThread(AutoBean autoBean, ActionBean actionBean) {
        mAutoBeanNow = autoBean;
        mAutoThread = new AutoThread(autoBean, actionBean);
        // Work runs off the main thread. One of autoBean or actionBean is null depending on
        // whether a full automation or a single action is started.
        mAutoThread.start();
    }

    public void pauseThread() {
        // No-op when no thread has been started or after stopThread cleared it.
        if (mAutoThread != null)
            mAutoThread.pauseThread();
    }

    public void resumeThread() {
        if (mAutoThread != null)
            mAutoThread.resumeThread();
    }

    public void stopThread() {
        // Errors from stopping are logged, and the reference is cleared even if stopThread throws.
        try {
            if (mAutoThread != null)
                mAutoThread.stopThread();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cleared so pauseThread and resumeThread skip a thread that has already been stopped.
        mAutoThread = null;
    }

    /**
     * 7.0解决包名
     **/
    private void reslovePorvideFile() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Installs a VM policy built from a fresh builder with no detections, replacing whatever
        // StrictMode VM policy was active before.
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }

    /**
     * Shows a confirm dialog on the application context. Choosing the restart button calls exit,
     * which finishes the tracked activities and ends the process.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResetBean bean) {
        LayoutDialogUtil.showSureDialog(getContext(), true, "温馨提示", "您的ID已经重置完成，请手动重启APP，谢谢～", true, true, "取消", "重启APP", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean sure) {
                if (sure) {
                    MyApp.getInstance().exit();
                }
            }
        });
    }

    /**
     * 改变view大小
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangViewBean bean) {
        // Resizes the floating action view to a square whose side comes from getFloatPointWidth.
        YYFloatViewSDK.getInstance().updateSizeAndshow(FloatEnum.actionView.toString(), getFloatPointWidth(), getFloatPointWidth());

    }

    /**
     * Maps the stored float-point setting to a size in dp, then to pixels. With a setting of 50
     * the result is 50*30/100+20 = 35 dp; with 0 it is 20 dp; with 33 integer division gives 9+20
     * = 29 dp.
     */
    private int getFloatPointWidth() {
        int add = DataUtil.getFloatPoint(getContext()) * 30 / 100 + 20;
        return DpUtil.dip2px(getContext(), add);
    }

    /**
     * References into the floating pause view. They stay null until the first SHOW event runs
     * setFloatViewPause, and the handlers below check for null.
     */
    private View mPauseInflate;
    private ImageView mPausePause;
    private ImageView mPauseResume;
    private ImageView mPauseExit;
    private ImageView mPauseColorBg;
    private TextView mPauseTip;
    private TextView mPauseStep;

    /**
     * Binds the pause view's buttons each time SHOW is handled, so the fields always point at the
     * current view from FloatEnum.pause. Errors while binding are logged and the view stays
     * without listeners.
     */
    private void setFloatViewPause() {
        try {
            mPauseInflate = FloatEnum.pause.getView();
            mPauseColorBg = (ImageView) mPauseInflate.findViewById(R.id.id_pause_color_img);
            mPausePause = (ImageView) mPauseInflate.findViewById(R.id.id_pause);
            mPauseResume = (ImageView) mPauseInflate.findViewById(R.id.id_play);
            mPauseExit = (ImageView) mPauseInflate.findViewById(R.id.id_exit);
            mPauseTip = (TextView) mPauseInflate.findViewById(R.id.id_tip);
            mPauseStep = (TextView) mPauseInflate.findViewById(R.id.id_step);
            // Pausing flips the buttons and turns the background yellow at once, then posts PAUSE
            // so onMessageEvent(TopClickTypeBean) calls pauseAuto.
            mPausePause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickUtils.onlyVibrate(getContext());
                    mPausePause.setVisibility(View.GONE);
                    mPauseResume.setVisibility(View.VISIBLE);
                    mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.yellow));
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.PAUSE, ""));
                }
            });

            // Long press behaves like a tap and returns true so the tap listener does not also
            // fire.
            mPausePause.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClickUtils.onlyVibrate(getContext());
                    mPausePause.setVisibility(View.GONE);
                    mPauseResume.setVisibility(View.VISIBLE);
                    mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.yellow));
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.PAUSE, ""));
                    return true;
                }
            });
            // Resuming shows the pause button again, turns the background red and posts RESUME,
            // which leads to resumeAuto.
            mPauseResume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickUtils.onlyVibrate(getContext());
                    mPauseResume.setVisibility(View.GONE);
                    mPausePause.setVisibility(View.VISIBLE);
                    mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.red));
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.RESUME, ""));
                }
            });

            mPauseResume.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    ClickUtils.onlyVibrate(getContext());
                    mPauseResume.setVisibility(View.GONE);
                    mPausePause.setVisibility(View.VISIBLE);
                    mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.red));
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.RESUME, ""));
                    return true;
                }
            });
            // Exit does not hide its own button; the EXIT handler hides the whole view and calls
            // stopAuto.
            mPauseExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickUtils.onlyVibrate(getContext());
                    mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.red));
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.EXIT, ""));
                }
            });
            mPauseExit.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ClickUtils.onlyVibrate(getContext());
                    mPauseColorBg.setColorFilter(getContext().getResources().getColor(R.color.red));
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.EXIT, ""));
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEv(List<AppBean> list) {
        if (LoopUtils.mOnAppListListener != null)
            LoopUtils.mOnAppListListener.result(list);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TopTipBean topTipBean) {
        // Setting 1 shows the tip in the floating pause view, setting 2 shows it as a toast, and
        // any other value drops it. Both paths apply only while SDK.isRunning is true.
        int runTip = DataUtil.getRunTip(this);
        switch (runTip) {
            case 1:
                if (SDK.isRunning)
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.SHOW, topTipBean.getTip()));
                break;
            case 2:
                if (SDK.isRunning)
                    ToastUtil.info(topTipBean.getTip());
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TopClickTypeBean bean) {
        // The view changes run in try blocks and the automation call sits in finally, so pause,
        // resume or stop still happens if a view update throws.
        switch (bean.getTopClickType()) {
            case PAUSE:
                try {
                    if (mPausePause != null)
                        mPausePause.setVisibility(View.GONE);
                    if (mPauseResume != null)
                        mPauseResume.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    pauseAuto();
                }
                break;
            case RESUME:
                try {
                    if (mPauseResume != null)
                        mPauseResume.setVisibility(View.GONE);
                    if (mPausePause != null)
                        mPausePause.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();

                } finally {

                    resumeAuto();


                }
                break;
            case EXIT:
                try {
                    if (mPauseInflate != null)
                        mPauseInflate.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {

                    stopAuto();

                }
                break;
            case SHOW:

                // Shows the pause view first and then rebinds the fields, so the lookups find the
                // view that is now on screen.
                FloatEnum.show(FloatEnum.pause);
                setFloatViewPause();
                try {

                    if (mPauseInflate != null)
                        mPauseInflate.setVisibility(View.VISIBLE);

                    // Button state follows SDK.pause rather than the event, so a SHOW posted from
                    // pauseAuto or resumeAuto redraws the matching button.
                    if (!SDK.pause) {
                        if (mPauseResume != null)
                            mPauseResume.setVisibility(View.GONE);
                        if (mPausePause != null)
                            mPausePause.setVisibility(View.VISIBLE);
                    } else {
                        if (mPauseResume != null)
                            mPauseResume.setVisibility(View.VISIBLE);
                        if (mPausePause != null)
                            mPausePause.setVisibility(View.GONE);
                    }
                    if (mPauseTip != null) {
                        mPauseTip.setText(bean.getMsg());
                    }
                    if (mPauseStep != null) {
                        // nowActionNum is the 0-based index, so action 4 of 5 shows 4/5; the clamp
                        // only guards an index past the end.
                        int nowNum = SDK.nowActionNum + 1;
                        int allNum = SDK.allActionNum;
                        // With nowActionNum 5 and allActionNum 5, nowNum is 6 and is clamped to 5,
                        // giving 5/5. With allActionNum 0, any index shows 0/0.
                        if (nowNum >= allNum) {
                            nowNum = allNum;
                            mPauseStep.setText(nowNum + "/" + allNum);
                        } else {
                            mPauseStep.setText(nowNum + "/" + allNum);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEv(DoAutoBean bean) {

        // 101 starts the automation carried by the bean, 102 pauses, 103 resumes and 104 stops;
        // other type values are ignored.
        switch (bean.getType()) {
            case 101:
                startAuto(bean);
                break;
            case 102:
                pauseAuto();
                break;
            case 103:
                resumeAuto();
                break;
            case 104:
                stopAuto();
                break;
        }
    }


    /**
     * 停止自动化
     */
    private void stopAuto() {

        try {
            // Both shared flags are cleared before anything else, so the delayed-stop timer and
            // onMessageEvent(TopTipBean) treat the run as over even if a later step throws.
            SDK.pause = false;
            SDK.isRunning = false;
            Map<String, String> noticTextAutoList = DataUtil.getNoticTextAutoList();
            Map<String, String> screenTextAutoList = DataUtil.getScreenTextAutoList();


            // Calls ClickUtils.Click when notification-text or screen-text automations are stored;
            // empty or null maps skip it.
            if (noticTextAutoList != null && noticTextAutoList.size() > 0) {

                ClickUtils.Click(MyApp.this);

            }
            if (screenTextAutoList != null && screenTextAutoList.size() > 0) {

                ClickUtils.Click(MyApp.this);

            }
            // Stops the worker thread and clears the reference, so later pause or resume requests
            // do nothing.
            MyApp.getInstance().stopThread();
            MyApp.isRunAuto = false;

            // Each running mode flag is cleared and its own floating control restored, undoing the
            // hide done when that mode was started.
            if (isRunningHand) {
                isRunningHand = false;
                FloatEnum.show(FloatEnum.HandClickNormal);
            }

            if (isRunningHandPlus) {
                isRunningHandPlus = false;
                // Restores the show-hand-plus setting that showChosDialogClickPlus set to false.
                DataUtil.setShowHandPlus(getContext(), true);
            }


            if (isRunningTrack) {
                isRunningTrack = false;
                FloatEnum.show(FloatEnum.TrackImgNormal);
            }


            if (isRunningTrackPlus) {
                isRunningTrackPlus = false;
                FloatEnum.show(FloatEnum.TrackImgPlus);
            }

            LogUtil.d(TAG, "结束自动化");
            // Hides the pause view in every case. TrackSDK recording is destroyed only if it is
            // running, and the result callback is ignored.
            FloatEnum.hide(FloatEnum.pause);
            if (TrackSDK.getInstance().isRecording())
                TrackSDK.getInstance().destroyRecording(new TrackSDK.OnDestroyRecordListener() {
                    @Override
                    public void result(boolean sucess, String msg) {

                    }
                });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEv(DoActionBean bean) {
        startAction(bean.getActionBean());
    }

    private void startAction(final ActionBean actionBean) {

        // An accessibility-based action is not started while accessibility is off; the user gets a
        // warning and the settings screen instead.
        if (actionBean.isAs()) {
            if (ActionAsSDK.getInstance().checkAs(getContext())) {

            } else {
                ToastUtil.warning("请先开启无障碍！");
                ActionNormalSDK.getInstance().gotoAssibilityPermissionSetting(getContext());
                return;
            }
        }

        SDK.pause = false;
        // Stops any running thread before starting a new one, so two threads never act at once
        // through this class.
        MyApp.getInstance().stopThread();
        ActionAsSDK.getInstance().init(getApplicationContext());
        SDK.isRunning = true;
        // Passes a null automation, which also sets mAutoBeanNow to null.
        MyApp.getInstance().startThread(null, actionBean);

    }


    private void startAuto(DoAutoBean doAutoBean) {

        LogUtil.d(TAG, "开始自动化");
        final AutoBean autoBean = doAutoBean.getAutoBean();
        // Checks accessibility only when at least one action in the automation needs it.
        if (checkAsAction(autoBean)) {
            if (ActionAsSDK.getInstance().checkAs(getContext())) {

            } else {
                ToastUtil.warning("请先开启无障碍！");
                ActionNormalSDK.getInstance().gotoAssibilityPermissionSetting(getContext());
                return;
            }
        }

        SDK.pause = false;
        MyApp.getInstance().stopThread();
        ActionAsSDK.getInstance().init(getApplicationContext());
        SDK.isRunning = true;
        // Runs ActionNormalSDK.wakeUp before the thread starts, a step startAction does not take.
        ActionNormalSDK.getInstance().wakeUp(this);
        MyApp.getInstance().startThread(autoBean, null);

    }

    /**
     * 是否含有无障碍动作
     *
     * @param autoBean
     * @return
     */
    private boolean checkAsAction(AutoBean autoBean) {
        // Returns true at the first action whose ActionEnum reports isAs, and false for an empty
        // list. ActionEnum.valueOf throws IllegalArgumentException for a type name that is not an
        // enum constant, and that exception propagates to startAuto.
        List<ActionBean> actionList = autoBean.getActionList();
        for (ActionBean ac : actionList) {
            ActionEnum actionEnum = ActionEnum.valueOf(ac.getActionType());

            if (actionEnum != null && actionEnum.isAs()) {
                return true;
            }
        }
        return false;
    }


    private void resumeAuto() {
        // Clears the shared pause flag before resuming the thread, so code polling SDK.pause sees
        // the run as active.
        SDK.pause = false;

        LogUtil.d(TAG, "恢复自动化");
        MyApp.getInstance().resumeThread();
        if (mAutoBeanNow != null) {
            // The posted SHOW redraws the pause view with the resumed automation's name; single
            // actions started through startAction have no name, so nothing is posted.
            EventBus.getDefault().post(new TopClickTypeBean(TopClickType.SHOW, "恢复执行：" + mAutoBeanNow.getAutoName()));
        }
    }

    private void pauseAuto() {
        // Sets the shared pause flag, pauses the worker thread and, for named automations, posts a
        // SHOW tip with the automation's name.
        SDK.pause = true;

        LogUtil.d(TAG, "暂停自动化");
        MyApp.getInstance().pauseThread();
        if (mAutoBeanNow != null) {
            EventBus.getDefault().post(new TopClickTypeBean(TopClickType.SHOW, "暂停中：" + mAutoBeanNow.getAutoName()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DelayEndTime bean) {
        // Cancels any earlier countdown first. The countdown has its own timer, so image
        // tracking keeps running.
        if (mDelayTimer != null) mDelayTimer.cancel();
        mTimeNum = 0;

        final int hour = bean.getHour();
        final int min = bean.getMin();
        final int second = bean.getSecond();

        // Converts the delay to whole seconds: 1 h 2 min 3 s gives 3600+120+3 = 3723 ticks. An
        // all-zero delay stops at the first tick, one second after scheduling.
        final int allTime = hour * 60 * 60 + min * 60 + second;
        ToastUtil.info("将在：" + hour + "小时" + min + "分" + second + "秒后停止");
        mDelayTimer = new Timer();
        TimerTask delayTask = new TimerTask() {
            @Override
            public void run() {
                mTimeNum++;
                // Once the count is reached, stop (104) is posted if a run is going and the
                // countdown ends, so it cannot stop a later run.
                if (mTimeNum >= allTime) {
                    if (SDK.isRunning)
                        EventBus.getDefault().post(new DoAutoBean(104, null));
                    cancel();
                }
            }
        };
        // First tick after 1 s, then every second. The count is one per tick, so a busy timer
        // thread can stretch the real delay.
        mDelayTimer.schedule(delayTask, 1000, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClickViewBean bean) {

        // Shows the circle marker at the click point only when the show-click setting is on.
        if (DataUtil.getClickView(this))
            FloatEnum.showCenter(FloatEnum.circleView, bean.getX(), bean.getY());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PathViewBean bean) {

        // Draws the gesture path only when the show-click setting is on.
        if (DataUtil.getClickView(this)) {
            PathView pathview = (PathView) FloatEnum.pathView.getView();

            Path path = bean.getPath();
            if (ActionNormalSDK.getInstance().isScreenPortrait(getContext())) {
                // Path.offset changes the event's own Path in place, moving it up by the status
                // bar height before it is drawn.
                path.offset(0, -1 * StateBarUtil.getStatusBarHeight(getContext()));
            } else {
                path.offset(0, -1 * StateBarUtil.getStatusBarHeight(getContext()));
            }
            pathview.setPath(path);

            // Pushes the updated PathView back through FloatEnum so the new path is shown.
            FloatEnum.updateView(FloatEnum.pathView, pathview);


        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ScreenTextBean bean) {
        // Forwards to the static screen-text listener when one is set; otherwise the event is
        // dropped.
        if (EvenSDK.mOnScreenTextListener != null) {
            EvenSDK.mOnScreenTextListener.onResult(bean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NowActivityNameBean bean) {
        // Forwards the foreground activity name to EvenSDK's listener when one is set; otherwise
        // the event is dropped.
        if (EvenSDK.mOnActivityNameListener != null) {
            EvenSDK.mOnActivityNameListener.onResult(bean);
        }
    }

    /**
     * 解析屏幕图层
     *
     * @param resloveViewBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResloveViewBean resloveViewBean) {
        // With accessibility on, opens the view picker for all view types; the chosen view is not
        // used here.
        if (ActionAsSDK.getInstance().checkAs(getContext())) {
            NoteInfoViewSDK.getInstance().chose(getContext(), NoteInfoViewSDK.FindViewType.ALL, new NoteInfoViewSDK.OnChoseViewListener() {
                @Override
                public void result(ViewBean viewBean, String msg) {


                }
            });
        } else {
            String phoneCompany = PhoneUtil.getPhoneCompany();

            // One vendor value gets setup steps that include an extra menu level; every other
            // vendor gets the shorter path. Both dialogs open the accessibility settings on
            // confirm.
            if (phoneCompany.equals("xiaomi")) {
                //小米
                LayoutDialogUtil.showSureDialog(getContext(), true, "请先开启无障碍", "请按以下步骤开启:\n\n无障碍 > 已下载的服务 > Quicker > 把开关打开\n\n注：如果一直提示无法开启，请重启一次手机！",
                        true, false, "取消", "前往开启", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean sure) {
                                if (sure) {
                                    ToastUtil.warning("请找到：已下载的服务");
                                    ActionNormalSDK.getInstance().gotoAsSetting(getContext());
                                }
                            }
                        });

            } else {
                LayoutDialogUtil.showSureDialog(getContext(), true, "请先开启无障碍", "请按以下步骤开启:\n\n无障碍 > Quicker > 把开关打开\n\n注：如果一直提示无法开启，请重启一次手机！",
                        true, false, "取消", "前往开启", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean sure) {
                                if (sure) {
                                    ToastUtil.warning("找到自定义语音助手，然后打开！");
                                    ActionNormalSDK.getInstance().gotoAsSetting(getContext());
                                }
                            }
                        });


            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final MediaTypeBean mediaTypeBean) {
        // Both handles are created on first use and kept for later media events.
        if (mRuntime == null)
            mRuntime = Runtime.getRuntime();
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        }
        try {
            switch (mediaTypeBean.getMediaType()) {
                case paly:
                    // Each media key is sent by running the shell input command with the key code,
                    // which starts a new process per event; a failure to start it is caught as
                    // IOException below.
                    mRuntime.exec("input keyevent " + KeyEvent.KEYCODE_MEDIA_PLAY);
                    break;
                case pause:
                    mRuntime.exec("input keyevent " + KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                    break;
                case next:
                    mRuntime.exec("input keyevent " + KeyEvent.KEYCODE_MEDIA_NEXT);
                    break;
                case pre:
                    mRuntime.exec("input keyevent " + KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                    break;
                case volume_up:
                    // Volume goes through AudioManager on the music stream with the system volume
                    // UI shown, not through a shell command.
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                            AudioManager.FLAG_SHOW_UI);
                    break;
                case volume_down:
                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                            AudioManager.FLAG_SHOW_UI);
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 关闭菜单
     */
    public void hideMenuDialog() {
        // Dismisses the menu if it is showing and always clears the reference, so the next
        // showQuickList builds a fresh dialog.
        if (mBottomDailog != null) {
            if (mBottomDailog.isShowing()) {
                mBottomDailog.dismiss();
            }
            mBottomDailog = null;
        }
    }

    /**
     * 显示自动化列表
     *
     * @param context
     */
    public void showQuickList(final Context context) {
        // Closes any earlier menu first, so only one bottom dialog is tracked at a time.
        if (mBottomDailog != null) {
            if (mBottomDailog.isShowing()) {
                mBottomDailog.dismiss();
            }
            mBottomDailog = null;
        }

        // The third argument tells createBottomDailog whether the caller passed the application
        // object rather than an activity.
        mBottomDailog = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_menu, context instanceof MyApp);
        final MyButtomView mybuttonview = (MyButtomView) mBottomDailog.findViewById(R.id.id_mybuttonview);
        LinearLayout layout = (LinearLayout) mBottomDailog.findViewById(R.id.id_main_layout);
        SwipeMenuRecyclerView gridview = (SwipeMenuRecyclerView) mBottomDailog.findViewById(R.id.id_gridview);
        TextView cancel = (TextView) mBottomDailog.findViewById(R.id.id_cancel);

        // Loads the automations returned by searchAllQuicker to fill the list.
        List<AutoBean> autoBeanList = AutoBeanSqlUtil.getInstance().searchAllQuicker();

        mybuttonview.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                mBottomDailog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                mBottomDailog.dismiss();
                // Started from the application context, which requires FLAG_ACTIVITY_NEW_TASK.
                mIntent = new Intent(mContext, SortAutoListActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mIntent);
            }
        });

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomDailog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomDailog.dismiss();
            }
        });

        //创建并设置Adapter
        gridview.addItemDecoration(new DefaultItemDecoration(Color.TRANSPARENT, DpUtil.dip2px(getContext(), 10), DpUtil.dip2px(getContext(), 10), 99));
        // A grid of one column, so the automations appear as a single vertical list with 10 dp
        // spacing.
        gridview.setLayoutManager(new GridLayoutManager(mContext, 1));
        AutoAdapter adapter = new AutoAdapter(getContext(), gridview, autoBeanList);
        gridview.setAdapter(adapter);
    }

    /**
     * 分享图片
     *
     * @param filePath
     */
    public void shareImg(Context context, String filePath) {
        try {
            // An empty or null path shows an error toast and sends nothing.
            if (TextUtils.isEmpty(filePath)) {
                ToastUtil.err("分享失败！");
                return;
            }


            // Before API 24 a plain file URI is shared; from API 24 on, a content URI from
            // FileProvider with the authority package name plus ".fileprovider" replaces it. If no
            // provider matches, getUriForFile throws and the catch below logs it.
            Uri imageUri = Uri.fromFile(new File(filePath));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filePath));//通过FileProvider创建一个content类型的Uri
            }
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            shareIntent.setType("image/*");
            // NEW_TASK is needed on both intents only when starting from the application object
            // rather than an activity.
            if (context instanceof MyApp)
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent choose = Intent.createChooser(shareIntent, "分享到");
            if (context instanceof MyApp)
                choose.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(choose);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateUiBean bean) {

        // Dispatches a voice or automation tool action by ActionEnum, taking its parameters from
        // the bean's DetailBean.
        final DetailBean detailBean = bean.getDetailBean();
        switch (bean.getActionEnum()) {
            case TOOL_CALL:
                // Calls the number in detailBean.getText only after the call permission is
                // granted; a denial does nothing.
                YYPerUtils.callThree(getContext(), "拨号权限申请目的：\n用于快速呼叫指定号码", new OnPerListener() {
                    @Override
                    public void result(boolean sucess, String msg) {
                        if (sucess) {
                            ActionNormalSDK.getInstance().call(getContext(), detailBean.getText());
                        }
                    }
                });

                break;
            case TOOL_MSG:
                // Sends detailBean.getMsg to the number in detailBean.getText once SMS permission
                // is granted.
                YYPerUtils.sms(new OnPerListener() {
                    @Override
                    public void result(boolean sucess, String msg) {
                        if (sucess) {
                            ActionNormalSDK.getInstance().sendMsg(getContext(), detailBean.getText(), detailBean.getMsg());
                        }
                    }
                });
                break;
            case TALK_NORMAL:
                List<String> stringList = detailBean.getStringList();
                // Picks a random index from 0 to size-1 through RandomUtil and speaks that reply.
                int randomNum = RandomUtil.getRandomNum(0, stringList.size() - 1);
                speak(stringList.get(randomNum));
                break;
            case TALK_AI:
                String autoID = detailBean.getAutoID();
                // Looks up the automation by ID and sends its name to TalkSDK, speaking the
                // returned msgType when it is not empty; an unknown ID speaks a fixed fallback
                // reply.
                AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(autoID);
                if (autoBean != null) {
                    TalkSDK.talk(autoBean.getAutoName(), new OnIntentResult() {
                        @Override
                        public void result(boolean sucess, String msgType, String detail, MsgResultBean bean) {
                            if (!TextUtils.isEmpty(msgType))
                                speak(msgType);
                        }
                    });
                } else {
                    speak("小奕目前还没学会这个哦！");
                }

                break;
            case TOOL_NOTE:
                // Listens once, removes the fixed trigger phrase from the recognized text, and
                // stores the rest as a "note" RemindBean before speaking and opening the note
                // list.
                YYVoiceUtils.getInstance().startListener(new OnBasicListener() {
                    @Override
                    public void result(boolean sucess, String msg) {
                        if (sucess) {
                            String content = msg.replaceAll("帮我记下", "");
                            RemindBean remindBean = new RemindBean(null, TimeUtils.createID(), "note", TimeUtils.getCurrentTime(), content, false);
                            RemindBeanSqlUtil.getInstance().add(remindBean);
                            speak("备忘添加成功！");

                            Intent intent = new Intent(MyApp.getContext(), NoteListActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getContext().startActivity(intent);

                        }
                    }
                });
                break;
            case TOOL_REMIND:
                YYVoiceUtils.getInstance().startListener(new OnBasicListener() {
                    @Override
                    public void result(boolean sucess, String msg) {
                        if (sucess) {
                            // Removes the fixed trigger phrase and passes the rest to
                            // RemindUtil.Remind after asking the user to confirm.
                            String content = msg.replaceAll("提醒我", "");
                            speak("请确认提醒内容");
                            RemindUtil.Remind(getContext(), content);
                        }
                    }
                });

                break;
            case MUSIC_XX:
                // Speaks msgType whether the play request succeeds or fails, so the user hears
                // either the result or the error.
                MusicSDK.playMusic(detailBean.getText(), new OnIntentResult() {
                    @Override
                    public void result(boolean sucess, String msgType, String detail, MsgResultBean bean) {
                        if (sucess) {

                            speak(msgType);
                        } else {
                            speak(msgType);
                        }
                    }
                });
                break;
            case MUSIC_PLAY:
                MusicSDK.playMusicRandom(new OnIntentResult() {
                    @Override
                    public void result(boolean sucess, String msgType, String detail, MsgResultBean bean) {
                        if (sucess) {

                            speak(msgType);
                        } else {
                            speak(msgType);
                        }
                    }
                });
                break;
            case MUSIC_PAUSE:
                // The pause, stop, previous and next commands go straight to MusicSDK with no
                // spoken feedback.
                MusicSDK.pause();
                break;
            case MUSIC_EXIT:
                MusicSDK.stop();
                break;
            case MUSIC_PRE:
                MusicSDK.pre();
                break;
            case MUSIC_NEXT:
                MusicSDK.next();
                break;
            case TOOL_COPY_RECT_RAMDON:
                // Saves the cropped area as a JPG, runs LoopUtils.BaiDuOCR on it and copies any
                // text to the clipboard; an empty result gives an error toast. A cancelled crop
                // does nothing.
                YYScreenCutSDK.getInstance().cutRect(getContext(), null, new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean sucess, Bitmap bitmap) {
                        if (!sucess) return;
                        String bdOCR = LoopUtils.BaiDuOCR(ImgUtil.saveBitmpToAPPFileJPG(bitmap, TimeUtils.createID()));

                        if (!TextUtils.isEmpty(bdOCR)) {
                            ActionNormalSDK.getInstance().setCopyText(getContext(), bdOCR);
                            YYSDK.toast(YYSDK.YToastEnum.success, "复制到剪切板成功");
                        } else {
                            YYSDK.toast(YYSDK.YToastEnum.err, "文字内容为空！");
                        }
                    }
                });
                break;
            case TOOL_OCR:

                // Needs storage permission, then lets the user pick one picture; only the first
                // entry of the result is sent to OCRSDK, and its text is offered for copying.
                YYPerUtils.sdMIThree(getContext(), "存储权限申请目的：\n用于选择本地图片进行裁剪、编辑、提取文字使用", new OnPerListener() {
                    @Override
                    public void result(boolean sucess, String msg) {
                        if (!sucess) return;
                        //选择图片

                        YYChoseSDK.getInstance(getContext()).chosePic(false, 1,
                                new YYChoseSDK.OnSelectListener() {
                                    @Override
                                    public void onResult(ArrayList<Photo> photos, boolean isCamera) {


                                        OCRSDK.getInstance().startOCR(getContext(), photos.get(0).path, new OCRSDK.OnORCResultListener() {
                                            @Override
                                            public void result(final String content) {


                                                LayoutDialogUtil.showSureDialog(getContext(), true, "识别结果", content, true, false, "取消", "复制结果", new LayoutDialogUtil.OnResultClickListener() {
                                                    @Override
                                                    public void result(boolean sure) {
                                                        if (sure) {
                                                            ActionNormalSDK.getInstance().setCopyText(getContext(), content);
                                                            ToastUtil.success("复制成功！");
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });

                    }
                });
                break;
            case TOOL_AUTOLIST:

                // A null list shows every automation; TOOL_AUTO_USER passes the bean's own list
                // instead.
                LayoutDialogUtil.getInstance().showAutoList(getContext(), null);
                break;
            case TOOL_AUTO_USER:

                List<String> autoList = detailBean.getAutoList();
                LayoutDialogUtil.getInstance().showAutoList(getContext(), autoList);

                break;
            case TOOL_ZXING_RESLOVE:
                // Shows a scanned text in a dialog with a copy option; an empty result gives an
                // error toast.
                ZxingSdk.getInstance(getContext()).startScan(true, new ZxingSdk.OnZxingResultListener() {
                    @Override
                    public void result(final String text) {
                        if (!TextUtils.isEmpty(text)) {
                            LayoutDialogUtil.showSureDialog(getContext(), true, "识别结果", text, true, true, "返回", "复制结果", new LayoutDialogUtil.OnResultClickListener() {
                                @Override
                                public void result(boolean sure) {
                                    if (sure) {
                                        ActionNormalSDK.getInstance().setCopyText(getContext(), text);
                                        ToastUtil.success("复制成功！");
                                    }
                                }
                            });
                        } else {
                            ToastUtil.err("二维码识别错误！");
                        }
                    }
                });

                break;
            case TIP_MUSIC:
                // Starts playback of the given track and shows a dialog whose confirm button stops
                // it; the other button only hides the dialog.
                ClickUtils.playMusic(getContext(), detailBean.getText());

                LayoutDialogUtil.showSureDialog(getInstance(), false, "音乐播放中", detailBean.getText(), true, false, "隐藏", "退出播放", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean sure) {
                        if (sure) {
                            ClickUtils.stopPlayMusic();
                        }
                    }
                });
                break;
            case TIP_DIALOG_IMG_NEW:
                // Gets the newest photo as a Pair whose second element is cast to a String path;
                // when no photo is found nothing is shown.
                Pair lastPhoto = ActionNormalSDK.getInstance().getLastPhoto(getContext());
                if (lastPhoto != null)
                    EventBus.getDefault().post(new ShowImgBean(false, (String) lastPhoto.second));
                break;
            case TIP_DIALOG_IMG_ONE:
                EventBus.getDefault().post(new ShowImgBean(false, detailBean.getText()));
                break;
            case TOOL_SHORTCUT_APP:
                // Saves a full-screen capture as a PNG and adds it to the gallery through
                // noticSystem.
                YYScreenCutSDK.getInstance().cutFull(getContext(), new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean sucess, Bitmap bitmap) {
                        if (sucess) {
                            String filePath = ImgUtil.saveBitmpToAPPFilePng(bitmap, TimeUtils.createID());

                            noticSystem(filePath);
                            ToastUtil.success("截图成功！");
                        }
                    }
                });
                break;
            case TOOL_SHORTCUT_APP_SHARE:
                // Same capture as TOOL_SHORTCUT_APP, then opens the share chooser for the saved
                // file.
                YYScreenCutSDK.getInstance().cutFull(getContext(), new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean sucess, Bitmap bitmap) {
                        if (sucess) {
                            String filePath = ImgUtil.saveBitmpToAPPFilePng(bitmap, TimeUtils.createID());
                            noticSystem(filePath);
                            ToastUtil.success("截图成功！");
                            //分享图片
                            shareImg(getContext(), filePath);

                        }
                    }
                });
                break;
            case TOOL_SHORTCUT_RECT_SHARE:
                // Captures a user-chosen area instead of the full screen, then saves, adds to the
                // gallery and shares it.
                YYScreenCutSDK.getInstance().cutRect(getContext(), null, new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean sucess, Bitmap bitmap) {
                        if (sucess) {
                            String filePath = ImgUtil.saveBitmpToAPPFilePng(bitmap, TimeUtils.createID());
                            noticSystem(filePath);
                            ToastUtil.success("截图成功！");
                            //分享图片
                            shareImg(getContext(), filePath);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Makes a saved image visible in the gallery by inserting it into MediaStore and then asking
     * the media scanner to scan the file.
     */
    public static void noticSystem(String filePath) {
        try {
            // 插入图库
            File file = new File(filePath);
            // Has its own try, so a failed MediaStore insert still lets the scan broadcast go out.
            try {
                MediaStore.Images.Media.insertImage(MyApp.getContext().getContentResolver(),
                        file.getAbsolutePath(), file.getName(), null);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // 发送广播，通知媒体库扫描
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file));
            // Sent through the application context; any exception here is logged, not thrown.
            MyApp.getContext().sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 展示图片
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowImgBean bean) {


        // Shows the image at the bean's path in a bottom dialog; the menu callback is left empty,
        // so nothing happens on its result.
        LayoutDialogUtil.getInstance().buttomImgDialog(getContext(), bean.isGif(), false, bean.getImgPath(), new LayoutDialogUtil.OnImgMenuListener() {
            @Override
            public void result(boolean isShare) {
            }
        });
    }


    public void showChosDialogClick() {
        // On confirm with accessibility on, hides the hand control and after 500 ms starts an
        // endless-tap action at the hand's centre. Without accessibility it opens the
        // accessibility settings.
        LayoutDialogUtil.showClickHandDialog(getContext(), "温馨提示",
                "开启后，屏幕会疯狂点击小手所在位置； \n\n您需要长按音量-或手机黑屏才可以停止。\n\n【再次提醒】:长按音量-、手机黑屏可停止！！\n\n您是否要无限点击当前坐标吗？",
                true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean sure) {
                        if (sure) {

                            ClickUtils.Click(MyApp.getContext());


                            if (ActionAsSDK.getInstance().checkAs(getContext())) {
                                // Set so stopAuto knows to show the hand control again when the
                                // run ends.
                                isRunningHand = true;
                                FloatEnum.hide(FloatEnum.HandClickNormal);
                                // The 500 ms delay lets the hidden float view leave the screen
                                // before the tap position is read and tapping begins.
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        int handX = FloatEnum.getFloatStartX("HandClickNormal");
                                        int handY = FloatEnum.getFloatStartY("HandClickNormal");
                                        // Moves from the float view's top-left corner to the
                                        // centre of a 50 dp icon: at density 3, 50 dp is 150 px,
                                        // so a hand at (100, 200) taps (175, 275).
                                        int half = DpUtil.dip2px(MyApp.getContext(), 50f) / 2;

                                        handX = handX + half;
                                        handY = handY + half;

                                        ActionBean actionBean = new ActionBean();
                                        // Uses a fixed action ID, so each start of this mode
                                        // creates an action with the same ID.
                                        actionBean.setActionID("999999912324214");
                                        actionBean.setActionName("无限点击坐标：" + handX + "," + handY);
                                        actionBean.setActionType(ActionEnum.ACTION_CLICK_NORMAL);
                                        // The stored tap interval is used as the action delay, and
                                        // setMsUnit marks it as milliseconds.
                                        actionBean.setDelayTime(DataUtil.getHandClickTime(MyApp.getContext()));
                                        actionBean.setMsUnit(true);
                                        actionBean.setEnable(true);
                                        actionBean.setSortNum(0);
                                        DetailBean detailBean = new DetailBean();
                                        detailBean.setRepeat(-1);
                                        detailBean.setPointX0(handX);
                                        detailBean.setPointY0(handY);
                                        actionBean.setJsonDetail(new Gson().toJson(detailBean));
                                        EventBus.getDefault().post(new DoActionBean(actionBean));

                                    }
                                }, 500);
                            } else {
                                try {
                                    ToastUtil.warning("请先开启无障碍权限！");
                                    mIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(mIntent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }
                }

                , true);
    }


    public void showChosDialogClickPlus() {
        // Builds one list-of-points action from all enabled hand icons and starts it after 500 ms,
        // provided accessibility is on.
        LayoutDialogUtil.showClickHandDialogPlus(getContext(), "温馨提示",
                "开启后，屏幕会疯狂点击小手所在位置； \n\n您需要长按音量-或手机黑屏才可以停止。\n\n【再次提醒】:长按音量-、手机黑屏可停止！！\n\n您是否要无限点击当前坐标吗？",
                true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean sure) {
                        if (sure) {

                            ClickUtils.Click(MyApp.getContext());


                            if (ActionAsSDK.getInstance().checkAs(getContext())) {

                                final ActionBean actionBean = new ActionBean();
                                actionBean.setActionID("999999912324214_handplus");
                                actionBean.setActionName("无限小手加强版");
                                actionBean.setActionType(ActionEnum.ACTION_CLICK_LIST_POINTS);

                                actionBean.setEnable(true);

                                actionBean.setSortNum(1);
                                DetailBean detailBean = new DetailBean();
                                detailBean.setRepeat(-1);

                                List<PointBean> pointBeans = new ArrayList<>();


                                // Checks the ten hand slots in order; slot i reads the float view
                                // keyed "HandClickPlusIcon_" plus i+1, so slots 0 to 9 map to
                                // icons _1 to _10.
                                for (int i = 0; i < 10; i++) {
                                    boolean showFlowClickPlus = DataUtil.getShowFlowClickPlus(getContext(), i);

                                    if (showFlowClickPlus) {
                                        // Writes back true for a slot that is already enabled, so
                                        // the stored value is unchanged.
                                        DataUtil.setShowFlowClickPlus(getContext(), i, true);

                                        int handX = FloatEnum.getFloatStartX("HandClickPlusIcon" + "_" + (i + 1));
                                        int handY = FloatEnum.getFloatStartY("HandClickPlusIcon" + "_" + (i + 1));


                                        // Same centring as the single hand: half of 50 dp is added
                                        // to both coordinates.
                                        int half = DpUtil.dip2px(MyApp.getContext(), 50f) / 2;

                                        handX = handX + half;
                                        handY = handY + half;

                                        PointBean pointBean = new PointBean(handX, handY);

                                        pointBeans.add(pointBean);
                                    }

                                }
                                // The point list may be empty when no slot is enabled; it is still
                                // saved into the action detail.
                                detailBean.setPointBeanList(pointBeans);

                                detailBean.setDelayTime(DataUtil.getHandClickTimePlus(MyApp.getContext()));
                                actionBean.setJsonDetail(new Gson().toJson(detailBean));

                                // Marks the plus mode as running and hides it from the show
                                // setting; stopAuto reverses both.
                                isRunningHandPlus = true;
                                DataUtil.setShowHandPlus(getContext(), false);
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        EventBus.getDefault().post(new DoActionBean(actionBean));
                                    }
                                }, 500);
                            } else {
                                try {
                                    ToastUtil.warning("请先开启无障碍权限！");
                                    mIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(mIntent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }
                }

                , true);
    }


    public void showChosDialogTrack() {

        // Reads the stored target image under the key "trackNormal" so the dialog can preview it.
        String imgString = DataUtil.getTrackImgString(getContext(), "trackNormal");
        LayoutDialogUtil.showTrackDialog(getContext(), imgString
                , "温馨提示",
                "您是否要跟踪并点击当前图标？\n\n【注】:默认长按音量-可以停止！！！",
                true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean sure) {
                        if (sure) {

                            ClickUtils.Click(MyApp.getContext());


                            if (ActionAsSDK.getInstance().checkAs(getContext())) {
                                try {
                                    // Set before the delay, so stopAuto can restore the track
                                    // control even if it runs during the 500 ms wait.
                                    isRunningTrack = true;
                                    FloatEnum.hide(FloatEnum.TrackImgNormal);
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Marks a run as active so top tips are shown and a
                                            // later stopAuto, from screen-off or the pause view,
                                            // ends tracking.
                                            SDK.isRunning = true;
                                            ActionAsSDK.getInstance().init(getContext());
                                            EventBus.getDefault().post(new TopTipBean("正在实时监测目标图片"));


                                            // Starts screen recording, which TrackSDK.getBitMap
                                            // reads frames from. The matching timer starts in the
                                            // callback whatever its success value.
                                            TrackSDK.getInstance().startRecording(getContext(), new TrackSDK.OnStrartRecordListener() {
                                                @Override
                                                public void result(boolean sucess, String msg) {
                                                    LogUtil.d(TAG, "正在实时监测目标图片:======" + sucess + "：" + msg);
                                                    startTimer();
                                                }
                                            });

                                        }
                                    }, 500);


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    ToastUtil.warning("请先开启无障碍权限！");
                                    mIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(mIntent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                        }
                    }
                }

                , true);
    }


    public void showChosDialogTrackPlus() {

        // Reads the three stored target images, keys "trackPlus01" to "trackPlus03", for the
        // dialog preview.
        String imgString1 = DataUtil.getTrackImgString(getContext(), "trackPlus01");
        String imgString2 = DataUtil.getTrackImgString(getContext(), "trackPlus02");
        String imgString3 = DataUtil.getTrackImgString(getContext(), "trackPlus03");

        LayoutDialogUtil.showTrackDialogPlus(getContext(), imgString1, imgString2, imgString3
                , "温馨提示",
                "您是否要跟踪并点击当前图标？\n\n【注】:默认长按音量-可以停止！！！",
                true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean sure) {
                        if (sure) {

                            ClickUtils.Click(MyApp.getContext());


                            if (ActionAsSDK.getInstance().checkAs(getContext())) {
                                try {
                                    // Set before the delay so stopAuto restores the plus track
                                    // control, and so the plus timer's check passes once it
                                    // starts.
                                    isRunningTrackPlus = true;
                                    FloatEnum.hide(FloatEnum.TrackImgPlus);
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            SDK.isRunning = true;
                                            ActionAsSDK.getInstance().init(getContext());
                                            EventBus.getDefault().post(new TopTipBean("正在实时监测目标图片"));


                                            TrackSDK.getInstance().startRecording(getContext(), new TrackSDK.OnStrartRecordListener() {
                                                @Override
                                                public void result(boolean sucess, String msg) {
                                                    // Starts the three-image loop whether or not
                                                    // recording started successfully.
                                                    startTimerPlus();
                                                }
                                            });

                                        }
                                    }, 500);


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    ToastUtil.warning("请先开启无障碍权限！");
                                    mIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(mIntent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                        }
                    }
                }

                , true);
    }


    /**
     * The DelayEndTime handler has its own timer, so image tracking and a pending delayed stop
     * leave each other running. The task runs on the Timer's own thread,
     * first after 1 s and then every second. It keeps ticking after isRunningTrack goes false,
     * doing nothing, until stopTimer is called.
     */
    private void startTimer() {
        // Stops any earlier timer first, so repeated starts leave only one tracking timer running.
        stopTimer();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (isRunningTrack) {
                    // Reads the latest recorded frame on the timer thread each second.
                    Bitmap bitMap = TrackSDK.getInstance().getBitMap();
                    try {
                        String imgString = DataUtil.getTrackImgString(getContext(), "trackNormal");
                        // Decodes the stored target image again on every tick, so a changed target
                        // takes effect without a restart.
                        Bitmap bitmapStirng = ImgUtil.stringToBitMap(imgString);
                        // Returns null when no match is found, and then this tick does nothing.
                        FastResultBean fastResultBean = OpenCVUtils.findOneTarget(bitMap, bitmapStirng);


                        if (fastResultBean != null) {
                            // Posts the match result before the threshold check, so subscribers
                            // see every match, even those too weak to tap.
                            EventBus.getDefault().post(fastResultBean);

                            int picLike = DataUtil.getTrackClick(getContext());
                            LogUtil.d(TAG, "777889picLike:" + picLike);
                            LogUtil.d(TAG, "777889picLike:" + new Gson().toJson(fastResultBean));

                            // Taps only when the reported similarity is at least the stored
                            // threshold; otherwise a tip shows the low score.
                            if (fastResultBean.getLikeNum() >= picLike) {
                                EventBus.getDefault().post(new TopTipBean("发现目标图片，相似度：" + fastResultBean.getLikeNum()));
                                // Taps the centre of the match box: x 100 with width 41 gives 100
                                // + 20 = 120 by integer division.
                                int x = fastResultBean.getX() + fastResultBean.getWidth() / 2;
                                int y = fastResultBean.getY() + fastResultBean.getHeight() / 2;
                                //进行点击
                                ActionAsSDK.getInstance().clickXY(x, y);
                            } else {
                                EventBus.getDefault().post(new TopTipBean("图片相似度不足：" + fastResultBean.getLikeNum()));
                            }

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        mTimer.schedule(mTimerTask, 1000, 1000);
    }


    private void startTimerPlus() {
        // Cancels any earlier three-image timer before making a new one.
        stopTimerPlus();

        mTimerPlus = new Timer();
        mTimerTaskPlus = new TimerTask() {
            @Override
            public void run() {
                if (isRunningTrackPlus) {

                    // One frame is taken per tick and checked against each enabled target in turn,
                    // so later targets are compared against a frame that may be several sleeps
                    // old.
                    Bitmap bitMap = TrackSDK.getInstance().getBitMap();
                    try {
                        //1
                        if (DataUtil.getTrackClickPlusBoolean01(getContext())) {
                            // Target 1 is checked only when its own enable setting is on; each
                            // target has its own threshold and pause.
                            String imgString = DataUtil.getTrackImgString(getContext(), "trackPlus01");
                            Bitmap bitmap = ImgUtil.stringToBitMap(imgString);
                            FastResultBean fastResultBean = OpenCVUtils.findOneTarget(Bitmap.createBitmap(bitMap), bitmap);
                            if (fastResultBean != null) {
                                int click = DataUtil.getTrackClickPlus01(getContext());
                                // Unlike startTimer, the match result is posted only when it
                                // reaches the threshold.
                                if (fastResultBean.getLikeNum() >= click) {
                                    EventBus.getDefault().post(fastResultBean);
                                    EventBus.getDefault().post(new TopTipBean("发现目标图片1，相似度：" + fastResultBean.getLikeNum()));
                                    int x = fastResultBean.getX() + fastResultBean.getWidth() / 2;
                                    int y = fastResultBean.getY() + fastResultBean.getHeight() / 2;
                                    //进行点击
                                    ActionAsSDK.getInstance().clickXY(x, y);
                                } else {
                                    EventBus.getDefault().post(new TopTipBean("图片1相似度不足：" + fastResultBean.getLikeNum()));
                                }
                            }
                            int trackPlusTime01 = DataUtil.getTrackPlusTime01(getContext());
                            // Sleeps on the Timer thread after target 1. Timer runs tasks one at a
                            // time, so these sleeps delay the next tick instead of overlapping it.
                            Thread.sleep(trackPlusTime01);
                        }

                        //2
                        if (DataUtil.getTrackClickPlusBoolean02(getContext())) {
                            String imgString = DataUtil.getTrackImgString(getContext(), "trackPlus02");
                            Bitmap bitmap = ImgUtil.stringToBitMap(imgString);
                            FastResultBean fastResultBean = OpenCVUtils.findOneTarget(Bitmap.createBitmap(bitMap), bitmap);
                            if (fastResultBean != null) {
                                int click = DataUtil.getTrackClickPlus02(getContext());
                                if (fastResultBean.getLikeNum() >= click) {
                                    EventBus.getDefault().post(fastResultBean);
                                    EventBus.getDefault().post(new TopTipBean("发现目标图片2，相似度：" + fastResultBean.getLikeNum()));
                                    int x = fastResultBean.getX() + fastResultBean.getWidth() / 2;
                                    int y = fastResultBean.getY() + fastResultBean.getHeight() / 2;
                                    //进行点击
                                    ActionAsSDK.getInstance().clickXY(x, y);
                                } else {
                                    EventBus.getDefault().post(new TopTipBean("图片2相似度不足：" + fastResultBean.getLikeNum()));
                                }
                            }
                            int trackPlusTime02 = DataUtil.getTrackPlusTime02(getContext());
                            Thread.sleep(trackPlusTime02);
                        }

                        //3
                        if (DataUtil.getTrackClickPlusBoolean03(getContext())) {
                            String imgString = DataUtil.getTrackImgString(getContext(), "trackPlus03");
                            Bitmap bitmap = ImgUtil.stringToBitMap(imgString);
                            FastResultBean fastResultBean = OpenCVUtils.findOneTarget(Bitmap.createBitmap(bitMap), bitmap);
                            if (fastResultBean != null) {
                                int click = DataUtil.getTrackClickPlus03(getContext());
                                if (fastResultBean.getLikeNum() >= click) {
                                    EventBus.getDefault().post(fastResultBean);
                                    EventBus.getDefault().post(new TopTipBean("发现目标图片3，相似度：" + fastResultBean.getLikeNum()));
                                    int x = fastResultBean.getX() + fastResultBean.getWidth() / 2;
                                    int y = fastResultBean.getY() + fastResultBean.getHeight() / 2;
                                    //进行点击
                                    ActionAsSDK.getInstance().clickXY(x, y);
                                } else {
                                    EventBus.getDefault().post(new TopTipBean("图片3相似度不足：" + fastResultBean.getLikeNum()));
                                }
                            }
                            int trackPlusTime03 = DataUtil.getTrackPlusTime03(getContext());
                            Thread.sleep(trackPlusTime03);
                        }


                        // Recycles the frame after all three checks; if any step throws, the catch
                        // is reached first and this call is skipped.
                        bitMap.recycle();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }
        };
        // First run after 1 s, then one second after each run starts, or right after it ends when
        // a run with its sleeps takes longer.
        mTimerPlus.schedule(mTimerTaskPlus, 1000, 1000);


    }


    /**
     * Cancels the task and the timer and clears both fields; safe to call when nothing is running.
     */
    private void stopTimer() {

        try {
            if (mTimerTask != null) {
                mTimerTask.cancel();
                mTimerTask = null;
            }
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same teardown as stopTimer for the three-image timer.
     */
    private void stopTimerPlus() {

        try {
            if (mTimerTaskPlus != null) {
                mTimerTaskPlus.cancel();
                mTimerTaskPlus = null;
            }
            if (mTimerPlus != null) {
                mTimerPlus.cancel();
                mTimerPlus = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EvenWakeUpBean evenWakeUpBean) {

        ClickUtils.onlyVibrate(getContext());
        // Vibrates, then "stop" saves auto wake-up as off and stops listening, while "start" saves
        // it as on and goes through the permission check in initVoiceWakeUp. Other values only
        // vibrate.
        switch (evenWakeUpBean.getValue()) {
            case "stop":
                //关闭
                VoiceData.setAutoWakeUp(getContext(), false);
                stopVoiceWakeUP();

                break;

            case "start":
                //打开
                VoiceData.setAutoWakeUp(getContext(), true);
                initVoiceWakeUp();
                break;
        }
    }


    public void initVoiceWakeUp() {
        // Needs the microphone permission. When granted, the wake notification is shown and the
        // wake-up engine is set up; when denied, only an error toast is shown.
        YYPerUtils.audioThree(getContext(), "语音唤醒功能需要申请录音权限哦", new OnPerListener() {
            @Override
            public void result(boolean sucess, String msg) {

                if (sucess) {
                    NoticManager.getInstance().show(NoticEnum.WakeNotic);
                    initBaiDuWakeUp();

                } else {
                    ToastUtil.err("您还没授权麦克风权限，暂时无法语音唤醒哦！");
                }
            }
        });
    }


    private void initBaiDuWakeUp() {
        // Registers the wake-up callback, then starts listening, subject to the stored auto
        // wake-up setting.
        WakeUpSDK.getInstance().initVoiceWakeUp(getContext(), new WakeUpSDK.onWakeupListener() {
            @Override
            public void onEvent(String name, String params, byte[] data, int offset, int length) {
                // Builds one log string from the event name plus params, or the data length when
                // params are empty; the checks below search this string.
                String logTxt = "name: " + name;
                if (params != null && !params.isEmpty()) {
                    logTxt += " ;params :" + params;
                } else if (data != null) {
                    logTxt += " ;data length=" + data.length;
                }
                Log.d("SpeakActivity", "语音唤醒结果wakeup：" + logTxt);


                // Either of two fixed wake phrases anywhere in the event text counts as a wake-up.
                if (logTxt.contains("小奕小奕") || logTxt.contains("小奕同学")) {
                    // Voice input needs the overlay permission; without it the user is sent to its
                    // settings and listening is not started.
                    if (YYPerUtils.hasOp()) {
                        ClickUtils.showClick(getContext());
                        // Stops wake-up listening before posting ControlListenBean, whose handler
                        // calls startListener to take the next utterance.
                        stopVoiceWakeUP();
                        EventBus.getDefault().post(new ControlListenBean(true));

                    } else {
                        ActionNormalSDK.getInstance().gotoFloatPermissionSetting(getContext());
                        ToastUtil.warning("请先开启权限！");
                    }
                } else if (logTxt.contains("Recorder open failed")) {
                    // When the recorder cannot open, auto wake-up is saved as off; the
                    // startVoiceWakeUP that follows therefore returns without starting.
                    Log.d(TAG, "initVoiceWakeUp004");
                    ToastUtil.err("语音唤醒开启失败！");
                    VoiceData.setAutoWakeUp(getContext(), false);
                    startVoiceWakeUP();

                }

            }
        });
        startVoiceWakeUP();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ControlListenBean controlListenBean) {
        // Bridges a wake-up to voice input: every ControlListenBean starts the listener, whatever
        // value it carries.
        startListener();
    }


    public void startVoiceWakeUP() {
        try {
            LogUtil.d(TAG, "WakeUpUtil, 启动唤醒");
            // Starts the engine only while the stored auto wake-up setting is on, so callers can
            // call this freely.
            if (VoiceData.getAutoWakeUp(this))
                WakeUpSDK.getInstance().startVoiceWakeUP();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void stopVoiceWakeUP() {
        try {
            LogUtil.d(TAG, "WakeUpUtil, 停止唤醒");
            // Stops the engine whatever the stored setting; errors are logged.
            WakeUpSDK.getInstance().stopVoiceWakeUP();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceSDK(VoiceSDKMsg msg) {

        // Type 1 carries recognized text, 2 asks to stop speaking, 3 marks the start of playback,
        // 4 re-enables wake-up, and 5 carries an error message shown as a toast.
        switch (msg.getType()) {
            case 1:

                // An empty result is answered aloud instead of being matched against automations.
                if (TextUtils.isEmpty(msg.getValue())) {
                    getInstance().speak("您好像没有说话哦！");
                } else {
                    //说话
                    Log.d(TAG, "测试对话：" + msg.getValue());

                    // A pending YYVoiceUtils listener takes the text first, as in the note and
                    // remind tools; only with no listener does the text go to automation matching.
                    if (YYVoiceUtils.mOnVoiceListener != null) {
                        YYVoiceUtils.mOnVoiceListener.result(true, msg.getValue());
                    } else {
                        resloveVoiceOrMsg(msg.getValue());

                    }
                }
                break;
            case 2:
                //停止
                getInstance().stopSpeak();

                break;
            // While speech plays, wake-up listening is stopped and any playing music is paused
            // through pauseLater.
            case 3:
                //播放开始
                stopVoiceWakeUP();

                getInstance().stopSpeak();

                //如果正在播放
                if (MusicSDK.isPlaying()) {
                    MusicSDK.pauseLater();
                }

                break;
            case 4:

                //唤醒
                startVoiceWakeUP();

                // Restarts wake-up and resumes music only if it was paused by pauseLater in type
                // 3.
                if (MusicSDK.isPlayingLater())
                    MusicSDK.resume();
                break;
            case 5:
                ToastUtil.err(msg.getValue());
                break;
        }
    }


    public void speak(String text) {
        // VoiceSDK is set up on the first speak or startListener call, whichever comes first.
        if (!mHasInitVoice) {
            mHasInitVoice = true;
            VoiceSDK.getInstance().init(this);
        }
        if (!TextUtils.isEmpty(text)) {
            // Every spoken line is logged to the voice history with the flag "0"; recognized input
            // in resloveVoiceOrMsg is logged with "1". Empty text is neither logged nor spoken.
            SaveVoiceBeanSqlUtil.getInstance().add(new SaveVoiceBean(null, TimeUtils.createID(), "0", text, TimeUtils.getCurrentTime(), text));
            VoiceSDK.getInstance().startSpeak(getContext(), text);
            // Texts longer than 15 characters also show the floating voice view; shorter ones are
            // only spoken.
            if (text.length() > 15) {
                FloatEnum.show(FloatEnum.voice);

                mVoiceImg = (ImageView) FloatEnum.voice.getView().findViewById(R.id.id_speak);
                if (mVoiceImg != null && mVoiceImg.getVisibility() == View.VISIBLE) {

                    // Pulses the speaker icon from 10 % to full opacity every second, repeating
                    // until stopSpeak clears the animation.
                    AlphaAnimation aa = new AlphaAnimation(0.1f, 1.0f);

                    aa.setDuration(1000);

                    aa.setRepeatCount(Animation.INFINITE);

                    aa.setRepeatMode(Animation.RESTART);

                    mVoiceImg.setAnimation(aa);

                    aa.start();

                }
            }
        }
    }

    public void stopSpeak() {
        // Stops speech, clears the icon animation if speak set one, and hides the voice view.
        VoiceSDK.getInstance().stopSpeak();
        if (mVoiceImg != null)
            mVoiceImg.clearAnimation();
        FloatEnum.hide(FloatEnum.voice);
    }


    public void showRemindNotic() {
        // Shows the reminder notification when any unfinished reminder is left after RemindUtil's
        // filtering, and hides it otherwise.
        List<RemindBean> remindBeanList = RemindUtil.filterAndSortList(RemindBeanSqlUtil.getInstance().searchAllRemindFalse());
        if (remindBeanList.size() > 0) {
            //显示通知
            NoticManager.getInstance().show(NoticEnum.RemindNotic);
        } else {
            NoticManager.getInstance().hide(NoticEnum.RemindNotic);
        }
    }

    /***
     * 开始语音
     *
     */
    public void startListener() {

        // Without the overlay permission, it asks for it, warns and returns without listening.
        if (! YYPerUtils.hasOp()) {
            YYPerUtils.openOp();
            ToastUtil.warning("先打开悬浮权限！");
            return;
        }


        if (!mHasInitVoice) {
            mHasInitVoice = true;
            VoiceSDK.getInstance().init(this);
        }
        // Listens once and sends a successful result to resloveVoiceOrMsg; failures are ignored.
        YYVoiceUtils.getInstance().startListener(new OnBasicListener() {
            @Override
            public void result(boolean sucess, String msg) {
                if (sucess) {
                    resloveVoiceOrMsg(msg);
                }
            }
        });
    }


    /**
     * 音乐
     *
     * @param musicBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MusicBean musicBean) {

        // Play, next, previous, favourite and pause refresh the music notification, cancel hides
        // it, and "music_list" or any other flag is ignored.
        String playFlag = musicBean.getPlayFlag();
        switch (playFlag) {
            case "music_play":
                showMusicNotic(musicBean);
                break;
            case "music_list":
                break;
            case "music_next":
                showMusicNotic(musicBean);
                break;
            case "music_pre":
                showMusicNotic(musicBean);
                break;
            case "music_love":
                showMusicNotic(musicBean);
                break;
            case "music_pause":
                showMusicNotic(musicBean);
                break;
            case "music_cancel":
                NoticManager.getInstance().hide(NoticEnum.MusicNotic);
                break;

        }
    }

    /**
     * Updates the music notification's favourite icon, song name, singer and play/pause buttons
     * from the bean.
     */
    private void showMusicNotic(MusicBean musicBean) {
        //显示通知

        NoticManager.getInstance().show(NoticEnum.MusicNotic);
        Log.d(TAG, "显示通知1111：" + new Gson().toJson(musicBean));


        String playFlag = musicBean.getPlayFlag();
        String songName = musicBean.getSongName();
        String singer = musicBean.getSinger();
        String songID = musicBean.getSongID();

        // The heart is red only when the song ID is found in the song table and marked as a
        // favourite; a missing ID or row shows the plain heart.
        if (!TextUtils.isEmpty(songID)) {
            SongBean songBean = SongBeanSqlUtil.getInstance().searchBySondID(songID);
            if (songBean != null) {
                if (songBean.isLove) {
                    //已经收藏
                    YYNoticSDK.getInstance().setImageViewResource(NoticEnum.MusicNotic.getNoticID(), R.id.id_love, R.drawable.music_love_red);
                } else {
                    //没有收藏
                    YYNoticSDK.getInstance().setImageViewResource(NoticEnum.MusicNotic.getNoticID(), R.id.id_love, R.drawable.music_love);
                }
            } else {
                YYNoticSDK.getInstance().setImageViewResource(NoticEnum.MusicNotic.getNoticID(), R.id.id_love, R.drawable.music_love);
            }
        } else {
            YYNoticSDK.getInstance().setImageViewResource(NoticEnum.MusicNotic.getNoticID(), R.id.id_love, R.drawable.music_love);
        }


        // Writes the song name and singer into the notification's text views.
        YYNoticSDK.getInstance().setTextViewText(NoticEnum.MusicNotic.getNoticID(), R.id.id_name, songName);
        YYNoticSDK.getInstance().setTextViewText(NoticEnum.MusicNotic.getNoticID(), R.id.id_detail, singer);

        //设置pause button
        int type = -1;
        // Maps the play flag to a button state: 0 to 2 (previous, next, play) show the pause
        // button, and 3 or 4 (pause, stop) show the play button.
        switch (playFlag) {
            case "music_play":
                type = 2;
                break;
            case "music_list":
                type = 5;
                break;
            case "music_next":
                type = 1;
                break;
            case "music_pre":
                type = 0;
                break;

            case "music_pause":
                type = 3;
                break;
            case "music_stop":
                type = 4;
                break;
            case "music_cancel":
                type = 6;
                break;
        }
        // Types 5 and 6, and the -1 left by "music_love", change neither button, so the previous
        // play/pause state stays.
        switch (type) {
            case 0:
            case 1:
            case 2:
                YYNoticSDK.getInstance().setViewVisibility(NoticEnum.MusicNotic.getNoticID(), R.id.id_play, View.GONE);
                YYNoticSDK.getInstance().setViewVisibility(NoticEnum.MusicNotic.getNoticID(), R.id.id_pause, View.VISIBLE);

                break;
            case 3:
            case 4:
                YYNoticSDK.getInstance().setViewVisibility(NoticEnum.MusicNotic.getNoticID(), R.id.id_play, View.VISIBLE);
                YYNoticSDK.getInstance().setViewVisibility(NoticEnum.MusicNotic.getNoticID(), R.id.id_pause, View.GONE);
                break;


        }
    }


    /**
     * Saves the recognized text to the voice history and matches it against automation names: one
     * match runs, several let the user choose, none offers to add a new command.
     */
    private void resloveVoiceOrMsg(String content) {
        Log.d(TAG, "语音识别结果AAA：" + content);
        SaveVoiceBeanSqlUtil.getInstance().add(new SaveVoiceBean(null, TimeUtils.createID(), "1", content, TimeUtils.getCurrentTime(), content));

        // searchByName decides what counts as a match; the result list is read for its size, so an
        // empty list means no match.
        final List<AutoBean> autoBeanList = AutoBeanSqlUtil.getInstance().searchByName(content);
        if (autoBeanList.size() > 0) {
            // A single match is started at once through the 101 event, without confirmation.
            if (autoBeanList.size() == 1) {
                EventBus.getDefault().post(new DoAutoBean(101, autoBeanList.get(0)));
            } else {
                // With several matches, the names are listed in a bottom menu in the order
                // searchByName returned them, so a menu position is also an index into
                // autoBeanList.
                speak("发现多个相似结果，请选择一个");
                List<LayoutDialogUtil.MenuBean> menuList = new ArrayList<>();
                for (AutoBean autoBean : autoBeanList) {
                    menuList.add(new LayoutDialogUtil.MenuBean(0, autoBean.getAutoName(), null));
                }
                LayoutDialogUtil.getInstance().buttomMenuListDialog(getContext(), false, menuList, new LayoutDialogUtil.OnMenuClickListener() {
                    @Override
                    public void click(int position) {
                        // A position of -1 is ignored, so closing the menu starts nothing.
                        if (position != -1) {
                            EventBus.getDefault().post(new DoAutoBean(101, autoBeanList.get(position)));
                        }
                    }
                }, false);
            }
        } else {

            // An unknown command is answered aloud and then offered as a new command; confirming
            // opens the add-action screen with the spoken text filled in.
            speak("小奕还没学习该指令，赶紧教下我吧！");
            LayoutDialogUtil.showSureDialog(getContext(), true, "添加新指令", content, true, true, "取消", "确定添加", new LayoutDialogUtil.OnResultClickListener() {
                @Override
                public void result(boolean sure) {
                    if (sure) {
                        AutoUtils.gotAddActionActivity(getContext(), null, content, null);
                    }
                }
            });

        }
    }

}
