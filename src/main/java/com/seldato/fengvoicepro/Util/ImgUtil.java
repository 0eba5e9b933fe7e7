/*
 * Turns views into bitmaps, saves bitmaps as files in an "img" folder under the app's external
 * files folder, and decodes base64 text into bitmaps. Both save methods go through the private
 * save, which adds the extension and format and returns the absolute path, or null on failure.
 */
package com.seldato.fengvoicepro.Util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;

import com.seldato.fengvoicepro.AD.MyApp;

import java.io.File;
import java.io.FileOutputStream;

public class ImgUtil {
    static File imgDir() {
        return new File(MyApp.getContext().getExternalFilesDir(null), "img");
    }

    public static Bitmap viewToBitmap(View view) {
        // Width and height are at least 1 because createBitmap rejects a zero size, which a view
        // that is not yet laid out has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static String saveBitmpToAPPFileJPG(Bitmap bitmap, String name) {
        return save(bitmap, name + ".jpg", Bitmap.CompressFormat.JPEG);
    }

    public static String saveBitmpToAPPFilePng(Bitmap bitmap, String name) {
        return save(bitmap, name + ".png", Bitmap.CompressFormat.PNG);
    }

    // returns the file path, null on failure
    private static String save(Bitmap bitmap, String fileName, Bitmap.CompressFormat format) {
        try {
            File dir = imgDir();
            // Creates the folder when missing; a file with the same name is overwritten.
            dir.mkdirs();
            File file = new File(dir, fileName);
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality; PNG is lossless and ignores the value.
            bitmap.compress(format, 100, out);
            out.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // null when the text is empty or no image
    public static Bitmap stringToBitMap(String base64) {
        try {
            // Base64.decode throws on malformed text, which gives null; decodeByteArray returns
            // null when the bytes are no image.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }
}
