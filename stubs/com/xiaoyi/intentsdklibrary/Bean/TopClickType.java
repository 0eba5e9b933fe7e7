// Replaces the outside library's pause-float command type.
package com.xiaoyi.intentsdklibrary.Bean;

public enum TopClickType {
    PAUSE, RESUME, EXIT, SHOW
}
