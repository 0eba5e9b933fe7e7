/*
 * Binds a list of AutoBean supplied by the caller to rows that show each automation's name. On a
 * tap, the row's listener first hides the app's menu dialog through MyApp. It then posts a
 * DoAutoBean with type 101 on the default EventBus, and whichever subscriber handles that event
 * does the actual run.
 */
package com.seldato.fengvoicepro.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldato.fengvoicepro.AD.MyApp;
import com.seldato.fengvoicepro.Domain.DoAutoBean;
import com.seldato.fengvoicepro.Domain.SQL.AutoBean;
import com.seldato.fengvoicepro.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

// quick-list rows; a tap closes the quick list and runs the automation
public class AutoAdapter extends RecyclerView.Adapter<AutoAdapter.Holder> {
    private Context mContext;
    /**
     * Kept by reference, not copied, so the item count and order come straight from this list;
     * after changing it, the caller must notify the adapter.
     */
    private List<AutoBean> mList;

    public AutoAdapter(Context context, SwipeMenuRecyclerView recyclerView, List<AutoBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout's root view must be a TextView, because binding casts itemView to one.
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_auto_quick, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AutoBean autoBean = mList.get(position);
        ((TextView) holder.itemView).setText(autoBean.getAutoName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApp.getInstance().hideMenuDialog();
                EventBus.getDefault().post(new DoAutoBean(101, autoBean));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
