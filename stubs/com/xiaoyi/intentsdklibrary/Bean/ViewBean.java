// Replaces the outside library's bean for one view of another app's screen.
package com.xiaoyi.intentsdklibrary.Bean;

public class ViewBean {
    public String text;
    public String className;
}
