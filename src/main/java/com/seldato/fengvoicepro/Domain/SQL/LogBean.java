/*
 * Immutable log entry as read from the log table. The fields are package-private so that
 * LogBeanSqlUtil can read them directly, and the constructor also takes the row id, which add
 * leaves out.
 */
package com.seldato.fengvoicepro.Domain.SQL;

// 运行日志；logLevel 0 运行，1 警告，2 错误，3 完成
public class LogBean {
    Long id;
    String logID;
    String logName;
    String logTime;
    int logLevel;

    public LogBean(Long id, String logID, String logName, String logTime, int logLevel) {
        this.id = id;
        this.logID = logID;
        this.logName = logName;
        this.logTime = logTime;
        this.logLevel = logLevel;
    }

    public String getLogID() {
        return logID;
    }

    public String getLogName() {
        return logName;
    }

    public String getLogTime() {
        return logTime;
    }

    public int getLogLevel() {
        return logLevel;
    }
}
