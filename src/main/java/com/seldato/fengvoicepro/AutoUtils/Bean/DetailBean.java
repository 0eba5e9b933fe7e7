/*
 * Mutable bag of settings for one action, with only the default constructor. Which fields an
 * action reads depends on its type, and fields it never sets stay null or 0. It groups free text
 * and a message, a list of strings, one automation ID plus a list of IDs, a repeat count, one
 * start point, a list of PointBean points and a delay.
 */
package com.seldato.fengvoicepro.AutoUtils.Bean;

import com.xiaoyi.intentsdklibrary.Bean.PointBean;

import java.util.List;

// 动作详情，以 Gson 存在 ActionBean.jsonDetail；repeat -1 = 一直重复
public class DetailBean {
    private String text;
    private String msg;
    private List<String> stringList;
    private String autoID;
    private List<String> autoList;
    /**
     * Apart from the -1 case, a count is stored exactly as given; no bounds are checked here.
     */
    private int repeat;
    /**
     * pointX0 and pointY0 form one coordinate pair, kept apart from pointBeanList.
     */
    private int pointX0;
    private int pointY0;
    private List<PointBean> pointBeanList;
    /**
     * Separate from ActionBean's own delayTime; the two values are set independently.
     */
    private int delayTime;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<String> getStringList() {
        return stringList;
    }

    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
    }

    public String getAutoID() {
        return autoID;
    }

    public void setAutoID(String autoID) {
        this.autoID = autoID;
    }

    public List<String> getAutoList() {
        return autoList;
    }

    public void setAutoList(List<String> autoList) {
        this.autoList = autoList;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public int getPointX0() {
        return pointX0;
    }

    public void setPointX0(int pointX0) {
        this.pointX0 = pointX0;
    }

    public int getPointY0() {
        return pointY0;
    }

    public void setPointY0(int pointY0) {
        this.pointY0 = pointY0;
    }

    public List<PointBean> getPointBeanList() {
        return pointBeanList;
    }

    public void setPointBeanList(List<PointBean> pointBeanList) {
        this.pointBeanList = pointBeanList;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }
}
