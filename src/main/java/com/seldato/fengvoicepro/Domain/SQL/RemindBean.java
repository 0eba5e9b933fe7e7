/*
 * Immutable note or reminder as read from the remind table. RemindBeanSqlUtil.add reads the
 * package-private fields directly and stores the remind flag as 0 or 1, and the reads turn that
 * flag back into a boolean.
 */
package com.seldato.fengvoicepro.Domain.SQL;

// 笔记或提醒；type "note" / "remind"，remind = 已提醒
public class RemindBean {
    Long id;
    String remindID;
    String type;
    String time;
    String content;
    boolean remind;

    public RemindBean(Long id, String remindID, String type, String time, String content, boolean remind) {
        this.id = id;
        this.remindID = remindID;
        this.type = type;
        this.time = time;
        this.content = content;
        this.remind = remind;
    }

    public String getRemindID() {
        return remindID;
    }

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public boolean isRemind() {
        return remind;
    }
}
