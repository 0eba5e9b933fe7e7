/*
 * Holds one stored variable row as plain fields. The fields are package-private, so
 * VibraryBeanSqlUtil in the same package reads them directly when it inserts a row.
 */
package com.seldato.fengvoicepro.Domain.SQL;

// 变量：type string/int/float/boolean，值都存为文字
public class VibraryBean {
    /**
     * VibraryBeanSqlUtil.add never puts this field into its insert.
     */
    Long id;
    String vibraryID;
    String name;
    String type;
    String value;
    String time;
    String remark;

    public VibraryBean(Long id, String vibraryID, String name, String type, String value, String time, String remark) {
        this.id = id;
        this.vibraryID = vibraryID;
        this.name = name;
        this.type = type;
        this.value = value;
        this.time = time;
        this.remark = remark;
    }
}
