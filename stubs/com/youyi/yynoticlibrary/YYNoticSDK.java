// Stand-in for the outside notification library: one RemoteViews notification per id on channel "yynotic", re-posted on each change.
package com.youyi.yynoticlibrary;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.widget.RemoteViews;

public class YYNoticSDK {

    private static final String CHANNEL = "yynotic";
    private static final YYNoticSDK sInstance = new YYNoticSDK();
    private Context mContext;
    private NotificationManager mManager;
    private final SparseArray<Notic> mNotics = new SparseArray<>();

    // what one notification shows; its RemoteViews are rebuilt from this on each post
    private static class Notic {
        int layoutId;
        int smallIcon;
        String title;
        boolean shown;
        SparseIntArray images = new SparseIntArray();
        SparseArray<String> texts = new SparseArray<>();
        SparseIntArray visibility = new SparseIntArray();
    }

    public static YYNoticSDK getInstance() {
        return sInstance;
    }

    public void init(Application application) {
        mContext = application;
        mManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        mManager.createNotificationChannel(new NotificationChannel(CHANNEL, "通知栏", NotificationManager.IMPORTANCE_LOW));
    }

    public void destroy() {
        mManager.cancelAll();
        mNotics.clear();
    }

    public void show(int noticId, int layoutId, int smallIcon, String title) {
        Notic n = get(noticId);
        n.layoutId = layoutId;
        n.smallIcon = smallIcon;
        n.title = title;
        n.shown = true;
        post(noticId);
    }

    public void hide(int noticId) {
        get(noticId).shown = false;
        mManager.cancel(noticId);
    }

    public boolean isShow(int noticId) {
        return get(noticId).shown;
    }

    public void setImageViewResource(int noticId, int viewId, int res) {
        get(noticId).images.put(viewId, res);
        post(noticId);
    }

    public void setTextViewText(int noticId, int viewId, String text) {
        get(noticId).texts.put(viewId, text);
        post(noticId);
    }

    public void setViewVisibility(int noticId, int viewId, int visibility) {
        get(noticId).visibility.put(viewId, visibility);
        post(noticId);
    }

    private Notic get(int noticId) {
        Notic n = mNotics.get(noticId);
        if (n == null) {
            n = new Notic();
            mNotics.put(noticId, n);
        }
        return n;
    }

    private void post(int noticId) {
        Notic n = get(noticId);
        if (!n.shown) {
            return;
        }
        RemoteViews views = new RemoteViews(mContext.getPackageName(), n.layoutId);
        for (int i = 0; i < n.images.size(); i++) {
            views.setImageViewResource(n.images.keyAt(i), n.images.valueAt(i));
        }
        for (int i = 0; i < n.texts.size(); i++) {
            views.setTextViewText(n.texts.keyAt(i), n.texts.valueAt(i));
        }
        for (int i = 0; i < n.visibility.size(); i++) {
            views.setViewVisibility(n.visibility.keyAt(i), n.visibility.valueAt(i));
        }
        Notification notification = new Notification.Builder(mContext, CHANNEL)
                .setSmallIcon(n.smallIcon)
                .setContentTitle(n.title)
                .setCustomContentView(views)
                .setOngoing(true)
                .build();
        mManager.notify(noticId, notification);
    }
}
