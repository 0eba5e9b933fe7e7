// Replaces the outside location library with LocationManager (last known position) and android.location.Geocoder.
package com.xiaoyi.locationlibrary;

import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

public class LocationUtil {

    // Newest last known position of any provider; address from Geocoder ("" when none).
    @SuppressWarnings("MissingPermission")
    public static void getLocation(Context context, OnLocationListener listener) {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
            if (best == null) {
                listener.result(false, "没有定位信息", null);
                return;
            }
            String address = "";
            try {
                List<Address> list = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (list != null && !list.isEmpty()) address = line(list.get(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
            listener.result(true, "", new NowLocationBean(best.getLongitude(), best.getLatitude(), address));
        } catch (Exception e) {
            listener.result(false, String.valueOf(e.getMessage()), null);
        }
    }

    // Places named like key; _distance in metres from (lng, lat).
    public static void searchLocation(String key, double lng, double lat, OnLocationSearchListener listener) {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            List<Address> list = new Geocoder(app).getFromLocationName(key, 20);
            List<SearchLocationBean.DataBean> result = new ArrayList<>();
            if (list != null) {
                for (Address a : list) {
                    if (!a.hasLatitude() || !a.hasLongitude()) continue;
                    float[] d = new float[1];
                    Location.distanceBetween(lat, lng, a.getLatitude(), a.getLongitude(), d);
                    SearchLocationBean.DataBean bean = new SearchLocationBean.DataBean();
                    bean.setTitle(a.getFeatureName() != null ? a.getFeatureName() : key);
                    bean.setAddress(line(a));
                    bean.set_distance((int) d[0]);
                    SearchLocationBean.DataBean.LocationBean location = new SearchLocationBean.DataBean.LocationBean();
                    location.setLng(a.getLongitude());
                    location.setLat(a.getLatitude());
                    bean.setLocation(location);
                    result.add(bean);
                }
            }
            listener.result(true, "", result);
        } catch (Exception e) {
            listener.result(false, String.valueOf(e.getMessage()), null);
        }
    }

    private static String line(Address a) {
        String s = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
        return s != null ? s : "";
    }

    public interface OnLocationListener {
        void result(boolean isSuccess, String errStr, NowLocationBean nowLocationBean);
    }

    public interface OnLocationSearchListener {
        void result(boolean isSuccess, String errStr, List<SearchLocationBean.DataBean> list);
    }
}
