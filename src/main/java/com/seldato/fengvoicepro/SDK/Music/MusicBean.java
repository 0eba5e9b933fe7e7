/*
 * Holds one song's play flag, id, name, singer and image address as strings. The constructor sets
 * every field, nothing shown changes them afterwards, and getters expose all of them except the
 * image address.
 */
package com.seldato.fengvoicepro.SDK.Music;

public class MusicBean {
    private String playFlag;
    private String songID;
    private String songName;
    private String singer;
    private String imgUrl;

    public MusicBean(String playFlag, String songID, String songName, String singer, String imgUrl) {
        this.playFlag = playFlag;
        this.songID = songID;
        this.songName = songName;
        this.singer = singer;
        this.imgUrl = imgUrl;
    }

    public String getPlayFlag() {
        return playFlag;
    }

    public String getSongID() {
        return songID;
    }

    public String getSongName() {
        return songName;
    }

    public String getSinger() {
        return singer;
    }
}
