/*
 * Lazily created singleton for Wi-Fi state, enabling and scanning; init must supply a Context
 * first, since getWifiManager returns null without one. startScan calls onSearchStarted, requests
 * a scan and reports the saved networks' SSIDs. It then reads the scan results the system already
 * holds and drops unnamed, ad hoc and duplicate entries. Each remaining network goes to
 * onDeviceFounded with its signal level and a cipher code from getType, and onSearchStopped ends
 * the run.
 */
package com.alrirel.microschoolteacher.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.Toast;

import com.alrirel.microschoolteacher.bean.WIFINetworkInfoBean;

import java.util.ArrayList;
import java.util.List;

public class WIFIUtils {

    /**
     * Cipher codes returned by getType and passed to WIFINetworkInfoBean.setType.
     */
    public final static int WIFI_CIPHER_NOPASSWORD = 0;
    public final static int WIFI_CIPHER_WEP = 1;
    public final static int WIFI_CIPHER_WPA = 2;

    private static final String TAG = "网络";

    @SuppressLint("StaticFieldLeak")
    private static WIFIUtils mInstance;
    private Context mAppContext;


    private WIFIUtils() {
        // 构造器
    }

    /**
     * Built on the first call; init must follow before the Wi-Fi methods see a manager.
     */
    public static WIFIUtils getInstance() {
        if (mInstance == null) {
            synchronized (WIFIUtils.class) {
                if (mInstance == null) {
                    mInstance = new WIFIUtils();
                }
            }
        }

        return mInstance;
    }

    public WIFIUtils init(Context context) {
        mAppContext = context.getApplicationContext();
        return this;
    }

    /**
     * 判断手机WIFI是否开启
     * @return WIFI是否打开
     */
    public boolean judgeWIFIOpen() {
        // Before init there is no context, so Wi-Fi is reported as off.
        if (mAppContext == null) {
            return false;
        }

        WifiManager wifiManager = getWifiManager();
        if (wifiManager != null) {
            return wifiManager.isWifiEnabled();
        }

        return false;
    }

    /**
     * 打开WIFI
     * @return 打开结果
     */
    @SuppressLint("MissingPermission")
    public boolean openWIFI() {
        WifiManager wifiManager = getWifiManager();
        // Returns true only when Wi-Fi was off and setWifiEnabled accepted the request; when it is
        // on or enabling, a toast says so and false is returned.
        if (wifiManager != null && !wifiManager.isWifiEnabled()) {
            return wifiManager.setWifiEnabled(true);
        } else if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
            Toast.makeText(mAppContext,"WIFI正在开启",Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mAppContext,"WIFI已经开启",Toast.LENGTH_SHORT).show();
        }

        return false;
    }

    private WifiManager getWifiManager() {
        return mAppContext == null ? null :
                (WifiManager)mAppContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public String getConnectWIFIName() {
        WifiManager manager = getWifiManager();

        String result;

        WifiInfo info = manager.getConnectionInfo();
        // getSSID wraps a UTF-8 name in double quotes, so "School" becomes School; a name without
        // a leading quote is returned unchanged.
        result = info.getSSID();

        if( result.startsWith("\"") ) {
            result = result.substring(1, result.length() - 1);
        }

        return result;
    }

    /**
     * WPA is checked first, so a string listing both WPA and WEP counts as WPA. Example:
     * [WPA2-PSK-CCMP][ESS] gives 2 and [ESS] gives 0.
     */
    private int getType(String capabilities) {
        if (capabilities.contains("WPA")) {
            return WIFI_CIPHER_WPA;
        } else if (capabilities.contains("WEP")) {
            return WIFI_CIPHER_WEP;
        } else {
            return WIFI_CIPHER_NOPASSWORD;
        }
    }

    public void startScan(SearchResponse response) {
        WifiManager manager = getWifiManager();
        if (manager != null)
        {
            if(response!=null){
                response.onSearchStarted();
            }

            // The scan request is asynchronous, so getScanResults below returns the latest results
            // the system holds, not necessarily those of this request.
            manager.startScan();

            List<WIFINetworkInfoBean> configedWIFIS = new ArrayList<WIFINetworkInfoBean>();
            // Saved network SSIDs are reported as stored, without the quote stripping used in
            // getConnectWIFIName.
            List<WifiConfiguration> configedWIFIS2 = manager.getConfiguredNetworks();
            if (configedWIFIS2 == null)
            {
                configedWIFIS2 = new ArrayList<WifiConfiguration>();
            }
            for (WifiConfiguration wc : configedWIFIS2)
            {
                WIFINetworkInfoBean wif = new WIFINetworkInfoBean();
                wif.setSSID(wc.SSID);
                configedWIFIS.add(wif);
            }

            if(response!=null){
                response.onSearchConfigOkWIFI(configedWIFIS);
            }

            List<ScanResult> mScanResult = manager.getScanResults();
            // A null list is answered with a toast chosen by Wi-Fi state and then onSearchStopped,
            // while an empty list skips the loop and goes straight to onSearchStopped.
            if (mScanResult == null)
            {
                if (manager.getWifiState() == WifiManager.WIFI_STATE_ENABLED)
                {
                    Toast.makeText(mAppContext, "当前区域没有无线网络", Toast.LENGTH_SHORT).show();
                }
                else if (manager.getWifiState() == WifiManager.WIFI_STATE_ENABLING)
                {
                    Toast.makeText(mAppContext, "wifi正在开启，请稍后刷新", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Toast.makeText(mAppContext, "WiFi没有开启", Toast.LENGTH_SHORT).show();
                }

                if(response!=null){
                    response.onSearchStopped();
                }
                return;
            }

            List<ScanResult> mWifiList = new ArrayList<ScanResult>();
            for (ScanResult sr : mScanResult)
            {
                if (sr.SSID == null)
                {
                    continue;
                }

                // Hidden networks have an empty SSID and are skipped.
                if (sr.SSID.length() == 0)
                {
                    continue;
                }

                // [IBSS] marks ad hoc peer-to-peer networks, which are excluded.
                if (sr.capabilities.contains("[IBSS]"))
                {
                    continue;
                }

                // Linear search over the kept results: access points with the same name and
                // capabilities are merged, keeping the first one's level, while the same name with
                // different security appears twice.
                boolean same = false;
                for (ScanResult srResult : mWifiList)
                {
                    if (srResult.SSID.equals(sr.SSID)
                            && srResult.capabilities.equals(sr.capabilities))
                    {
                        same = true;
                        break;
                    }
                }
                if (same)
                {
                    continue;
                }

                mWifiList.add(sr);

                WIFINetworkInfoBean curwif = new WIFINetworkInfoBean();
                curwif.setSSID(sr.SSID);
                curwif.setLevel(sr.level);
                curwif.setType(getType(sr.capabilities));

                if(response!=null){
                    response.onDeviceFounded(curwif);
                }
            }


            if(response!=null){
                response.onSearchStopped();
            }
        }
    }

    /**
     * Per startScan the calls run onSearchStarted, onSearchConfigOkWIFI, zero or more
     * onDeviceFounded, then onSearchStopped; none fire when there is no manager.
     */
    public interface SearchResponse{
        void onSearchStarted();
        void onDeviceFounded(WIFINetworkInfoBean wifi);
        void onSearchConfigOkWIFI(List<WIFINetworkInfoBean> configedWIFIS);
        void onSearchStopped();
    }
}
