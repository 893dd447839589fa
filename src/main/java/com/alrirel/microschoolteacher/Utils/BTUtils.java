/*
 * Lazily created singleton giving Bluetooth checks and an enable call. init must be called with a
 * Context before any check, since getBluetoothAdapter and judgeSupportBleBT read mContext. Every
 * method returns false below API 18, and the adapter comes from the BluetoothManager system
 * service.
 */
package com.alrirel.microschoolteacher.Utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class BTUtils {

    /**
     * Single shared instance, built on the first getInstance call.
     */
    @SuppressLint("StaticFieldLeak")
    private static BTUtils mInstance;
    /**
     * Application context stored by init, so the static instance keeps no Activity alive; null
     * until init.
     */
    private Context mContext;

    private BTUtils() {

    }

    public static BTUtils getInstance() {
        if (mInstance == null) {
            synchronized (BTUtils.class) {
                // Re-checked under the class lock so a thread that waited for the lock does not
                // build a second instance.
                if (mInstance == null) {
                    mInstance = new BTUtils();
                }
            }
        }

        return mInstance;
    }

    public BTUtils init(Context mContext) {
        this.mContext = mContext.getApplicationContext();
        return this;
    }

    /**
     * 打开蓝牙
     * @return 打开结果
     */
    @SuppressLint("MissingPermission")
    public boolean openBT() {
        // Returns false when there is no adapter or Bluetooth is already on, so false alone does
        // not mean the request failed; enable reports whether turning on began.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // 获取蓝牙适配器
            BluetoothAdapter mBluetoothAdapter =getBluetoothAdapter() ;

            // 如果蓝牙适配器可用，并且蓝牙未开启
            if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
                // 开启蓝牙
                return mBluetoothAdapter.enable();
            }
        }

        return false;
    }

    /**
     * 判断手机蓝牙是否开启
     * @return 蓝牙是否打开
     */
    @SuppressLint("MissingPermission")
    public boolean judgeBTOpen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // 获取蓝牙适配器
            BluetoothAdapter mBluetoothAdapter =getBluetoothAdapter() ;

			if (mBluetoothAdapter != null) {
			    return mBluetoothAdapter.isEnabled();
			}
        }

        return false;
    }

    /**
     * 判断手机蓝牙是否支持
     * @return 蓝牙是否支持
     */
    public boolean judgeSupportBT() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // 获取蓝牙适配器
            BluetoothAdapter mBluetoothAdapter =getBluetoothAdapter() ;

            if (mBluetoothAdapter != null) {
                return true;
            }
        }

        return false;
    }

    /**
     * 判断手机蓝牙是否支持BLE
     * @return 蓝牙是否支持BLE
     */
    public boolean judgeSupportBleBT() {
        // Asks the package manager for the BLE system feature, so it says nothing about whether
        // Bluetooth is currently on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // 使用此检查确定BLE是否支持在设备上
            if (!mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                return false;
            }

            return true;
        }

        return false;
    }
    
    private BluetoothAdapter getBluetoothAdapter() {
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
    		// The adapter is null on devices without Bluetooth, which the callers treat as
    		// unsupported or off.
    		BluetoothManager mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
    		return mBluetoothManager.getAdapter();
    	}
    	
    	return null;
    }
}
