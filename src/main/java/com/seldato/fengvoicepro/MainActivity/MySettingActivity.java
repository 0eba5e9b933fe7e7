/*
 * Settings screen that binds its views in initView, wires row listeners in setClick, setClickVoice
 * and setSwitch, and re-reads stored switch and radio states in onResume so changes made elsewhere
 * show up on return. Toggles write their values through DataUtil, VoiceData or NoticManager, and
 * some post EventBus events so other components can react. Backup serializes every AutoBean row to
 * JSON in a timestamped .tsm file inside a picked folder. Restore parses one picked .tsm file on a
 * worker thread and hands the list to AutoBeanSqlUtil. initView must run before anything that
 * touches the view fields, because they are null until it does.
 */
package com.seldato.fengvoicepro.MainActivity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ZxindSDK.ZxingSdk;
import com.seldato.fengvoicepro.AD.ADSDK;
import com.seldato.fengvoicepro.AD.MyApp;
import com.seldato.fengvoicepro.Domain.ChangViewBean;
import com.seldato.fengvoicepro.Domain.EvenWakeUpBean;
import com.seldato.fengvoicepro.Domain.SQL.AutoBean;
import com.seldato.fengvoicepro.Domain.SQL.AutoBeanSqlUtil;
import com.seldato.fengvoicepro.Domain.ZxingBean;
import com.seldato.fengvoicepro.MyUI.Activity.BaseActivity;
import com.seldato.fengvoicepro.MyUI.Activity.BaseWebViewActivity;
import com.seldato.fengvoicepro.MyUI.Activity.PermissionSetting;
import com.seldato.fengvoicepro.MyUI.Activity.SetLoveActivity;
import com.seldato.fengvoicepro.MyUI.Activity.SetVibraryActivity;
import com.seldato.fengvoicepro.Notic.NoticEnum;
import com.seldato.fengvoicepro.Notic.NoticManager;
import com.seldato.fengvoicepro.R;
import com.seldato.fengvoicepro.SDK.Music.MusicListActivity;
import com.seldato.fengvoicepro.SDK.Remind.NoteListActivity;
import com.seldato.fengvoicepro.SDK.Remind.RemindListActivity;
import com.seldato.fengvoicepro.Util.ActivityUtil;
import com.seldato.fengvoicepro.Util.ClickUtils;
import com.seldato.fengvoicepro.Util.DataUtil;
import com.seldato.fengvoicepro.Util.FileUtils;
import com.seldato.fengvoicepro.Util.ImgUtil;
import com.seldato.fengvoicepro.Util.LayoutDialogUtil;
import com.seldato.fengvoicepro.Util.LogUtil;
import com.seldato.fengvoicepro.Util.PhoneUtil;
import com.seldato.fengvoicepro.Util.StateBarUtil;
import com.seldato.fengvoicepro.Util.TimeUtils;
import com.seldato.fengvoicepro.View.MyNameDetailView;
import com.google.gson.Gson;
import com.xiaoyi.intentsdklibrary.Utils.ArrayGson;
import com.yideng168.voicelibrary.VoiceData;
import com.yideng168.voicelibrary.VoiceSDK;
import com.youyi.yyfilepickerlibrary.SDK.YYPickSDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MySettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Root layout that receives the status-bar padding in onCreate.
     */
    LinearLayout mIdRemain;
    ImageView mIdBack;
    MyNameDetailView mIdWakeUpLayout, mIdNoticLayout, mIdBtVoice,
            mIdBtZxing, mIdRemindList, mIdMusicList, mIdAlarmList, mIdBatterLayout, mIdLoveLayout
            , mIdVibraryLayout, mIdSavefileLayout, mIdBackfileLayout;
    RadioButton mIdBt1, mIdBt2, mIdBt3;
    MyNameDetailView mIdBtAd, mIdBtQuetion, mIdBtUpdate, mIdBtShare
            , mIdPermission, mIdServer, mIdPrivate;
    ScrollView mIdScrollvewi;
    TextView mIdBtExit;
    private MyNameDetailView mBtShareList;
    private MyNameDetailView mBtShareSdk;
    /**
     * Shared by several click handlers; each handler assigns a fresh Intent before starting it, so
     * no extras carry over from one tap to the next.
     */
    private Intent mIntent;
    private static final String TAG = "MySettingActivity";
    /**
     * Path of the most recently saved QR-code image, set when the QR dialog's confirm button is
     * pressed and then passed to the share call.
     */
    private String mXYShortCutIMG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting);
        // Must come before the status-bar padding and the listener setup, since both dereference
        // fields that initView assigns.
        initView();
        StateBarUtil.immersive(this);
        StateBarUtil.setPadding(this, mIdRemain);
        // getVersion returns an empty string on failure, so in that case the row shows only the
        // version label.
        mIdBtUpdate.setDetail(getString(R.string.now_version) + getVersion());
        // 点击
        setClick();
        // 点击语音
        setClickVoice();
        // 开关
        setSwitch();
    }

    /**
     * Lets the user pick a destination folder; on success the backup is written there, otherwise
     * the picker's own message is shown as an error toast.
     */
    private void saveFileMethod() {
        YYPickSDK.getInstance(MySettingActivity.this).choseFolder(new YYPickSDK.OnFolderListener() {
            @Override
            public void result(boolean success, String msg, String path) {
                if (success) {
                    zipFileData(path);
                } else {
                    ToastUtil.err(msg);
                }
            }
        });
    }

    /**
     * Writes all AutoBean rows as one JSON array into a new file named with a fixed prefix, the
     * current time from TimeUtils and a .tsm extension. Restore reads this same format back
     * through ArrayGson.
     */
    private void zipFileData(String path) {
        try {
            File filePickFile = new File(path);
            // Creates the picked folder and any missing parents if it does not exist yet.
            if (!filePickFile.exists()) {
                filePickFile.mkdirs();
            }
            File downFile = new File(filePickFile, "自定义语音助手备份文件" + TimeUtils.getCurrentTime() + ".tsm");
            // If a file with this name already exists, creation is skipped and the JSON is written
            // to that existing file.
            if (!downFile.exists()) {
                new File(downFile.getParent()).mkdirs();
                downFile.createNewFile();
            }
            // Every stored row is exported; an empty table gives an empty JSON array rather than
            // an error.
            List<AutoBean> autoBeans = AutoBeanSqlUtil.getInstance().searchAll();
            FileUtils.saveStringToFile(new Gson().toJson(autoBeans), downFile);
            ToastUtil.success("备份成功：" + downFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.err("备份失败！");
        }
    }

    /**
     * Opens the file picker limited to the tsm extension with a count of 1. Only the first
     * returned path is used, and an empty or null path list does nothing at all, with no toast.
     */
    private void backFileData() {
        YYPickSDK.getInstance(MySettingActivity.this).choseFile("tsm", 1, true, new YYPickSDK.OnPickListener() {
            @Override
            public void result(boolean sueess, String msg, List<String> filePaths) {
                if (sueess) {
                    if (filePaths != null && filePaths.size() > 0) {
                        String filePath = filePaths.get(0);
                        // File reading, JSON parsing and the database insert run off the main
                        // thread, so a large backup does not block the UI.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                File file = new File(filePath);
                                String fileContent = FileUtils.readFileToString(file);
                                // Parses the text as a JSON list of AutoBean, the same shape
                                // zipFileData writes; a null result is treated as a failed
                                // restore.
                                ArrayList<AutoBean> autoBeans = new ArrayGson().fromJsonList(fileContent, AutoBean.class);
                                if (autoBeans != null) {
                                    // The whole parsed list goes to addList in one call; what
                                    // happens to rows that already exist is up to AutoBeanSqlUtil.
                                    AutoBeanSqlUtil.getInstance().addList(autoBeans);
                                    ToastUtil.success("数据恢复成功");
                                } else {
                                    ToastUtil.err("数据恢复失败");
                                }
                            }
                        }.start();
                    }
                } else {
                    ToastUtil.err(msg);
                }

            }
        });
    }

    /**
     * Binds the export, import, background keep-alive, favourites and vibration rows. Navigation
     * rows react only to item clicks, and the keep-alive row reacts only to its switch.
     */
    private void setSwitch() {
        // 导出
        mIdSavefileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean checked) {

            }

            @Override
            public void onItemClick(View view) {
                saveFileMethod();
            }
        });
        // 导入
        mIdBackfileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean checked) {

            }

            @Override
            public void onItemClick(View view) {
                backFileData();
            }
        });
        // 后台保活
        mIdBatterLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean checked) {
                // The preference is stored before anything else, so it reflects the switch even if
                // the system dialog cannot be opened. Turning the switch off only clears the
                // stored flag and opens no settings screen.
                DataUtil.setPowerSet(MyApp.getContext(), checked);
                if (checked) {
                    gotoPowerSet();
                }
            }

            @Override
            public void onItemClick(View view) {

            }
        });
        mIdLoveLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean checked) {

            }

            @Override
            public void onItemClick(View view) {
                ActivityUtil.skipActivity(MySettingActivity.this, SetLoveActivity.class);
            }
        });
        // 震动
        mIdVibraryLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean checked) {

            }

            @Override
            public void onItemClick(View view) {
                ActivityUtil.skipActivity(MySettingActivity.this, SetVibraryActivity.class);
            }
        });
    }

    /**
     * Restores the keep-alive switch and the run-tip radio group from stored preferences; called
     * from onResume and after a reset.
     */
    private void showAllData() {
        mIdBatterLayout.setChecked(DataUtil.getPowerSet(MyApp.getContext()));
        int runTip = DataUtil.getRunTip(MySettingActivity.this);
        // Only the values 1, 2 and 3 select a radio button; any other stored value leaves the
        // radios exactly as they were.
        switch (runTip) {
            case 1:
                mIdBt1.setChecked(true);
                break;
            case 2:
                mIdBt2.setChecked(true);
                break;
            case 3:
                mIdBt3.setChecked(true);
                break;
        }
    }

    /**
     * Asks the system to exempt this package from battery optimizations through the standard
     * settings action with a package: URI. Any exception, such as no activity handling the intent,
     * is only printed.
     */
    public void gotoPowerSet() {
        try {
            Intent goIntent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            String pkName = getPackageName();
            goIntent.setData(Uri.parse("package:" + pkName));
            startActivity(goIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports whether this package is already exempt from battery optimizations. Below API 23 the
     * query is skipped and false is returned, and any exception also yields false.
     */
    public boolean getPowoerSet00() {
        boolean isIgnoring = false;
        try {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
            }
            return isIgnoring;
        } catch (Exception e) {
            e.printStackTrace();
            return isIgnoring;
        }

    }

    /**
     * Asks for confirmation; only on confirm are the defaults written and the switches and radios
     * refreshed, so the run-tip radio jumps back to the first option.
     */
    private void showResetDialog() {
        LayoutDialogUtil.showSureDialog(MySettingActivity.this, true,
                "温馨提示", "您是否要恢复默认设置?", true, true, "取消", "确定重置", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean result) {
                        if (result) {
                            resetData();
                            showAllData();
                        }
                    }
                });
    }

    /**
     * Writes the default value for each setting listed below. Only the keep-alive switch and
     * run-tip radios are redrawn here afterwards, through showAllData.
     */
    private void resetData() {
        // 短暂延时
        DataUtil.setNormalDelayTime(MyApp.getContext(), 1);
        // 关闭震动效果
        DataUtil.setCloseAllVibrate(MyApp.getContext(), false);
        // 隐藏悬浮窗
        DataUtil.setHideFloat(MyApp.getContext(), false);
        // 状态
        DataUtil.setRunTip(MyApp.getContext(), 1);
        // 锁屏停止执行
        DataUtil.setLockStop(MyApp.getContext(), false);
        // 通话时暂停
        DataUtil.setPauseCall(MyApp.getContext(), true);
        // Default is true, set alongside the call-pause default above.
        DataUtil.setClickView(MyApp.getContext(), true);
        // 悬浮窗位置
        DataUtil.setFloatPoint(MySettingActivity.this, 50);
        // 悬浮窗显示重绘
        EventBus.getDefault().post(new ChangViewBean("actionView"));
    }

    /**
     * Binds the voice wake-up switch, the speech-recognition settings row and the wake
     * notification switch.
     */
    private void setClickVoice() {
        // 唤醒功能
        mIdWakeUpLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean checked) {
                // Turning wake-up on first requests the audio permission. Only when it is granted
                // is the flag stored as true and a "start" event posted; on denial the flag is
                // stored as false, an error toast is shown and "stop" is posted.
                if (checked) {
                    YYPerUtils.audioThree(MySettingActivity.this,
                            "语音唤醒功能需要申请录音权限哦", new OnPerListener() {
                                @Override
                                public void result(boolean granted, String message) {
                                    if (granted) {
                                        VoiceData.setAutoWakeUp(MyApp.getContext(), true);
                                        EventBus.getDefault().post(new EvenWakeUpBean("start"));
                                    } else {
                                        // The switch view itself is not unchecked here; its state
                                        // is read back from VoiceData in onResume.
                                        VoiceData.setAutoWakeUp(MyApp.getContext(), false);
                                        ToastUtil.err("语音唤醒需要录音授权哦！");
                                        EventBus.getDefault().post(new EvenWakeUpBean("stop"));
                                    }
                                }
                            });
                } else {
                    // Turning the switch off needs no permission: the flag is cleared and "stop"
                    // is posted right away.
                    VoiceData.setAutoWakeUp(MyApp.getContext(), false);
                    EventBus.getDefault().post(new EvenWakeUpBean("stop"));
                }
            }

            @Override
            public void onItemClick(View view) {

            }
        });

        // 语音识别设置
        mIdBtVoice.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean checked) {

            }

            @Override
            public void onItemClick(View view) {
                // Hands off to the voice SDK's own settings screen, passing this activity.
                VoiceSDK.getInstance().setting(MySettingActivity.this);
            }
        });

        mIdNoticLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean checked) {
                // Shows or hides the WakeNotic notification. This class stores no separate flag
                // for it; onResume reads its state back from NoticManager.
                if (checked) {
                    NoticManager.getInstance().show(NoticEnum.WakeNotic);
                } else {
                    NoticManager.getInstance().hide(NoticEnum.WakeNotic);
                }
            }

            @Override
            public void onItemClick(View view) {

            }
        });

    }

    /**
     * Re-reads the wake-up, notification, keep-alive and run-tip states each time the screen comes
     * back, so results from permission prompts or other screens are reflected.
     */
    @Override
    public void onResume() {
        super.onResume();
        mIdWakeUpLayout.setChecked(VoiceData.getAutoWakeUp(MyApp.getContext()));
        mIdNoticLayout.setChecked(NoticManager.getNoticValue(MyApp.getContext(), NoticEnum.WakeNotic));
        showAllData();
    }

    /**
     * Vibrates, puts the device ID returned by PhoneUtil.getIMEI on the system clipboard, then
     * shows a confirmation toast.
     */
    private void copyID() {
        ClickUtils.onlyVibrate(MySettingActivity.this);
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setText(PhoneUtil.getIMEI(MySettingActivity.this));
        ToastUtil.info(getString(R.string.cp));
    }

    /**
     * Binds the ad, permission, agreement, privacy, QR-code, update, feedback and share rows.
     */
    private void setClick() {
        // 观看视频
        mIdBtAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ADSDK.getInstance().showAD(MySettingActivity.this, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean showVideo) {
                        ToastUtil.success("感谢支持！");
                    }
                });
            }
        });
        // 权限
        mIdPermission.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean checked) {

            }

            @Override
            public void onItemClick(View view) {
                mIntent = new Intent(MySettingActivity.this, PermissionSetting.class);
                startActivity(mIntent);
            }
        });
        // 服务
        mIdServer.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean checked) {

            }

            @Override
            public void onItemClick(View view) {
                // The agreement and privacy rows share the web-view activity, each passing a title
                // and a URL built from ADSDK.HOST plus a page path.
                mIntent = new Intent(MySettingActivity.this, BaseWebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
            }
        });

        // 隐私
        mIdPrivate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean checked) {

            }

            @Override
            public void onItemClick(View view) {
                mIntent = new Intent(MySettingActivity.this, BaseWebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
            }
        });

        // 二维码
        mIdBtZxing.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean checked) {

            }

            @Override
            public void onItemClick(View view) {
                ClickUtils.onlyVibrate(MySettingActivity.this);
                showZxingDialog();
            }
        });

        // 检查更新
        mIdBtUpdate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean checked) {

            }

            @Override
            public void onItemClick(View view) {
                // A nowCheckVersion starting with "YY" counts as already up to date. Any other
                // value opens this package's page in an app store through a market URI, and a
                // failure such as no store app is only printed.
                if (ADSDK.nowCheckVersion.startsWith("YY")) {
                    ToastUtil.success("已经是最新版本");
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } catch (Exception ec) {
                        ec.printStackTrace();
                    }
                }
            }
        });
        // 问题反馈
        mIdBtQuetion.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean checked) {

            }

            @Override
            public void onItemClick(View view) {
                sendMail();
            }
        });

        // 分享
        mIdBtShare.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean checked) {

            }

            @Override
            public void onItemClick(View view) {
                ShareApk();
            }
        });
    }

    /**
     * Builds a dialog holding a QR code that encodes a ZxingBean as JSON. The bean carries a user
     * type tag, the device brand and model, and the device ID.
     */
    private void showZxingDialog() {
        Dialog dialog = LayoutDialogUtil.createDailog(MySettingActivity.this, R.layout.dialog_zxing_user);
        ImageView idImg = dialog.findViewById(R.id.id_img);
        LinearLayout codeLayout = dialog.findViewById(R.id.id_code_layout);
        TextView tvSure = dialog.findViewById(R.id.tv_sure);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        ZxingBean bean = new ZxingBean();
        bean.setType("ZXING_TYPE_USER");
        bean.setUserBrand(PhoneUtil.getBrand());
        bean.setUserModel(PhoneUtil.getModel());
        bean.setUserID(PhoneUtil.getIMEI(MyApp.getContext()));
        // Creates a 500-pixel code from the JSON, with the app icon bitmap passed as the third
        // argument. A null result leaves the image view unchanged, but the dialog's buttons still
        // work.
        Bitmap qrCode = ZxingSdk.createQRCode(new Gson().toJson(bean), 500,
                BitmapFactory.decodeResource(getResources(), R.drawable.icon));
        if (qrCode != null) {
            idImg.setImageBitmap(qrCode);
        }
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Renders the whole code layout, not just the QR image, to a bitmap. It is saved
                // as a JPG named after the device ID plus a fixed suffix, so saving again reuses
                // the same name.
                Bitmap bitmap = ImgUtil.viewToBitmap(codeLayout);
                mXYShortCutIMG = ImgUtil.saveBitmpToAPPFileJPG(bitmap, PhoneUtil.getIMEI(MySettingActivity.this) + "ZxingCode");
                LogUtil.d(TAG, mXYShortCutIMG);
                MyApp.getInstance().shareImg(MyApp.getContext(), mXYShortCutIMG);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Opens a mail composer addressed through a mailto URI, so only apps that handle that scheme
     * are offered. The subject is a string resource plus the app version.
     */
    private void sendMail() {
        try {
            Intent data = new Intent(Intent.ACTION_SENDTO);
            // The body lists the brand, model, Android version and device ID, one per line,
            // followed by a trailing string resource.
            String mess = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n" +
                    getString(R.string.pdn) + PhoneUtil.getModel() + "\n" +
                    "【手机版本】: Android" + PhoneUtil.getSystemVersion() + "\n" +
                    "【用户信息】:" + PhoneUtil.getIMEI(MyApp.getContext()) + "\n" +
                    getString(R.string.qsn);
            data.setData(Uri.parse("mailto:feedback@support.example"));
            // 设置邮件标题
            data.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd)
                    + getVersion());
            // 设置要发送的邮件内容
            data.putExtra(Intent.EXTRA_TEXT, mess);
            startActivity(data);
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.pnsp));
            e.printStackTrace();
        }
    }

    /**
     * Shares a plain-text link to this package's store page, built from getPackageName, through
     * the system chooser.
     */
    private void ShareApk() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://sj.qq.com/myapp/detail.htm?apkName=" + getPackageName());
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_to)));
    }

    /**
     * Returns this package's versionName, or an empty string if the lookup throws.
     */
    private String getVersion() {
        try {
            String pkName = this.getPackageName();
            return this.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns false for a null context or when there is no active network; otherwise returns
     * whether the active network reports itself available.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Looks up every view field. Back, list, radio, exit and share-SDK rows are routed to this
     * activity's onClick, while the other rows get item listeners in the setup methods.
     */
    private void initView() {
        mIdRemain = (LinearLayout) findViewById(R.id.id_remain);
        mIdBack = (ImageView) findViewById(R.id.id_back);
        mIdWakeUpLayout = (MyNameDetailView) findViewById(R.id.id_wake_up_layout);
        mIdNoticLayout = (MyNameDetailView) findViewById(R.id.id_notic_layout);
        mIdBtVoice = (MyNameDetailView) findViewById(R.id.id_bt_voice);
        mIdBtZxing = (MyNameDetailView) findViewById(R.id.id_bt_zxing);
        mIdRemindList = (MyNameDetailView) findViewById(R.id.id_remind_list);
        mIdAlarmList = (MyNameDetailView) findViewById(R.id.id_alarm_list);
        mIdMusicList = (MyNameDetailView) findViewById(R.id.id_music_list);
        mIdBatterLayout = (MyNameDetailView) findViewById(R.id.id_batter_layout);
        mIdSavefileLayout = (MyNameDetailView) findViewById(R.id.id_savefile_layout);
        mIdBackfileLayout = (MyNameDetailView) findViewById(R.id.id_backfile_layout);
        mIdLoveLayout = (MyNameDetailView) findViewById(R.id.id_love_layout);
        mIdVibraryLayout = (MyNameDetailView) findViewById(R.id.id_vibrary_layout);
        mIdBt1 = (RadioButton) findViewById(R.id.id_bt1);
        mIdBt2 = (RadioButton) findViewById(R.id.id_bt2);
        mIdBt3 = (RadioButton) findViewById(R.id.id_bt3);
        mIdBtAd = (MyNameDetailView) findViewById(R.id.id_bt_ad);
        mIdBtQuetion = (MyNameDetailView) findViewById(R.id.id_bt_quetion);
        mIdBtUpdate = (MyNameDetailView) findViewById(R.id.id_bt_update);
        mIdBtShare = (MyNameDetailView) findViewById(R.id.id_bt_share);
        mIdPermission = (MyNameDetailView) findViewById(R.id.id_permission);
        mIdServer = (MyNameDetailView) findViewById(R.id.id_server);
        mIdPrivate = (MyNameDetailView) findViewById(R.id.id_private);
        mIdBtExit = (TextView) findViewById(R.id.id_bt_exit);
        mIdScrollvewi = (ScrollView) findViewById(R.id.id_scrollvewi);
        mIdBack.setOnClickListener(this);
        mIdRemindList.setOnClickListener(this);
        mIdAlarmList.setOnClickListener(this);
        mIdMusicList.setOnClickListener(this);
        mIdBt1.setOnClickListener(this);
        mIdBt2.setOnClickListener(this);
        mIdBt3.setOnClickListener(this);
        mIdBtExit.setOnClickListener(this);
        mBtShareList = (MyNameDetailView) findViewById(R.id.bt_share_list);
        mBtShareSdk = (MyNameDetailView) findViewById(R.id.bt_share_sdk);
        mBtShareList.setOnClickListener(this);
        mBtShareSdk.setOnClickListener(this);
    }


    /**
     * Dispatches on view id for the views that initView registered with this listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_back:
                finish();
                break;
            case R.id.id_remind_list:
                mIntent = new Intent(MySettingActivity.this, NoteListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.id_music_list:
                mIntent = new Intent(MySettingActivity.this, MusicListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.id_alarm_list:
                mIntent = new Intent(MySettingActivity.this, RemindListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.id_bt1:
                // Each radio stores its run-tip value, 1, 2 or 3, only if it is checked after the
                // click. These are the same values showAllData maps back to the buttons.
                if (mIdBt1.isChecked()) {
                    DataUtil.setRunTip(MyApp.getContext(), 1);
                }
                break;
            case R.id.id_bt2:
                if (mIdBt2.isChecked()) {
                    DataUtil.setRunTip(MyApp.getContext(), 2);
                }
                break;
            case R.id.id_bt3:
                if (mIdBt3.isChecked()) {
                    DataUtil.setRunTip(MyApp.getContext(), 3);
                }
                break;
            case R.id.id_bt_exit:
                // Exiting needs confirmation; only a positive result calls MyApp's exit.
                LayoutDialogUtil.showSureDialog(MySettingActivity.this, true, "温馨提示", "您是否要退出APP?", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean result) {
                        if (result) {
                            MyApp.getInstance().exit();
                        }
                    }
                });
                break;
            case R.id.bt_share_list:
                // Both share rows delegate to YYSDK, passing this activity.
                YYSDK.getInstance().jumpShareList(MySettingActivity.this);
                break;
            case R.id.bt_share_sdk:
                YYSDK.getInstance().jumpShareSDK(MySettingActivity.this);
                break;
            default:
                break;
        }
    }
}
