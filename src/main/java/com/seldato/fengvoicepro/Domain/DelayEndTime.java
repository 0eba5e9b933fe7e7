/*
 * Immutable triple of hour, minute and second. The values are stored as given, with no range check
 * or carry, so 90 minutes stays 90.
 */
package com.seldato.fengvoicepro.Domain;

// 定时停止的时长
public class DelayEndTime {
    private final int hour;
    private final int min;
    private final int second;

    public DelayEndTime(int hour, int min, int second) {
        this.hour = hour;
        this.min = min;
        this.second = second;
    }

    public int getHour() {
        return hour;
    }

    public int getMin() {
        return min;
    }

    public int getSecond() {
        return second;
    }
}
