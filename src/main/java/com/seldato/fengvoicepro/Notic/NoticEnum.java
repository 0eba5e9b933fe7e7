/*
 * Fixed notification ids, one per kind of notice, which NoticManager reads through getNoticID.
 */
package com.seldato.fengvoicepro.Notic;

public enum NoticEnum {
    WakeNotic(1001), RemindNotic(1002), MusicNotic(1003);

    private final int noticID;

    NoticEnum(int noticID) {
        this.noticID = noticID;
    }

    public int getNoticID() {
        return noticID;
    }
}
