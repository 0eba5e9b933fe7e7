/*
 * Builds a settings row in code. A name fills the spare width, followed by a detail text and a
 * switch that is shown only when nd_switch is true. Switch changes reach the listener's onChecked
 * unless setChecked made them. Row taps reach onItemClick only after setOnItemClickListener has
 * made the row clickable.
 */
package com.seldato.fengvoicepro.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.seldato.fengvoicepro.R;

// settings row: name, detail and an optional switch (attrs nd_name, nd_detail, nd_switch)
public class MyNameDetailView extends LinearLayout {
    private TextView mDetail;
    private Switch mSwitch;
    private onItemClickListener mListener;
    /**
     * True only while setChecked is changing the switch, so the change callback can tell a change
     * made in code from a user toggle.
     */
    private boolean mSilent;

    public interface onItemClickListener {
        void onChecked(boolean checked);

        void onItemClick(View view);
    }

    public MyNameDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyNameDetailView);
        String name = a.getString(R.styleable.MyNameDetailView_nd_name);
        String detail = a.getString(R.styleable.MyNameDetailView_nd_detail);
        boolean hasSwitch = a.getBoolean(R.styleable.MyNameDetailView_nd_switch, false);
        // All attributes are read before recycling; the TypedArray must not be used after this.
        a.recycle();

        setGravity(Gravity.CENTER_VERTICAL);
        // 15 dp converted to pixels, e.g. at density 2.0 the padding is 30 px on every side.
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);

        TextView nameView = new TextView(context);
        nameView.setText(name);
        nameView.setTextSize(16);
        nameView.setTextColor(0xFF333333);
        // Width 0 with weight 1 gives the name all the leftover width, pushing the detail and
        // switch to the right edge.
        addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mDetail = new TextView(context);
        mDetail.setText(detail);
        mDetail.setTextColor(0xFF999999);
        addView(mDetail);

        mSwitch = new Switch(context);
        // GONE rather than INVISIBLE, so a row without a switch takes no space for it.
        mSwitch.setVisibility(hasSwitch ? VISIBLE : GONE);
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Until a listener is set, switch changes are ignored here.
                if (!mSilent && mListener != null) mListener.onChecked(isChecked);
            }
        });
        addView(mSwitch);
    }

    public void setDetail(String detail) {
        mDetail.setText(detail);
    }

    // does not report onChecked
    public void setChecked(boolean checked) {
        mSilent = true;
        // setChecked fires the change callback synchronously, so the flag is still raised when it
        // runs and onChecked is skipped.
        mSwitch.setChecked(checked);
        mSilent = false;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
        // The same listener object serves both row clicks and switch changes.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(v);
            }
        });
    }
}
