// Stand-in for the outside view library's title bar: the same bar as the LmiotTitleBar stand-in, plus setTitle.
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;

public class TitleBarView extends LmiotTitleBar {

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        ((TextView) getChildAt(1)).setText(title);
    }

    public interface onItemClickListener extends LmiotTitleBar.onItemClickListener {
    }
}
