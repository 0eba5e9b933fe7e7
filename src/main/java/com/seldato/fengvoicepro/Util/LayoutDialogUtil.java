/*
 * Builds the app's dialogs from layout resources: confirm dialogs with optional images, bottom
 * menus, an automation picker and an image viewer. Every dialog is made by newDialog, which sets
 * the theme and content, makes the window an application overlay when the context is not an
 * Activity or fromApp is set, and pins bottom dialogs full width to the screen bottom. The confirm
 * variants all lead to sureDialog and the menu variants to menuDialog, and each reports the user's
 * choice once through its listener. The automation picker sends its result as a DoAutoBean event
 * instead.
 */
package com.seldato.fengvoicepro.Util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldato.fengvoicepro.AD.MyApp;
import com.seldato.fengvoicepro.Domain.DoAutoBean;
import com.seldato.fengvoicepro.Domain.SQL.AutoBean;
import com.seldato.fengvoicepro.Domain.SQL.AutoBeanSqlUtil;
import com.seldato.fengvoicepro.R;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

// Dialogs; with a non-Activity context they open as overlay windows
public class LayoutDialogUtil {
    /**
     * The menu methods are instance methods and go through this one instance; the confirm dialogs
     * are static.
     */
    private static final LayoutDialogUtil INSTANCE = new LayoutDialogUtil();

    public static LayoutDialogUtil getInstance() {
        return INSTANCE;
    }

    public interface OnResultClickListener {
        void result(boolean sure);
    }

    public interface OnMenuClickListener {
        void click(int index);
    }

    public interface OnImgMenuListener {
        void result(boolean isShare);
    }

    public static class MenuBean {
        /**
         * A drawable resource ID; menuDialog shows no icon when it is 0.
         */
        private int img;
        private String name;
        private String value;

        public MenuBean(int img, String name, String value) {
            this.img = img;
            this.name = name;
            this.value = value;
        }

