/*
 * Builds a pickable list from the device's current position and from keyword search results. Each
 * resume checks GPS and then requests location permission. It then installs a fresh empty
 * LocationAdapter, fetches the current position, saves its coordinates through DataUtil and puts
 * it first in the list. A search clears the list and asks LocationUtil for places near those saved
 * coordinates, appending the results. Tapping a row sets mPoisBeanChose. The title bar's menu
 * button turns that choice into a SetLocationBean, stores it as JSON and closes the screen.
 */
package com.seldato.fengvoicepro.MyUI.Activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldato.fengvoicepro.AutoUtils.Bean.SetLocationBean;
import com.seldato.fengvoicepro.AD.MyApp;
import com.seldato.fengvoicepro.R;
import com.seldato.fengvoicepro.Util.DataUtil;
import com.seldato.fengvoicepro.Util.LayoutDialogUtil;
import com.seldato.fengvoicepro.Util.LogUtil;
import com.seldato.fengvoicepro.Util.StateBarUtil;
import com.seldato.fengvoicepro.View.MyListView;
import com.google.gson.Gson;
import com.xiaoyi.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.xiaoyi.locationlibrary.LocationUtil;
import com.xiaoyi.locationlibrary.NowLocationBean;
import com.xiaoyi.locationlibrary.SearchLocationBean;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MySearchView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索地点
 * Lets the user pick a place and stores it as the home or company location.
 */
