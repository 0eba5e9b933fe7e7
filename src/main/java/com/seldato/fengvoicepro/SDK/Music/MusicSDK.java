/*
 * Keeps all playback state in static fields: one MediaPlayer, the current song list and the index
 * into it, so every call acts on the same player. loadSongs syncs MediaStore audio into the
 * SongBean store and returns every stored row. playMusic, playMusicRandom and step pass a list and
 * index to playList, which restarts the player on that song and posts a MusicBean event whose flag
 * names the action. When a track finishes, the player calls next, so playback runs on through the
 * list and wraps round. stop releases the player, and the next playList builds a new one.
 */
package com.seldato.fengvoicepro.SDK.Music;

import android.database.Cursor;
import android.media.MediaPlayer;
import android.provider.MediaStore;

import com.seldato.fengvoicepro.AD.MyApp;
import com.seldato.fengvoicepro.Domain.SQL.SongBean;
import com.seldato.fengvoicepro.Domain.SQL.SongBeanSqlUtil;
import com.seldato.fengvoicepro.inteface.OnIntentResult;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Random;

/**
 * Plays the device's own audio files (MediaStore) with one MediaPlayer; no music server.
 */
public class MusicSDK {
    /**
     * Created lazily by playList and set back to null by stop; null means there is no player,
     * which isPlaying and resume check for.
     */
    private static MediaPlayer sPlayer;
    /**
     * post reads sList.get(sIndex), so the list and the index must always be set together, as
     * playList does.
     */
    private static List<SongBean> sList;
    private static int sIndex;
    /**
     * True only between pauseLater and the next play, pause, stop or resume, since each of those
     * clears it.
     */
    private static boolean sPlayingLater;

    /**
     * Stores the device's audio files as SongBean rows (keeping isLove) and returns all rows;
     * MusicListActivity loads its list through it.
     */
    static List<SongBean> loadSongs() {
        SongBeanSqlUtil util = SongBeanSqlUtil.getInstance();
        try (Cursor c = MyApp.getContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA},
                null, null, null)) {
            // The cursor can be null when the query cannot run; the loop then adds nothing.
            // Columns 0 to 3 follow the projection order: ID, title, artist, path.
            while (c != null && c.moveToNext()) {
                // Looks up the stored row by song ID so that the isLove mark carries over to the
                // re-added row; a song seen for the first time gets false.
                SongBean old = util.searchBySondID(c.getString(0));
                util.add(new SongBean(null, c.getString(0), c.getString(1), c.getString(2), c.getString(3), old != null && old.isLove));
            }
        } catch (Exception e) {
            // A failed query is only printed; the method still returns whatever the store already
            // holds.
            e.printStackTrace();
        }
        // The result is every stored row, not only the rows this query found, and it becomes the
        // shared playlist.
        sList = util.searchAll();
        return sList;
    }

    /**
     * Plays list[index]; MusicListActivity uses it for a tapped row.
     */
    public static boolean playList(List<SongBean> list, int index, String flag) {
        // Stored before playback is tried, so a later next or pre steps from this index even when
        // this call fails.
        sList = list;
        sIndex = index;
        // An index outside the list throws here, outside the try, so the exception reaches the
        // caller.
        SongBean song = list.get(index);
        try {
            if (sPlayer == null) {
                sPlayer = new MediaPlayer();
                // Attached only when the player is created; each finished track moves on through
                // next.
                sPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        next();
                    }
                });
            }
            // reset puts the player back in its idle state so a new data source can be set,
            // whether it was playing, paused or finished.
            sPlayer.reset();
            sPlayer.setDataSource(song.getSongPath());
            // prepare blocks the calling thread until the file is ready; any failure returns false
            // and posts no event.
            sPlayer.prepare();
            sPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        sPlayingLater = false;
        post(flag);
        return true;
    }

    private static void post(String flag) {
        SongBean song = sList.get(sIndex);
        EventBus.getDefault().post(new MusicBean(flag, song.getSongID(), song.getSongName(), song.getSinger(), ""));
    }

    public static void playMusic(String name, OnIntentResult listener) {
        List<SongBean> list = loadSongs();
        // A null name skips the loop and reports not found. Matching is a plain substring test,
        // and when a match fails to play the search goes on to later matches.
        for (int i = 0; name != null && i < list.size(); i++) {
            String songName = list.get(i).getSongName();
            if (songName != null && songName.contains(name) && playList(list, i, "music_play")) {
                listener.result(true, "正在播放：" + songName, songName, null);
                return;
            }
        }
        listener.result(false, "没有找到歌曲：" + name, name, null);
    }

    public static void playMusicRandom(OnIntentResult listener) {
        List<SongBean> list = loadSongs();
        if (list.size() > 0) {
            // nextInt needs a positive bound, which the size check above guarantees.
            int i = new Random().nextInt(list.size());
            // If the randomly picked song fails to play, no other song is tried and failure is
            // reported.
            if (playList(list, i, "music_play")) {
                listener.result(true, "正在播放：" + list.get(i).getSongName(), list.get(i).getSongName(), null);
                return;
            }
        }
        listener.result(false, "没有找到歌曲", "", null);
    }

    public static void pause() {
        sPlayingLater = false;
        // The event is sent only when something was playing, so pausing an idle player posts
        // nothing.
        if (isPlaying()) {
            sPlayer.pause();
            post("music_pause");
        }
    }

    public static void stop() {
        sPlayingLater = false;
        if (sPlayer != null) {
            sPlayer.release();
            sPlayer = null;
        }
        // The cancel event is posted even when no player existed.
        EventBus.getDefault().post(new MusicBean("music_cancel", "", "", "", ""));
    }

    public static void pre() {
        step(-1, "music_pre");
    }

    public static void next() {
        step(1, "music_next");
    }

    /**
     * Uses the current list, or loads one if none exists yet. Java's % can be negative, so size is
     * added before the second %: with 5 songs, pre from index 0 gives ((0-1)%5+5)%5 = 4, and next
     * from 4 gives (5%5+5)%5 = 0.
     */
    private static void step(int d, String flag) {
        List<SongBean> list = sList == null ? loadSongs() : sList;
        // An empty list does nothing, which also keeps % away from a zero divisor.
        if (list.size() > 0) playList(list, ((sIndex + d) % list.size() + list.size()) % list.size(), flag);
    }

    public static boolean isPlaying() {
        return sPlayer != null && sPlayer.isPlaying();
    }

    /**
     * Pauses while the assistant speaks; resume() goes on afterwards.
     */
    public static void pauseLater() {
        // Sets the flag only when music was really playing, so isPlayingLater stays false for an
        // idle player.
        if (isPlaying()) {
            sPlayer.pause();
            sPlayingLater = true;
        }
    }

    public static boolean isPlayingLater() {
        return sPlayingLater;
    }

    public static void resume() {
        sPlayingLater = false;
        // Starts any existing player, whether it was paused by pauseLater or by pause, and posts
        // music_play; with no player it does nothing.
        if (sPlayer != null) {
            sPlayer.start();
            post("music_play");
        }
    }
}
