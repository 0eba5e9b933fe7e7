// Replaces the outside image library's match result: position and size on the screen, likeNum 0-100.
package org.opencv.core;

public class FastResultBean {
    private int x;
    private int y;
    private int width;
    private int height;
    private int likeNum;

    public FastResultBean(int x, int y, int width, int height, int likeNum) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.likeNum = likeNum;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getLikeNum() {
        return likeNum;
    }
}
