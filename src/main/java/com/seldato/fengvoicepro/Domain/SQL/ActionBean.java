/*
 * Mutable record of one step in an automation; it lives inside AutoBean's action list, which
 * AutoBeanSqlUtil stores as Gson JSON. The action type is kept as the enum constant's name string.
 * The setter therefore takes an ActionEnum while the getter returns text, and isAs turns the text
 * back into the constant through ActionEnum.valueOf.
 */
package com.seldato.fengvoicepro.Domain.SQL;

import com.seldato.fengvoicepro.AutoUtils.Enum.ActionEnum;

// 自动化中的一个动作；jsonDetail 是 DetailBean 的 Gson 文本
public class ActionBean {
    private String actionID;
    private String actionName;
    private String actionType;
    private int delayTime;
    private boolean msUnit;
    private boolean enable;
    private int sortNum;
    private String jsonDetail;

    public ActionBean() {
    }

    public String getActionID() {
        return actionID;
    }

    public void setActionID(String actionID) {
        this.actionID = actionID;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    // 保存 ActionEnum 的名字
    public String getActionType() {
        return actionType;
    }

    /**
     * Only name() is stored, so renaming an ActionEnum constant leaves records saved under the old
     * name unreadable by isAs.
     */
    public void setActionType(ActionEnum actionType) {
        this.actionType = actionType.name();
    }

    /**
     * Throws IllegalArgumentException when actionType names no ActionEnum constant, and
     * NullPointerException when actionType was never set.
     */
    public boolean isAs() {
        return ActionEnum.valueOf(actionType).isAs();
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public boolean isMsUnit() {
        return msUnit;
    }

    public void setMsUnit(boolean msUnit) {
        this.msUnit = msUnit;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getJsonDetail() {
        return jsonDetail;
    }

    public void setJsonDetail(String jsonDetail) {
        this.jsonDetail = jsonDetail;
    }
}
