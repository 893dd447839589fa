/*
 * Filters LE scan results by the prefixes held in BleBinder and records each accepted device's
 * name and address in its nameToAddress map. Devices without a name or address are ignored. The
 * scan callback is told only the first time a name appears since the map was last cleared; later
 * sightings under the same name only overwrite the stored address, so connectBT uses the most
 * recently seen address.
 */
package com.qualerix.mobile.lib.xbase.binder;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;

final class ScanCallback implements BluetoothAdapter.LeScanCallback {

    /**
     * Reads the owner's package-private prefixes, map and scan callback directly, so changes from
     * startScan apply to a scan already running.
     */
    final BleBinder owner;

    ScanCallback(BleBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (device != null && !TextUtils.isEmpty(device.getName()) && !TextUtils.isEmpty(device.getAddress())) {
            boolean openMode = false;
            // Null or empty nameMarks accept every named device. Otherwise the name must start
            // with one mark; for example, "Qualerix-Mini" matches "Qualerix-Mini-1234".
            if (null != owner.nameMarks && owner.nameMarks.length != 0) {
                for (String s : owner.nameMarks) {
                    if (device.getName().startsWith(s)) {
                        openMode = true;
                        break;
                    }
                }
            } else {
                Logger.w("nameMarkArray empty open all ble devices");
                openMode = true;
            }
            if (openMode) {
                // Duplicate check by name rather than address, so two devices advertising the same
                // name produce only one notification.
                if (!owner.nameToAddress.containsKey(device.getName())) {
                    if (null != owner.scanCallBack) {
                        BTDeviceBean deviceBean = new BTDeviceBean();
                        deviceBean.setAddress(device.getAddress());
                        deviceBean.setName(device.getName());
                        Logger.d(" \uD83C\uDF4C BLE new Device Found name=" + device.getName() + " ;address=" + device.getAddress());
                        owner.scanCallBack.onNewDevicesFound(deviceBean);
                    }
                }
                // Stored even when no scan callback is set, so connectBT can still resolve the
                // name.
                owner.nameToAddress.put(device.getName(), device.getAddress());
            }
        }
    }

}
