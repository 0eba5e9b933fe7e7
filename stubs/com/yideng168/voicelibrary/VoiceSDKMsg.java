// Replaces the outside voice library's EventBus message (1 text, 3 listening, 4 done, 5 error, 7 reload).
package com.yideng168.voicelibrary;

public class VoiceSDKMsg {
    private int type;
    private String value;

    public VoiceSDKMsg(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
