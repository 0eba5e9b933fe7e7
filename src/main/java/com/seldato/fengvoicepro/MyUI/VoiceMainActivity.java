/*
 * Main chat screen: it shows the stored conversation as a bottom-anchored list of left (assistant)
 * and right (user) bubbles, and lets the user speak or type a request. Typed text and resent
 * messages go out as type 1 VoiceSDKMsg events on EventBus. A type 7 event makes the list reload
 * from SaveVoiceBeanSqlUtil, and first-run seeding posts one when it finishes. onCreate builds the
 * views, seeds default variables and greeting rows once on a background thread, and turns wake-up
 * listening on or off by posting an EvenWakeUpBean. Each onResume reloads the list and, after a
 * short delay, shows or hides the permission banner; long-pressing a bubble opens a bottom menu to
 * copy, delete, clear, resend or turn the text into a custom command.
 */
package com.seldato.fengvoicepro.MyUI;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldato.fengvoicepro.AD.ADSDK;
import com.seldato.fengvoicepro.AD.MyApp;
import com.seldato.fengvoicepro.AutoUtils.AutoUtils;
import com.seldato.fengvoicepro.AutoUtils.ExecuteSDK;
import com.seldato.fengvoicepro.Domain.EvenWakeUpBean;
import com.seldato.fengvoicepro.Domain.SQL.AutoBean;
import com.seldato.fengvoicepro.Domain.SQL.AutoBeanSqlUtil;
import com.seldato.fengvoicepro.Domain.SQL.SaveVoiceBean;
import com.seldato.fengvoicepro.Domain.SQL.SaveVoiceBeanSqlUtil;
import com.seldato.fengvoicepro.Domain.SQL.VibraryBean;
import com.seldato.fengvoicepro.Domain.SQL.VibraryBeanSqlUtil;
import com.seldato.fengvoicepro.MainActivity.MyAutoListActivity;
import com.seldato.fengvoicepro.MainActivity.MySettingActivity;
import com.seldato.fengvoicepro.MyUI.Activity.BaseActivity;
import com.seldato.fengvoicepro.MyUI.Activity.PermissionSetting;
import com.seldato.fengvoicepro.R;
import com.seldato.fengvoicepro.Share.ShareListActivity;
import com.seldato.fengvoicepro.Util.ActivityUtil;
import com.seldato.fengvoicepro.Util.BackgroundExecutor;
import com.seldato.fengvoicepro.Util.ClickUtils;
import com.seldato.fengvoicepro.Util.DataUtil;
import com.seldato.fengvoicepro.Util.JumpActivityUtils;
import com.seldato.fengvoicepro.Util.LayoutDialogUtil;
import com.seldato.fengvoicepro.Util.PhoneUtil;
import com.seldato.fengvoicepro.Util.RandomUtil;
import com.seldato.fengvoicepro.Util.RawUtils;
import com.seldato.fengvoicepro.Util.TimeUtils;
import com.xiaoyi.intentsdklibrary.CheckUtil;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.xiaoyi.intentsdklibrary.Utils.ArrayGson;
import com.yideng168.voicelibrary.VoiceData;
import com.yideng168.voicelibrary.VoiceSDKMsg;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 对外展示的主界面
 */

