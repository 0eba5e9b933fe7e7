/*
 * Record of one local song, with its row id, songID, name, singer and file path. The public isLove
 * field can be changed in place, and SongBeanSqlUtil.add then writes the change over the row with
 * the same songID.
 */
package com.seldato.fengvoicepro.Domain.SQL;

// 本机歌曲；isLove = 已收藏
public class SongBean {
    Long id;
    String songID;
    String songName;
    String singer;
    String songPath;
    public boolean isLove;

    public SongBean(Long id, String songID, String songName, String singer, String songPath, boolean isLove) {
        this.id = id;
        this.songID = songID;
        this.songName = songName;
        this.singer = singer;
        this.songPath = songPath;
        this.isLove = isLove;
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

    public String getSongPath() {
        return songPath;
    }
}