        public int getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    private static Dialog newDialog(Context context, int layoutId, boolean bottom, boolean fromApp) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Material_Light_Dialog_NoActionBar);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        if (fromApp || !(context instanceof Activity)) {
            // An overlay window can show from a service or the application context, but the app
            // needs the draw-over-other-apps permission.
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        if (bottom) {
            window.setGravity(Gravity.BOTTOM);
            // Bottom dialogs span the full width and take the height of their content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * Returns the dialog already shown, so the caller can find its views and dismiss it.
     */
    public static Dialog createDailog(Context context, int layoutId) {
        Dialog dialog = newDialog(context, layoutId, false, false);
        dialog.show();
        return dialog;
    }

    public static Dialog createBottomDailog(Context context, int layoutId, boolean fromApp) {
        Dialog dialog = newDialog(context, layoutId, true, fromApp);
        dialog.show();
        return dialog;
    }

    public static void showSureDialog(Context context, boolean cancelable, String title, String msg, boolean showCancel, boolean centerText, String cancel, String sure, OnResultClickListener listener) {
        sureDialog(context, cancelable, title, msg, showCancel, centerText, cancel, sure, listener);
    }

    /**
     * Same dialog as showSureDialog; only the place of cancelable in the parameter list differs.
     */
    public static void showClickHandDialog(Context context, String title, String msg, boolean showCancel, boolean centerText, String cancel, String sure, OnResultClickListener listener, boolean cancelable) {
        sureDialog(context, cancelable, title, msg, showCancel, centerText, cancel, sure, listener);
    }

    public static void showClickHandDialogPlus(Context context, String title, String msg, boolean showCancel, boolean centerText, String cancel, String sure, OnResultClickListener listener, boolean cancelable) {
        sureDialog(context, cancelable, title, msg, showCancel, centerText, cancel, sure, listener);
    }

    /**
     * img is base64 text; text that does not decode just leaves the dialog without an image.
     */
    public static void showTrackDialog(Context context, String img, String title, String msg, boolean showCancel, boolean centerText, String cancel, String sure, OnResultClickListener listener, boolean cancelable) {
        sureDialog(context, cancelable, title, msg, showCancel, centerText, cancel, sure, listener, ImgUtil.stringToBitMap(img));
    }

    /**
     * Up to three decoded images are shown side by side; any that fail to decode are left out.
     */
    public static void showTrackDialogPlus(Context context, String img1, String img2, String img3, String title, String msg, boolean showCancel, boolean centerText, String cancel, String sure, OnResultClickListener listener, boolean cancelable) {
        sureDialog(context, cancelable, title, msg, showCancel, centerText, cancel, sure, listener,
                ImgUtil.stringToBitMap(img1), ImgUtil.stringToBitMap(img2), ImgUtil.stringToBitMap(img3));
    }

    // sure reports true, cancel (button, back or outside) false
    private static void sureDialog(Context context, boolean cancelable, String title, String msg, boolean showCancel, boolean centerText, String cancel, String sure, final OnResultClickListener listener, Bitmap... imgs) {
        final Dialog dialog = newDialog(context, R.layout.dialog_sure, false, false);
        // With cancelable false, back and outside taps do nothing, so only the buttons close the
        // dialog.
        dialog.setCancelable(cancelable);
        ((TextView) dialog.findViewById(R.id.id_title)).setText(title);
        TextView msgView = dialog.findViewById(R.id.id_msg);
        msgView.setText(msg);
        msgView.setGravity(centerText ? Gravity.CENTER : Gravity.START);
        LinearLayout imgLayout = dialog.findViewById(R.id.id_img_layout);
        // Null bitmaps are skipped, so with no image the image row stays empty.
        for (Bitmap bitmap : imgs) {
            if (bitmap == null) continue;
            ImageView imageView = new ImageView(dialog.getContext());
            imageView.setImageBitmap(bitmap);
            imageView.setAdjustViewBounds(true);
            // Capped at 200 dp high; adjustViewBounds keeps the aspect ratio inside that cap.
            imageView.setMaxHeight(DpUtil.dip2px(context, 200));
            // Zero width with weight 1 shares the row equally: three images get a third each.
            imgLayout.addView(imageView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        TextView cancelView = dialog.findViewById(R.id.id_cancel);
        TextView sureView = dialog.findViewById(R.id.id_sure);
        cancelView.setText(cancel);
        // GONE takes no space, so the sure button stands alone.
        cancelView.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        sureView.setText(sure);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss does not fire the OnCancelListener, so a button tap reports only once.
                dialog.dismiss();
                // The clicked view's ID decides the result: the sure button gives true, the cancel
                // button false.
                if (listener != null) listener.result(v.getId() == R.id.id_sure);
            }
        };
        cancelView.setOnClickListener(click);
        sureView.setOnClickListener(click);
        // Back and outside taps cancel the dialog, which runs this and reports false.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) listener.result(false);
            }
        });
        dialog.show();
    }

    /**
     * Shows the same bottom menu that menuDialog builds from the list.
     */
    public void buttomMenuDialog(Context context, List<MenuBean> list, OnMenuClickListener listener, boolean fromApp) {
        menuDialog(context, list, listener);
    }

    public void buttomMenuListDialog(Context context, boolean showTitle, List<MenuBean> list, OnMenuClickListener listener, boolean fromApp) {
        menuDialog(context, list, listener);
    }

    // a tap reports the row index, closing without a choice reports -1
    private void menuDialog(Context context, List<MenuBean> list, final OnMenuClickListener listener) {
        final Dialog dialog = newDialog(context, R.layout.dialog_list_menu, true, false);
        LinearLayout layout = dialog.findViewById(R.id.id_list);
        // 14 dp padding; icons are twice that, so at density 3 the padding is 42 px and each icon
        // 84 px square.
        int pad = DpUtil.dip2px(context, 14);
        for (int i = 0; i < list.size(); i++) {
            MenuBean bean = list.get(i);
            TextView row = new TextView(dialog.getContext());
            row.setText(bean.getName());
            row.setTextSize(16);
            row.setPadding(pad, pad, pad, pad);
            row.setGravity(Gravity.CENTER_VERTICAL);
            if (bean.getImg() != 0) {
                Drawable icon = context.getDrawable(bean.getImg());
                // setCompoundDrawables draws with the drawable's own bounds, so they must be set;
                // without them the icon has no size.
                icon.setBounds(0, 0, pad * 2, pad * 2);
                row.setCompoundDrawables(icon, null, null, null);
                row.setCompoundDrawablePadding(pad);
            }
            // Captures this row's position for its click listener.
            final int index = i;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Called without a null check, unlike in sureDialog, so callers must pass a
                    // listener.
                    listener.click(index);
                }
            });
            layout.addView(row);
        }
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                // Back or an outside tap reports -1, which no row index can be.
                listener.click(-1);
            }
        });
        dialog.show();
    }

    // the named automations (all when null); a tap runs one
    public void showAutoList(Context context, List<String> autoNames) {
        final List<AutoBean> autoList = new ArrayList<>();
        // Null means every automation. Names must match exactly: unknown names are skipped, and a
        // name given twice is listed twice.
        if (autoNames == null) {
            autoList.addAll(AutoBeanSqlUtil.getInstance().searchAll());
        } else {
            for (String name : autoNames) {
                AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByNameEqual(name);
                if (autoBean != null) autoList.add(autoBean);
            }
        }
        if (autoList.isEmpty()) {
            // With nothing to run, a warning toast is shown instead of an empty menu.
            ToastUtil.warning("没有可执行的自动化");
            return;
        }
        List<MenuBean> menuList = new ArrayList<>();
        for (AutoBean autoBean : autoList) {
            // Rows are added in autoList order, so the tapped index maps straight back to its
            // automation.
            menuList.add(new MenuBean(R.drawable.play_auto, autoBean.getAutoName(), autoBean.getAutoID()));
        }
        menuDialog(context, menuList, new OnMenuClickListener() {
            @Override
            public void click(int index) {
                // Code 101 carries the chosen automation to the event's subscriber; -1 from a
                // cancel sends nothing.
                if (index >= 0) EventBus.getDefault().post(new DoAutoBean(101, autoList.get(index)));
            }
        });
    }

    // shows the image file; "分享" shares it
    public void buttomImgDialog(final Context context, boolean gif, boolean fromApp, final String path, final OnImgMenuListener listener) {
        sureDialog(context, true, "图片", path, true, true, "关闭", "分享", new OnResultClickListener() {
            @Override
            public void result(boolean sure) {
                // Shares only when "分享" is tapped; the listener is told the result in every case,
                // back and outside taps included.
                if (sure) MyApp.getInstance().shareImg(context, path);
                listener.result(sure);
            }
        }, BitmapFactory.decodeFile(path));
    }
}
