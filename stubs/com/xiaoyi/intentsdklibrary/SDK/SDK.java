// Replaces the outside library's shared run state of the automation.
package com.xiaoyi.intentsdklibrary.SDK;

public class SDK {
    public static boolean isRunning;
    public static boolean pause;
    public static int nowActionNum;
    public static int allActionNum;
}