public class VoiceMainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag; only showSoftInputFromWindow logs with it.
     */
    private static final String TAG = "MainActivity";

    /**
     * Rows from the last SaveVoiceBeanSqlUtil.searchAll(); the same list object is handed to
     * TalkAdapter through setData, so deletes done in the adapter's menus also shrink this list.
     */
    private List<SaveVoiceBean> mVoiceBeanList;
    /**
     * Only set and used when launching MyAutoListActivity from the user-bubble menu; the other
     * screens are opened through helper utilities.
     */
    private Intent mIntent;

    /**
     * Conversation list; showListView null-checks it because that method runs from the EventBus
     * callback as well as from onResume.
     */
    RecyclerView mRecyclerView;
    /**
     * Created lazily on the first showListView call and reused afterwards; later reloads only swap
     * its data.
     */
    private TalkAdapter mTalkAdapter;
    /**
     * The voice layout and float button are shown together in voice mode, and the edit row with
     * its send button in keyboard mode; onClick switches between the two by toggling their
     * visibility.
     */
    RelativeLayout mIdVoiceLayout;
    ImageView mIdFloatButton;
    ImageView mIdEditVoice;
    EditText mIdEdit;
    TextView mIdEditSend;
    LinearLayout mIdEditLayout0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_main);
        // initView must run before anything touches the view fields; initFirstData only schedules
        // background work and returns at once.
        initView();
        initFirstData();

        ExecuteSDK.getInstance().checkListener();
        //注册解析组件
        EventBus.getDefault().register(this);
        // Wake-up listening follows the stored VoiceData flag: when it is set, record-audio
        // permission is requested first and the flag is cleared if permission is refused.
        if (VoiceData.getAutoWakeUp(MyApp.getContext())) {
            //开启语音唤醒
            YYPerUtils.audioThree(this, "语音唤醒功能需要申请录音权限哦", new OnPerListener() {
                @Override
                public void result(boolean isOk, String error) {
                    if (isOk) {
                        // Permission granted: ask the wake-up listener to start; the receiver of
                        // EvenWakeUpBean does the actual start.
                        EventBus.getDefault().post(new EvenWakeUpBean("start"));
                    } else {
                        // Refusal turns the setting off, so the next launch takes the else branch
                        // and does not ask again; listeners are then told to stop.
                        VoiceData.setAutoWakeUp(MyApp.getContext(), false);
                        ToastUtil.err("语音唤醒需要录音授权哦！");
                        EventBus.getDefault().post(new EvenWakeUpBean("stop"));
                    }
                }
            });
        } else {
            //关闭语音唤醒
            VoiceData.setAutoWakeUp(MyApp.getContext(), false);
            // Even when the flag is already off it is written false again, and a stop event goes
            // out on every launch with the flag off.
            EventBus.getDefault().post(new EvenWakeUpBean("stop"));
        }
    }

    /**
     * 首次使用，初始化数据
     */
    private void initFirstData() {
        // Runs on BackgroundExecutor so the database inserts and raw-file caching stay off the
        // main thread; the first-run flag is cleared only after seeding returns, so if seeding
        // throws the flag stays set and seeding runs again next launch.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (DataUtil.getFisrtData(VoiceMainActivity.this)) {
                    initNormalData();
                    //建立缓存文件
                    RawUtils.getAllRawFile();
                    DataUtil.setFisrtData(MyApp.getContext(), false);
                }
            }
        });
    }

    /**
     * Runs on the main thread even when the event is posted from a background thread, such as the
     * post at the end of initNormalData; only type 7 is acted on here and every other type is
     * ignored by this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceSDK(VoiceSDKMsg msg) {
        if (msg.getType() == 7) {
            showListView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload on every resume so rows added or deleted on other screens show up when the user
        // returns.
        showListView();
        checkMethod();
    }

    /**
     * Schedules, 500 ms later, a check of ActionAsSDK.checkAs and CheckUtil.checkOp, plus
     * checkXiaoMiOP on xiaomi phones, and shows mIdPermissionDialogLayout unless the checks pass.
     * The try only covers posting the runnable; an exception inside the delayed body is not caught
     * by it.
     */
    public void checkMethod() {
        try {
            // new Handler() binds to the calling thread's looper; checkMethod is called from
            // onResume on the main thread, so the delayed runnable may touch views.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean checkAs;
                    boolean checkOp;
                    checkAs = ActionAsSDK.getInstance().checkAs(MyApp.getContext());
                    checkOp = CheckUtil.checkOp(MyApp.getContext());
                    // Exact, case-sensitive match against the string PhoneUtil returns; only on
                    // those phones is the third check, checkXiaoMiOP, consulted.
                    if (PhoneUtil.getPhoneCompany().equals("xiaomi")) {
                        boolean checkXiaoMiOP = CheckUtil.checkXiaoMiOP(MyApp.getContext());
                        // When checkXiaoMiOP passes, the banner depends only on the other two
                        // checks.
                        if (checkXiaoMiOP) {
                            if (checkAs && checkOp) {
                                //已开启所有权限
                                mIdPermissionDialogLayout.setVisibility(View.GONE);
                            } else {
                                mIdPermissionDialogLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Here checkXiaoMiOP is false, so this combined test is false whatever
                            // checkAs and checkOp return; e.g. checkAs=true, checkOp=true,
                            // checkXiaoMiOP=false makes the banner VISIBLE.
                            if (checkAs && checkOp && checkXiaoMiOP) {
                                //已开启所有权限
                                mIdPermissionDialogLayout.setVisibility(View.GONE);
                            } else {
                                mIdPermissionDialogLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Other makers: the banner is hidden only when both checks pass, e.g.
                        // checkAs=true with checkOp=false shows it.
                        if (checkAs && checkOp) {
                            //已开启所有权限
                            mIdPermissionDialogLayout.setVisibility(View.GONE);
                        } else {
                            mIdPermissionDialogLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called only from initFirstData's background task on first run. Seeds sixteen variable rows,
     * four each of string, int, float and boolean; numeric ones start at "0" and boolean ones at
     * "false", each stamped with the current time and an empty last field.
     */
    private void initNormalData() {
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDStr01", "字符变量1", "string", "0", TimeUtils.getCurrentTime(), ""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDStr02", "字符变量2", "string", "0", TimeUtils.getCurrentTime(), ""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDStr03", "字符变量3", "string", "0", TimeUtils.getCurrentTime(), ""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDStr04", "字符变量4", "string", "0", TimeUtils.getCurrentTime(), ""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDInt1", "数字变量1", "int", "0", TimeUtils.getCurrentTime(), ""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDInt2", "数字变量2", "int", "0", TimeUtils.getCurrentTime(), ""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDInt3", "数字变量3", "int", "0", TimeUtils.getCurrentTime(), ""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDInt4", "数字变量4", "int", "0", TimeUtils.getCurrentTime(), ""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDFloat1", "浮点变量1", "float", "0", TimeUtils.getCurrentTime(), ""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDFloat2", "浮点变量2", "float", "0", TimeUtils.getCurrentTime(), ""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDFloat3", "浮点变量3", "float", "0", TimeUtils.getCurrentTime(), ""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDFloat4", "浮点变量4", "float", "0", TimeUtils.getCurrentTime(), ""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDBoolean1", "布尔变量1", "boolean", "false", TimeUtils.getCurrentTime(), ""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDBoolean2", "布尔变量2", "boolean", "false", TimeUtils.getCurrentTime(), ""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDBoolean3", "布尔变量3", "boolean", "false", TimeUtils.getCurrentTime(), ""));
        VibraryBeanSqlUtil.getInstance().add(new VibraryBean(null, "vibraryIDBoolean4", "布尔变量4", "boolean", "false", TimeUtils.getCurrentTime(), ""));

        //建立缓存文件
        RawUtils.getAllRawFile();


        String json = "[{\"id\":1,\"json\":\"\",\"voice_detail\":\"小奕你好\",\"voice_id\":\"202006231535561\",\"voice_time\":\"2020-06-23 15:35:56\",\"voice_type\":\"1\"},{\"id\":2,\"json\":\"\",\"voice_detail\":\"主人，您好，我是您的语音助理，小奕。\\n虽然我现在有点笨，但我的功能可远不止于此哦。\\n我是一款学习型语音助理，您教给我的越多，我就变得越智能！主人您可以通过“自定义指令”，来教我完成一些工作，以后叫我干活，只是一句话的事情哦！赶紧体验下吧~\",\"voice_id\":\"202006231535560\",\"voice_time\":\"2020-06-23 15:35:56\",\"voice_type\":\"0\"}]";
        // The JSON holds two greeting rows: voice_type "1" (a user line, drawn on the right) and
        // "0" (an assistant reply, drawn on the left), each with a fixed voice_id and voice_time;
        // ArrayGson maps each object onto a SaveVoiceBean.
        ArrayList<SaveVoiceBean> saveVoiceBeans = new ArrayGson().fromJsonList(json, SaveVoiceBean.class);
        //加入表格
        SaveVoiceBeanSqlUtil.getInstance().addList(saveVoiceBeans);
        // This runs on the background thread; posting type 7 lets onVoiceSDK reload the list on
        // the main thread, so the seeded greeting appears without waiting for the next resume.
        EventBus.getDefault().post(new VoiceSDKMsg(7, ""));
    }


    @Override
    public void onClick(View v) {
        // Each case matches a view id that initView gave this listener; views without a listener
        // never reach here.
        switch (v.getId()) {
            case R.id.id_list:
                //打开自定义列表
                ActivityUtil.skipActivity(this, MyAutoListActivity.class);
                break;
            case R.id.id_menu:
                //设置界面
                ActivityUtil.skipActivity(this, MySettingActivity.class);
                break;
            case R.id.id_add:
                //添加
                AutoUtils.gotAddActionActivity(this, null, null, null);
                break;
            case R.id.id_store:
                //打开商店
                ActivityUtil.skipActivity(this, ShareListActivity.class);
                break;
            case R.id.id_permission_dialog_layout:
                //检测权限
                JumpActivityUtils.JumpToActivity(this, PermissionSetting.class, false, true);
                break;
            case R.id.id_keybord:
                //打开键盘
                mIdFloatButton.setVisibility(View.GONE);
                mIdVoiceLayout.setVisibility(View.GONE);
                mIdEditLayout0.setVisibility(View.VISIBLE);
                showSoftInputFromWindow(mIdEdit);
                break;
            case R.id.id_edit_voice:
                //打开语音
                mIdFloatButton.setVisibility(View.VISIBLE);
                mIdVoiceLayout.setVisibility(View.VISIBLE);
                mIdEditLayout0.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mIdEdit.getWindowToken(), 0);
                break;
            case R.id.id_edit_send:
                //发送键盘数据
                String content = mIdEdit.getText().toString();
                // Empty text only warns; nothing is posted and the edit row stays open with the
                // keyboard up.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.warning("内容不能为空！");
                } else {
                    // The box is cleared before posting, so the text travels only in the event; a
                    // type 1 VoiceSDKMsg is the same event the resend menu item posts.
                    mIdEdit.setText("");
                    EventBus.getDefault().post(new VoiceSDKMsg(1, content));
                    // closeEdit only hides the keyboard; the edit row stays visible until the
                    // voice button is tapped.
                    closeEdit();
                }
                break;
            case R.id.id_quicker:
                //悬浮条
                MyApp.getInstance().showQuickList(this);
                break;
            case R.id.id_float_button:
                //开始说话
                if (ADSDK.mIsGDT) {
                    //开启语音识别
                    startVoiceListener();
                } else {
                    //开启广告
                    int randomNum = RandomUtil.getRandomNum(1, 5);
                    // When ADSDK.mIsGDT is false, an ad is shown only when getRandomNum(1, 5)
                    // returns 2; any other draw starts listening straight away.
                    if (randomNum == 2) {
                        // The callback starts voice recognition whether or not the ad succeeded,
                        // since isSuccess is not checked.
                        ADSDK.getInstance().showAD(this, false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean isSuccess) {
                                //开启语音识别
                                startVoiceListener();
                            }
                        });
                    } else {
                        //开启语音识别
                        startVoiceListener();
                    }
                }
                break;
        }
    }

    /**
     * 开启语音识别
     */
    private void startVoiceListener() {
        // Permission is requested on every tap; on refusal nothing further happens here, while on
        // grant MyApp starts listening.
        YYPerUtils.audioThree(VoiceMainActivity.this, "语音转文字需要申请录音权限哦", new OnPerListener() {
            @Override
            public void result(boolean isOk, String error) {
                if (isOk) {
                    //开始语音识别
                    MyApp.getInstance().startListener();
                }
            }
        });
    }

    /**
     * 关闭键盘
     */
    private void closeEdit() {
        // Hides the keyboard by the edit box's window token; the visibility of the voice and edit
        // layouts is left as it is.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mIdEdit.getWindowToken(), 0);
    }

    /**
     * 显示键盘
     *
     * @param editText
     */
    public void showSoftInputFromWindow(EditText editText) {
        Log.d(TAG, "showSoftInputFromWindow");
        // Focus is taken before showSoftInput, which works on the focused view; focusable in touch
        // mode lets the box keep focus after a tap.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }


    /**
     * 显示对话列表
     *
     */
    private void showListView() {
        // Any exception while reading the table or updating the list is printed, and the screen
        // keeps what it showed before.
        try {
            if (mRecyclerView != null) {
                SaveVoiceBeanSqlUtil saveVoiceBeanSqlUtil = SaveVoiceBeanSqlUtil.getInstance();
                // Reads the whole table on every call; the list is replaced, not merged, so
                // deletions made elsewhere are reflected.
                mVoiceBeanList = saveVoiceBeanSqlUtil.searchAll();
                // On the first call a vertical manager with stackFromEnd is installed, so a short
                // conversation sits at the bottom like a chat.
                if (mTalkAdapter == null) {
                    //从底部开始显示
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                    layoutManager.setStackFromEnd(true);
                    mRecyclerView.setLayoutManager(layoutManager);
                    mTalkAdapter = new TalkAdapter(mVoiceBeanList);
                    mRecyclerView.setAdapter(mTalkAdapter);
                }
                // Also runs right after the adapter is created, which passes the same list twice;
                // setData just reassigns and refreshes.
                mTalkAdapter.setData(mVoiceBeanList);
                // A reload keeps the old scroll place, so the list is moved to the newest message.
                mRecyclerView.scrollToPosition(mVoiceBeanList.size() - 1);
                //禁用嵌套滑动
                mRecyclerView.setNestedScrollingEnabled(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering stops EventBus from delivering type 7 events to a destroyed activity; the
        // try keeps a failure here from interrupting teardown.
        try {
            //取消注册解析组件
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds each view field by id and makes this activity their click listener; the list, voice
     * layout, edit box and edit row get no listener because they are only shown, hidden or read.
     */
    private void initView() {
        mIdList = (ImageView) findViewById(R.id.id_list);
        mIdList.setOnClickListener(this);
        mIdMenu = (ImageView) findViewById(R.id.id_menu);
        mIdMenu.setOnClickListener(this);
        mIdAdd = (ImageView) findViewById(R.id.id_add);
        mIdAdd.setOnClickListener(this);
        mIdStore = (ImageView) findViewById(R.id.id_store);
        mIdStore.setOnClickListener(this);
        mIdPermissionDialogLayout = (LinearLayout) findViewById(R.id.id_permission_dialog_layout);
        mIdPermissionDialogLayout.setOnClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mIdKeybord = (ImageView) findViewById(R.id.id_keybord);
        mIdKeybord.setOnClickListener(this);
        mIdQuicker = (ImageView) findViewById(R.id.id_quicker);
        mIdQuicker.setOnClickListener(this);
        mIdVoiceLayout = (RelativeLayout) findViewById(R.id.id_voice_layout);
        mIdEditVoice = (ImageView) findViewById(R.id.id_edit_voice);
        mIdEditVoice.setOnClickListener(this);
        mIdEdit = (EditText) findViewById(R.id.id_edit);
        mIdEditSend = (TextView) findViewById(R.id.id_edit_send);
        mIdEditSend.setOnClickListener(this);
        mIdEditLayout0 = (LinearLayout) findViewById(R.id.id_edit_layout0);
        mIdFloatButton = (ImageView) findViewById(R.id.id_float_button);
        mIdFloatButton.setOnClickListener(this);

    }

    /**
     * Adapter over SaveVoiceBean rows; every row layout holds both a left and a right bubble, and
     * binding shows one and hides the other by voice_type.
     */
    public class TalkAdapter extends RecyclerView.Adapter<TalkAdapter.MyViewHolder> {

        /**
         * Shares the list object passed to the constructor or setData, so removals made here also
         * change the activity's mVoiceBeanList.
         */
        private List<SaveVoiceBean> mDataList;

        public TalkAdapter(List<SaveVoiceBean> mDataList) {
            this.mDataList = mDataList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent with attachToRoot false, so the row gets its layout
            // params while RecyclerView attaches it itself.
            View itemView = LayoutInflater.from(VoiceMainActivity.this).inflate(R.layout.item_voice, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            //刷新数据，重要
            final SaveVoiceBean saveVoiceBean = mDataList.get(position);
            String voice_type = saveVoiceBean.getVoice_type();
            //设置内容布局显示内容
            String showTime = saveVoiceBean.getVoice_time();
            String showDetail = saveVoiceBean.getVoice_detail();

            // "0" shows the left bubble and "1" the right one; any other value matches no case, so
            // a recycled holder keeps its earlier visibility and text, and a null voice_type
            // throws NullPointerException from the string switch.
            switch (voice_type) {
                case "0":
                    //助理
                    //展示左侧
                    holder.mLeftLayout.setVisibility(View.VISIBLE);
                    holder.mRightLayout.setVisibility(View.GONE);
                    //设置内容布局显示内容
                    holder.mLeftTime.setText(showTime);
                    holder.mTalkText.setText(showDetail);
                    break;
                case "1":
                    //用户
                    //展示右侧
                    holder.mLeftLayout.setVisibility(View.GONE);
                    holder.mRightLayout.setVisibility(View.VISIBLE);
                    //设置内容布局显示内容
                    holder.mRightTime.setText(showTime);
                    holder.mUserText.setText(showDetail);
                    break;
            }

            //左侧布局长按事件
            holder.mLeftLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //点击振动
                    ClickUtils.onlyVibrate(VoiceMainActivity.this);
                    //长按显示一个对话框，选则复制/删除/重发等功能
                    longPressLeft(position, saveVoiceBean);
                    // Returning true consumes the long press. The position and bean captured here
                    // belong to this binding; a later notifyDataSetChanged rebinds every row and
                    // captures fresh ones.
                    return true;
                }
            });

            //右侧布局长按事件
            holder.mRightLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //点击振动
                    ClickUtils.onlyVibrate(VoiceMainActivity.this);
                    //长按显示一个对话框，选则复制/删除/重发等功能
                    longPressRight(position, saveVoiceBean);
                    return true;
                }
            });
        }

        /**
         * 长按助理信息
         *
         * @param position
         */
        private void longPressLeft(final int position, final SaveVoiceBean saveVoiceBean) {
            // Menu indexes follow insertion order and are what click receives: 0 copy, 1 delete
            // this row, 2 clear all.
            List<LayoutDialogUtil.MenuBean> menuBean = new ArrayList<>();
            menuBean.add(new LayoutDialogUtil.MenuBean(R.drawable.talk_copy, "复制消息", null));
            menuBean.add(new LayoutDialogUtil.MenuBean(R.drawable.talk_delete, "删除该条", null));
            menuBean.add(new LayoutDialogUtil.MenuBean(R.drawable.talk_clear, "清空所有", null));
            LayoutDialogUtil.getInstance().buttomMenuDialog(VoiceMainActivity.this, menuBean, new LayoutDialogUtil.OnMenuClickListener() {
                @Override
                public void click(int menuInt) {
                    switch (menuInt) {
                        case 0:
                            ToastUtil.success("已复制到剪切板！");
                            //复制消息
                            ActionNormalSDK.getInstance().setCopyText(VoiceMainActivity.this, saveVoiceBean.getVoice_detail());
                            break;
                        case 1:
                            //删除该条
                            SaveVoiceBeanSqlUtil.getInstance().del(saveVoiceBean.getVoice_id());
                            mDataList.remove(position);
                            notifyDataSetChanged();
                            break;
                        case 2:
                            //清空所有
                            SaveVoiceBeanSqlUtil.getInstance().delAll();
                            mDataList.clear();
                            notifyDataSetChanged();
                            break;
                    }
                }
            }, false);
        }

        /**
         * 长按用户信息
         *
         * @param position
         */
        private void longPressRight(final int position, final SaveVoiceBean saveVoiceBean) {
            // Indexes: 0 custom command, 1 resend, 2 copy, 3 delete, 4 clear all, 5 open command
            // list.
            List<LayoutDialogUtil.MenuBean> menuBean = new ArrayList<>();
            menuBean.add(new LayoutDialogUtil.MenuBean(R.drawable.talk_edit, "自定义指令", null));
            menuBean.add(new LayoutDialogUtil.MenuBean(R.drawable.talk_refresh, "重发该消息", null));
            menuBean.add(new LayoutDialogUtil.MenuBean(R.drawable.talk_copy, "复制消息", null));
            menuBean.add(new LayoutDialogUtil.MenuBean(R.drawable.talk_delete, "删除该条", null));
            menuBean.add(new LayoutDialogUtil.MenuBean(R.drawable.talk_clear, "清空所有", null));
            menuBean.add(new LayoutDialogUtil.MenuBean(R.drawable.play_auto, "自定义列表", null));
            LayoutDialogUtil.getInstance().buttomMenuDialog(VoiceMainActivity.this, menuBean, new LayoutDialogUtil.OnMenuClickListener() {
                @Override
                public void click(int menuInt) {
                    switch (menuInt) {
                        case 0:
                            //自定义指令
                            AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByNameEqual(saveVoiceBean.getVoice_detail());
                            if (autoBean != null) {
                                AutoUtils.gotAddActionActivity(VoiceMainActivity.this, autoBean.getAutoID(), saveVoiceBean.getVoice_detail(), null);
                            } else {
                                AutoUtils.gotAddActionActivity(VoiceMainActivity.this, null, saveVoiceBean.getVoice_detail(), null);
                            }
                            break;
                        case 1:
                            //重发该消息
                            EventBus.getDefault().post(new VoiceSDKMsg(1, saveVoiceBean.getVoice_detail()));
                            break;
                        case 2:
                            ToastUtil.warning("已复制到剪切板！");
                            //复制消息
                            ActionNormalSDK.getInstance().setCopyText(VoiceMainActivity.this, saveVoiceBean.getVoice_detail());
                            break;
                        case 3:
                            // Here the list row is removed before the table row, and both are
                            // inside a try: an exception from either step is printed and skips the
                            // steps after it.
                            try {
                                //删除该条
                                mDataList.remove(position);
                                SaveVoiceBeanSqlUtil.getInstance().del(saveVoiceBean.getVoice_id());
                                notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 4:
                            //清空所有
                            SaveVoiceBeanSqlUtil.getInstance().delAll();
                            mDataList.clear();
                            notifyDataSetChanged();
                            break;
                        case 5:
                            //自定义列表
                            mIntent = new Intent(VoiceMainActivity.this, MyAutoListActivity.class);
                            startActivity(mIntent);
                            break;
                    }
                }
            }, false);
        }


        @Override
        public int getItemCount() {
            // Reads the current shared list, so it already reflects menu removals when the refresh
            // asks for the count.
            return mDataList.size();
        }

        //刷新数据
        public void setData(List<SaveVoiceBean> dataList) {
            // Reference swap followed by a full refresh; there is no diffing, so every visible row
            // rebinds.
            this.mDataList = dataList;
            notifyDataSetChanged();
        }

        /**
         * Caches the row's views once per inflation so binding does not search the tree again;
         * both bubble sides are looked up because each row can show either.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            private final LinearLayout mRightLayout;
            private final LinearLayout mTextLayout;
            private final TextView mRightTime;
            private final TextView mUserText;
            private final RoundedImageView mRightImg;
            private final RoundedImageView mLeftImg;
            private final LinearLayout mLeftLayout;
            private final TextView mLeftTime;
            private final LinearLayout mTalkLayout;
            private final TextView mTalkText;

            public MyViewHolder(View itemView) {
                super(itemView);
                mRightLayout = (LinearLayout) itemView.findViewById(R.id.id_right_layout);
                mTextLayout = (LinearLayout) itemView.findViewById(R.id.id_user_text_layout);
                mRightTime = (TextView) itemView.findViewById(R.id.id_right_time);
                mUserText = (TextView) itemView.findViewById(R.id.id_user_text);
                mRightImg = (RoundedImageView) itemView.findViewById(R.id.id_right_img);
                mLeftImg = (RoundedImageView) itemView.findViewById(R.id.id_left_img);
                mLeftLayout = (LinearLayout) itemView.findViewById(R.id.id_left_layout);
                mLeftTime = (TextView) itemView.findViewById(R.id.id_left_time);
                mTalkLayout = (LinearLayout) itemView.findViewById(R.id.id_talk_text_layout);
                mTalkText = (TextView) itemView.findViewById(R.id.id_talk_text);
            }
        }
    }


    /**
     * Header icons, permission banner, keyboard and quick-bar buttons, all assigned in initView;
     * mIdPermissionDialogLayout is also shown or hidden by checkMethod's delayed check.
     */
    ImageView mIdList;
    ImageView mIdMenu;
    ImageView mIdAdd;
    ImageView mIdStore;
    LinearLayout mIdPermissionDialogLayout;
    ImageView mIdKeybord;
    ImageView mIdQuicker;
}
