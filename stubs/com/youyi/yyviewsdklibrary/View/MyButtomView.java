// Stand-in for the outside view library's bottom buttons: "取消" and a sure button (text from android:text).
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyButtomView extends LinearLayout implements View.OnClickListener {

    private final TextView mCancel;
    private onItemClickListener mListener;

    public MyButtomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence sure = a.getText(0);
        a.recycle();
        setOrientation(HORIZONTAL);
        mCancel = item("取消");
        item(sure != null ? sure : "确定");
    }

    private TextView item(CharSequence text) {
        TextView tv = new TextView(getContext());
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(p, p, p, p);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setOnClickListener(this);
        addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mCancel) {
            mListener.onCancelClick(v);
        } else {
            mListener.onSureClick(v);
        }
    }

    public interface onItemClickListener {
        void onCancelClick(View view);

        void onSureClick(View view);
    }
}
