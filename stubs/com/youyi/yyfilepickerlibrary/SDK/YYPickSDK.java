// Stand-in for the outside file picker: a plain list dialog over external storage to pick a folder or files with one extension.
package com.youyi.yyfilepickerlibrary.SDK;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class YYPickSDK {

    private final Activity mActivity;
    private final File mRoot = Environment.getExternalStorageDirectory();

    private YYPickSDK(Activity activity) {
        mActivity = activity;
    }

    public static YYPickSDK getInstance(Activity activity) {
        return new YYPickSDK(activity);
    }

    public void choseFolder(OnFolderListener listener) {
        browse(mRoot, null, listener, null);
    }

    public void choseFile(String ext, int max, boolean showHide, OnPickListener listener) {
        browse(mRoot, "." + ext, null, listener);
    }

    // ext == null: folder mode
    private void browse(final File dir, final String ext, final OnFolderListener folderListener, final OnPickListener pickListener) {
        final List<File> files = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (!dir.equals(mRoot)) {
            files.add(dir.getParentFile());
            names.add("..");
        }
        File[] list = dir.listFiles();
        if (list != null) {
            Arrays.sort(list);
            for (File f : list) {
                if (f.isDirectory()) {
                    files.add(f);
                    names.add(f.getName() + "/");
                } else if (ext != null && f.getName().endsWith(ext)) {
                    files.add(f);
                    names.add(f.getName());
                }
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle(dir.getPath())
                .setCancelable(false)
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        File f = files.get(which);
                        if (f.isDirectory()) {
                            browse(f, ext, folderListener, pickListener);
                        } else {
                            List<String> paths = new ArrayList<>();
                            paths.add(f.getPath());
                            pickListener.result(true, "", paths);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (folderListener != null) {
                            folderListener.result(false, "已取消选择", null);
                        } else {
                            pickListener.result(false, "已取消选择", null);
                        }
                    }
                });
        if (ext == null) {
            builder.setPositiveButton("选择此文件夹", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    folderListener.result(true, "", dir.getPath());
                }
            });
        }
        builder.show();
    }

    public interface OnFolderListener {
        void result(boolean success, String msg, String path);
    }

    public interface OnPickListener {
        void result(boolean success, String msg, List<String> paths);
    }
}
