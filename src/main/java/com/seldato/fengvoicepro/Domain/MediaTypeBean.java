/*
 * Immutable wrapper around one MediaType constant, chosen at construction from the six constants
 * of the nested enum.
 */
package com.seldato.fengvoicepro.Domain;

// 媒体按键
public class MediaTypeBean {
    public enum MediaType {paly, pause, next, pre, volume_up, volume_down}

    private final MediaType mediaType;

    public MediaTypeBean(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public MediaType getMediaType() {
        return mediaType;
    }
}
