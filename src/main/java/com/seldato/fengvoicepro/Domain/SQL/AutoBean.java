/*
 * Mutable record of one automation: its database row id, the autoID string used for lookups, a
 * display name, the ordered list of ActionBean steps and the quicker flag. AutoBeanSqlUtil builds
 * it through the full constructor from a table row and writes back every field except id.
 */
package com.seldato.fengvoicepro.Domain.SQL;

import java.util.List;

// 一个自动化；quicker = 在快捷列表中
public class AutoBean {
    /**
     * Row id assigned by SQLite; AutoBeanSqlUtil.add ignores it and matches rows by autoID
     * instead.
     */
    private Long id;
    private String autoID;
    private String autoName;
    private List<ActionBean> actionList;
    private boolean quicker;

    public AutoBean() {
    }

    public AutoBean(Long id, String autoID, String autoName, List<ActionBean> actionList, boolean quicker) {
        this.id = id;
        this.autoID = autoID;
        this.autoName = autoName;
        this.actionList = actionList;
        this.quicker = quicker;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAutoID() {
        return autoID;
    }

    public void setAutoID(String autoID) {
        this.autoID = autoID;
    }

    public String getAutoName() {
        return autoName;
    }

    public void setAutoName(String autoName) {
        this.autoName = autoName;
    }

    public List<ActionBean> getActionList() {
        return actionList;
    }

    public void setActionList(List<ActionBean> actionList) {
        this.actionList = actionList;
    }

    public boolean isQuicker() {
        return quicker;
    }

    public void setQuicker(boolean quicker) {
        this.quicker = quicker;
    }
}
