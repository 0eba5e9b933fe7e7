/*
 * Singleton store for the save_voice table. add inserts one row and then posts a VoiceSDKMsg of
 * type 7 on EventBus. addList inserts each bean through the same private insert and posts nothing,
 * so after a bulk load the caller must refresh any view that waits for that event.
 */
package com.seldato.fengvoicepro.Domain.SQL;

import android.content.ContentValues;
import android.database.Cursor;

import com.yideng168.voicelibrary.VoiceSDKMsg;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SaveVoiceBeanSqlUtil extends BaseSqlUtil {
    private static final SaveVoiceBeanSqlUtil INSTANCE = new SaveVoiceBeanSqlUtil();

    public static SaveVoiceBeanSqlUtil getInstance() {
        return INSTANCE;
    }

    // 保存后通知对话列表刷新（类型 7）
    public void add(SaveVoiceBean bean) {
        insert(bean);
        EventBus.getDefault().post(new VoiceSDKMsg(7, ""));
    }

    public void addList(List<SaveVoiceBean> list) {
        for (SaveVoiceBean bean : list) {
            insert(bean);
        }
    }

    private void insert(SaveVoiceBean b) {
        ContentValues v = new ContentValues();
        v.put("voice_id", b.voice_id);
        v.put("voice_type", b.voice_type);
        v.put("voice_detail", b.voice_detail);
        v.put("voice_time", b.voice_time);
        v.put("json", b.json);
        // Always adds a new row; an existing voice_id is not looked up.
        db().insert("save_voice", null, v);
    }

    // 旧的在前
    public List<SaveVoiceBean> searchAll() {
        List<SaveVoiceBean> list = new ArrayList<>();
        Cursor c = db().query("save_voice", null, null, null, null, null, "id");
        while (c.moveToNext()) {
            // Columns are read by position: id, voice_id, voice_type, voice_detail, voice_time,
            // json.
            list.add(new SaveVoiceBean(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5)));
        }
        c.close();
        return list;
    }

    public void del(String voiceId) {
        // Removes every row with this voice_id.
        db().delete("save_voice", "voice_id = ?", new String[]{voiceId});
    }

    public void delAll() {
        db().delete("save_voice", null, null);
    }
}
