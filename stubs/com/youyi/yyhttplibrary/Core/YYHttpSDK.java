// Stand-in for the outside http library: the maker's server is not used; init only keeps its arguments.
package com.youyi.yyhttplibrary.Core;

import android.content.Context;

public class YYHttpSDK {

    private static final YYHttpSDK sInstance = new YYHttpSDK();
    private Context mContext;
    private String mVersion;
    private String mUserID;

    public static YYHttpSDK getInstance() {
        return sInstance;
    }

    public void init(Context context, String version, String userID) {
        mContext = context;
        mVersion = version;
        mUserID = userID;
    }
}
