/*
 * Nineteen grouping constants; their declared order fixes each constant's ordinal.
 */
package com.seldato.fengvoicepro.AutoUtils.Enum;

// 动作分组
public enum GroupEnum {
    LOVE, AUTO, TALK, ACTION, APP, VIEW, TEXT, IMG, TIME, LOGIC, VIBRARY, TOOL, MUSIC, SYSTEM, TIP, USER, WEB, AI, FILE
}
