/*
 * Lists stored log entries and lets the user clear them all, delete one, or copy one's text.
 * onResume and every change call showListView, which reads all rows from LogBeanSqlUtil and
 * installs a new adapter, so the list is reread after each edit made here. Each row is coloured by
 * its level, and its click handlers capture that row's LogBean. The title bar's menu button clears
 * the whole table, but only after a confirm dialog.
 */
package com.seldato.fengvoicepro.MyUI.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldato.fengvoicepro.AD.MyApp;
import com.seldato.fengvoicepro.Domain.SQL.LogBean;
import com.seldato.fengvoicepro.Domain.SQL.LogBeanSqlUtil;
import com.seldato.fengvoicepro.R;
import com.seldato.fengvoicepro.Util.LayoutDialogUtil;
import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.MyItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class LogListActivity extends BaseActivity {

    @Bind(R.id.id_title_bar)
    LmiotTitleBar mIdTitleBar;
    @Bind(R.id.id_recycle)
    RecyclerView mIdRecycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_list);
        ButterKnife.bind(this);
        // Vertical and not reversed, so the first row returned by searchAll appears at the top.
        mIdRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mIdRecycle.addItemDecoration(new MyItemDecoration(10));
        // Listener setup only needs the bound title bar; the list itself is first filled in
        // onResume, which runs after onCreate.
        setTitle();
    }

    /**
     * 设置标题
     */
    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                // Clearing asks first because delAll removes every stored log; only a positive
                // result deletes, then reloads the list so the emptied table shows at once.
                LayoutDialogUtil.showSureDialog(LogListActivity.this, true, "温馨提示", "清空后，将无法恢复哦！\n您确定要清空吗？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isChose) {
                        if (isChose) {
                            LogBeanSqlUtil.getInstance().delAll();
                            showListView();
                        }
                    }
                });

            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up logs written while this screen was in the background.
        showListView();
    }

    /**
     * Replaced on every showListView call rather than updated, so it always wraps the list from
     * the latest query.
     */
    private CommonAdapter<LogBean> mCommonAdapter;

    /**
     * 显示所有Log在ListView
     */
    public void showListView() {
        // Queried fresh each time; this captured list is the adapter's data until the next reload.
        final List<LogBean> logBeanList = LogBeanSqlUtil.getInstance().searchAll();
        mCommonAdapter = new CommonAdapter<LogBean>(this, R.layout.item_log, logBeanList) {
            @Override
            protected void convert(ViewHolder holder, final LogBean logBean, int position) {
                ImageView img = holder.getView(R.id.id_img);
                TextView tvName = holder.getView(R.id.id_name);
                TextView tvTime = holder.getView(R.id.id_time);
                ImageView imgDel = holder.getView(R.id.id_del);
                tvName.setText(logBean.getLogName());
                tvTime.setText(logBean.getLogTime());
                // The level picks one colour for both the icon tint and the name text: 0 maps to
                // logcolor_v, 1 to logcolor_w, 2 to logcolor_e and 3 to logcolor_s. Other values
                // match no case and set no colour here.
                switch (logBean.getLogLevel()) {
                    case 0:
                        img.setColorFilter(MyApp.getContext().getResources().getColor(R.color.logcolor_v));
                        tvName.setTextColor(MyApp.getContext().getResources().getColor(R.color.logcolor_v));
                        break;
                    case 1:
                        img.setColorFilter(MyApp.getContext().getResources().getColor(R.color.logcolor_w));
                        tvName.setTextColor(MyApp.getContext().getResources().getColor(R.color.logcolor_w));
                        break;
                    case 2:
                        img.setColorFilter(MyApp.getContext().getResources().getColor(R.color.logcolor_e));
                        tvName.setTextColor(MyApp.getContext().getResources().getColor(R.color.logcolor_e));
                        break;
                    case 3:
                        img.setColorFilter(MyApp.getContext().getResources().getColor(R.color.logcolor_s));
                        tvName.setTextColor(MyApp.getContext().getResources().getColor(R.color.logcolor_s));
                        break;
                }

                // Deletes this row's entry by its ID without asking, then rebuilds the whole list
                // from the database so the removed row disappears.
                imgDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogBeanSqlUtil.getInstance().delByID(logBean.getLogID());
                        showListView();
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Shows the full log text in a dialog; a positive result copies that same
                        // text and shows a success toast.
                        LayoutDialogUtil.showSureDialog(LogListActivity.this, true, "日志内容", logBean.getLogName(), true, false, "返回", "复制到剪切板", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean isChose) {
                                if (isChose) {
                                    setCopyText(LogListActivity.this, logBean.getLogName());
                                    ToastUtil.success("复制成功!");
                                }
                            }
                        });
                    }
                });
            }

        };
        mIdRecycle.setAdapter(mCommonAdapter);
    }

    /**
     * 复制到剪贴板
     *
     * @param context 句柄
     * @param text    文字
     */
    public void setCopyText(Context context, String text) {
        try {
            // Any exception from the clipboard calls is caught and only printed, so the method
            // returns normally either way.
            ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData textCd = ClipData.newPlainText("Label", text);//文本型数据
            clip.setPrimaryClip(textCd);//把数据集设置（复制）到剪贴板
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