public class SearchLocationActivity extends BaseActivity {
    private static final String TAG = "SearchLocationActivity";

    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_search_view)
    MySearchView mIdSearchView;
    @Bind(R.id.id_listview)
    MyListView mIdListview;

    //点击选中的对象
    private SearchLocationBean.DataBean mPoisBeanChose;
    //地点集合
    private List<SearchLocationBean.DataBean> mPoisBeanList;
    //搜索的地点关键字
    private String mSearchName;
    //Listview相配器
    private LocationAdapter mLocationAdapter;

    //home 或 company
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location);//加载布局  Load layout
        ButterKnife.bind(this);
        StateBarUtil.immersive(this, getResources().getColor(R.color.colorAccent));
        StateBarUtil.setPadding(this, mIdTitleBar);

        // Title and type both come from the launching Intent; the type decides where onMenuClick
        // saves the choice.
        String title = getIntent().getStringExtra("title");
        mIdTitleBar.setTitle(title);
        mType = getIntent().getStringExtra("type");


        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                // Without a picked row there is nothing to save, so the user is warned and the
                // screen stays open.
                if (mPoisBeanChose == null) {
                    ToastUtil.warning("请先设置一个地址!");
                    return;
                }
                double lng = mPoisBeanChose.getLocation().getLng();
                double lat = mPoisBeanChose.getLocation().getLat();
                SetLocationBean setLocationBean = new SetLocationBean();
                setLocationBean.setLocationName(mPoisBeanChose.getTitle());
                setLocationBean.setLocationDetail(mPoisBeanChose.getAddress());
                setLocationBean.setLongitude(lng);
                setLocationBean.setLatitude(lat);
                // Only the exact string "home" stores to the home slot; any other type value is
                // stored as the company location.
                if (mType.equals("home")) {
                    // Gson serialises the bean to a JSON string, which DataUtil stores as the home
                    // location.
                    DataUtil.setLocationHome(MyApp.getContext(), new Gson().toJson(setLocationBean));
                } else {
                    DataUtil.setLocationCompany(MyApp.getContext(), new Gson().toJson(setLocationBean));

                }

                ToastUtil.success("设置成功！");
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }
        });

        //搜索按钮被点击了 the search button was clicked
        mIdSearchView.setOnTextChangeListener(new MySearchView.OnTextChangeListener() {
            @Override
            public void change(String key) {
                // Tracks the typed text on every change, and the adapters highlight it. Rows
                // redrawn later therefore mark the text currently typed, which may differ from the
                // last searched key.
                mSearchName = key;
            }

            @Override
            public void onclick(String key) {
                // Each search empties the list first. The search is centred on the coordinates
                // last saved by the location step. The earlier pick goes with the old rows.
                mPoisBeanChose = null;
                mLocationAdapter.clear();
                // The current-location row is gone after clear() and only comes back on the next
                // resume; a failed search leaves the list empty apart from the error toast.
                LocationUtil.searchLocation(key, DataUtil.GetLongtitude(), DataUtil.GetLatitude(), new LocationUtil.OnLocationSearchListener() {
                    @Override
                    public void result(boolean isScuess, String errStr, List<SearchLocationBean.DataBean> poisBeanList) {
                        if (isScuess) {
                            mLocationAdapter.addList(poisBeanList);
                        } else {
                            ToastUtil.err("定位失败！");
                        }
                    }
                });
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecking on each resume means that coming back from the GPS settings page starts
        // location again, and each pass rebuilds the list from scratch.
        checkGPS();
    }

    /**
     * 检测GPS是否打开了 Check GPS is open or not
     */
    public void checkGPS() {
        // With GPS off the dialog is shown instead of asking for permission; permission is
        // requested only once GPS is on.
        if (ActionNormalSDK.isGPSOPen(this)) {
            nowLocationMethod();
        } else {
            showGpsDialog();
        }
    }

    //当前所在的Location  The location currently located
    private void nowLocationMethod() {
        // Permission comes first; on refusal a toast is shown and the screen closes.
        YYPerUtils.location(new OnPerListener() {
            @Override
            public void result(boolean isSuccess, String errStr) {
                LogUtil.d(TAG, "isSuccess:" + isSuccess);
                if (isSuccess) {
                    List<SearchLocationBean.DataBean> poisBeanList = new ArrayList<>();
                    // A new empty adapter replaces any previous one on each successful permission
                    // check, so earlier rows and search results are dropped.
                    mLocationAdapter = new LocationAdapter(poisBeanList);
                    mIdListview.setAdapter(mLocationAdapter);
                    //获取当前定位  Get the current location
                    LocationUtil.getLocation(MyApp.getContext(), new LocationUtil.OnLocationListener() {
                        @Override
                        public void result(boolean isScuess, String errStr, NowLocationBean nowLocationBean) {
                            if (isScuess) {
                                // These coordinates are what later searches centre on, so a failed
                                // fix leaves whatever DataUtil held before.
                                DataUtil.SetLongtitude(nowLocationBean.getLongitude());
                                DataUtil.setLatitude(nowLocationBean.getLatitude());
                                // The current position is wrapped as a search-result item titled
                                // 当前位置 with distance 0, so it can be picked and saved like any
                                // other place.
                                SearchLocationBean.DataBean dataBean = new SearchLocationBean.DataBean();
                                dataBean.set_distance(0);
                                dataBean.setTitle("当前位置");
                                dataBean.setAddress(nowLocationBean.getAddress());
                                SearchLocationBean.DataBean.LocationBean location = new SearchLocationBean.DataBean.LocationBean();
                                location.setLng(nowLocationBean.getLongitude());
                                location.setLat(nowLocationBean.getLatitude());
                                dataBean.setLocation(location);


                                // Inserted at index 0 so it sits above any rows already in the
                                // list.
                                mLocationAdapter.addFirt(dataBean);
                            } else {
                                ToastUtil.err("定位失败！");
                            }
                        }
                    });
                } else {
                    ToastUtil.err("授权失败！");
                    finish();
                }
            }
        });
    }

    /**
     * 显示GPS提示框 Display GPS prompt box
     */
    private void showGpsDialog() {
        // A positive result opens the system GPS settings, and coming back fires onResume, which
        // checks again; the other choice closes the screen.
        LayoutDialogUtil.showSureDialog(this, false, "温馨提示", "您还没开启定位，请先开启～", true, true, "退出", "立即开启", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean isChose) {
                if (isChose) {
                    ActionNormalSDK.gotoSetGPS(MyApp.getContext());
                } else {
                    finish();
                }
            }
        });
    }

    //地点Adapter
    private class LocationAdapter extends BaseAdapter {

        /**
         * Backing list owned by the adapter; addFirt, addList and clear change it and then call
         * notifyDataSetChanged so the ListView redraws.
         */
        List<SearchLocationBean.DataBean> mList;

        public LocationAdapter(List<SearchLocationBean.DataBean> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(MyApp.getContext(), R.layout.item_location, null);

            TextView mIdName = (TextView) view.findViewById(R.id.id_name);
            TextView mIdDetail = (TextView) view.findViewById(R.id.id_detail);
            ImageView mIdChose = (ImageView) view.findViewById(R.id.id_chose);
            ImageView mIdUnchose = (ImageView) view.findViewById(R.id.id_unchose);

            final SearchLocationBean.DataBean dataBean = mList.get(position);

            String titleStr = dataBean.getTitle();

            // With no typed text the title shows plainly. Otherwise every occurrence of the text
            // is wrapped in a red font tag and rendered as HTML; for the title 北京站 and the text
            // 北京, only 北京 turns red.
            if (TextUtils.isEmpty(mSearchName)) {
                mIdName.setText(titleStr);
            } else {
                String strTemp = titleStr.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>");
                mIdName.setText(Html.fromHtml(strTemp));
            }
            // Distance is shown raw in metres, so 350 gives "(350米)"; the current-location row
            // shows 0.
            mIdDetail.setText(dataBean.getAddress() + "(" + dataBean.get_distance() + "米)");


            if (mPoisBeanChose != null) {
                // Compared by reference, so a row counts as chosen only if it holds the very
                // object that was tapped.
                if (mPoisBeanChose == dataBean) {
                    mIdChose.setVisibility(View.VISIBLE);
                    mIdUnchose.setVisibility(View.GONE);

                } else {
                    mIdChose.setVisibility(View.GONE);
                    mIdUnchose.setVisibility(View.VISIBLE);
                }
            } else {
                mIdChose.setVisibility(View.GONE);
                mIdUnchose.setVisibility(View.VISIBLE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping remembers this row's object and redraws every row, which moves the
                    // tick to it and clears it from the others.
                    mPoisBeanChose = dataBean;
                    notifyDataSetChanged();
                }
            });
            return view;
        }

        /**
         * 向首个位置添加信息
         *
         * @param dataBean dataBean
         */
        public void addFirt(SearchLocationBean.DataBean dataBean) {
            // Index 0 shifts the existing rows down by one.
            mList.add(0, dataBean);
            notifyDataSetChanged();
        }

        public void addList(List<SearchLocationBean.DataBean> list) {
            // Appends after the current rows; the list passed in must not be null, since addAll
            // would throw.
            mList.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * 删除所有
         */
        public void clear() {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    private class ObjAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list counts as empty, so the adapter can be attached before any data arrives.
            return mPoisBeanList == null ? 0 : mPoisBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(SearchLocationActivity.this, R.layout.item_chose_location, null);
            TextView mIdName = (TextView) view.findViewById(R.id.id_name);
            TextView mIdDetail = (TextView) view.findViewById(R.id.id_detail);
            TextView mIdChose = (TextView) view.findViewById(R.id.id_chose);
            TextView mIdDistance = (TextView) view.findViewById(R.id.id_distance);


            SearchLocationBean.DataBean dataBean = mPoisBeanList.get(position);

            String titleStr = dataBean.getTitle();

            if (TextUtils.isEmpty(mSearchName)) {
                mIdName.setText(titleStr);
            } else {
                String strTemp = titleStr.replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>");
                mIdName.setText(Html.fromHtml(strTemp));
            }
            mIdDetail.setText(dataBean.getAddress());

            DecimalFormat df = new DecimalFormat("0.00");
            // Metres are divided by 1000 as floats and shown with two decimals, so 1500 becomes
            // 1.50 公里.
            mIdDistance.setText("距离您：" + df.format((float) dataBean.get_distance() / 1000) + "公里");


            mIdChose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            return view;
        }
    }
}
