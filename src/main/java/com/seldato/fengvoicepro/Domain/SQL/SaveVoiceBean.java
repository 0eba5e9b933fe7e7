/*
 * Holds one saved conversation line: row id, id string, type, text, time and a json string. The
 * package-private fields let SaveVoiceBeanSqlUtil write them directly. The no-argument constructor
 * lets Gson create an instance and leaves every field null until it is filled.
 */
package com.seldato.fengvoicepro.Domain.SQL;

// 一条对话；voice_type "1" 用户，"0" 助手。字段名即 Gson 名
public class SaveVoiceBean {
    Long id;
    String voice_id;
    String voice_type;
    String voice_detail;
    String voice_time;
    String json;

    public SaveVoiceBean() {
    }

    public SaveVoiceBean(Long id, String voice_id, String voice_type, String voice_detail, String voice_time, String json) {
        this.id = id;
        this.voice_id = voice_id;
        this.voice_type = voice_type;
        this.voice_detail = voice_detail;
        this.voice_time = voice_time;
        this.json = json;
    }

    public Long getId() {
        return id;
    }

    public String getVoice_id() {
        return voice_id;
    }

    public String getVoice_type() {
        return voice_type;
    }

    public String getVoice_detail() {
        return voice_detail;
    }

    public String getVoice_time() {
        return voice_time;
    }
}
