/*
 * Loads the songs from MusicSDK.loadSongs every time showList runs and shows one row per song. A
 * tap passes the whole list and the tapped index to MusicSDK.playList with the "music_play" label
 * and shows a toast if that fails. A long press flips the song's isLove flag, stores the song
 * through SongBeanSqlUtil and reloads the list.
 */
package com.seldato.fengvoicepro.SDK.Music;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.seldato.fengvoicepro.Domain.SQL.SongBean;
import com.seldato.fengvoicepro.Domain.SQL.SongBeanSqlUtil;
import com.seldato.fengvoicepro.MyUI.Activity.BaseActivity;
import com.seldato.fengvoicepro.R;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's songs: tap plays, long-press marks or unmarks a favourite.
 */
public class MusicListActivity extends BaseActivity {
    private ListView mListView;
    /**
     * Replaced on each showList; the click handlers index it by position, which matches the rows
     * built from it.
     */
    private List<SongBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        initTitle("我的音乐");
        mListView = (ListView) findViewById(R.id.id_listview);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a false return is reported; a true return leaves the screen unchanged.
                if (!MusicSDK.playList(mList, position, "music_play")) ToastUtil.err("播放失败！");
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                SongBean song = mList.get(position);
                song.isLove = !song.isLove;
                // Stored before showList reloads mList, which replaces this SongBean object with
                // whatever loadSongs returns.
                SongBeanSqlUtil.getInstance().add(song);
                showList();
                return true;
            }
        });
        showList();
    }

    private void showList() {
        mList = MusicSDK.loadSongs();
        List<String> names = new ArrayList<>();
        for (SongBean song : mList) {
            // For example, a favourite song "A" by "B" reads as ♥ A - B.
            names.add((song.isLove ? "♥ " : "") + song.getSongName() + " - " + song.getSinger());
        }
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // An empty result still gets an adapter, which clears the old rows, and is followed by a
        // toast.
        if (names.isEmpty()) ToastUtil.info("暂无歌曲");
    }
}
