/*
 * Immutable pair of an image path and a flag saying whether that image is a GIF, both fixed in the
 * constructor.
 */
package com.seldato.fengvoicepro.Domain;

// 显示图片
public class ShowImgBean {
    private final boolean gif;
    private final String imgPath;

    public ShowImgBean(boolean gif, String imgPath) {
        this.gif = gif;
        this.imgPath = imgPath;
    }

    public boolean isGif() {
        return gif;
    }

    public String getImgPath() {
        return imgPath;
    }
}
