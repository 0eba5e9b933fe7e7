// Stand-in for the outside photo picker's picked photo: its file path.
package com.youyi.yychosesdk.models.album.entity;

public class Photo {

    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
