/*
 * Singleton that finds BLE devices by name prefix, connects to one over GATT and writes binder
 * data to it in small chunks. startScan hands the adapter scan to a pool thread, and ScanCallback
 * fills nameToAddress, which connectBT later needs to turn a name into an address. connectBT
 * checks the device name and state kept in BluetoothStateHolder to connect, reuse or replace the
 * GATT client, and BleGattCallback reports the result. sendBTBinderData requires a successful
 * connection, serializes the data to JSON and starts service discovery; the discovery callback
 * builds a chunk queue, and each successful write triggers the next chunk until the queue is
 * empty. Connect and send callbacks fire once and are then cleared.
 */
package com.qualerix.mobile.lib.xbase.binder;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpEngine;
import com.qualerix.mobile.lib.base.json.JsonHelper;
import com.qualerix.mobile.lib.base.thread.ThreadPool;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;
import com.qualerix.mobile.lib.entity.bean.bluetooth.DeviceBinderData;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.XBaseManager;
import com.qualerix.mobile.lib.xbase.binder.bean.BinderConfigResult;
import com.qualerix.mobile.lib.xbase.binder.bluetooth.BluetoothHolder;
import com.qualerix.mobile.lib.xbase.binder.bluetooth.BluetoothStateHolder;
import com.qualerix.mobile.lib.xbase.binder.bluetooth.callBack.IBTConnectCallBack;
import com.qualerix.mobile.lib.xbase.binder.bluetooth.callBack.IBTScanCallBack;
import com.qualerix.mobile.lib.xbase.binder.bluetooth.callBack.IBTSendCallBack;
import com.qualerix.mobile.lib.xbase.binder.bluetooth.callBack.IBTStateChangeListener;
import com.qualerix.mobile.lib.xbase.binder.bluetooth.exception.BleException;
import com.qualerix.mobile.lib.xbase.binder.callback.IBinderConfigCallback;
import com.qualerix.mobile.lib.xbase.media.MediaCloudRequestHelper;
import com.qualerix.mobile.lib.xbase.mobile.bean.BinderConfig;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

public class BleBinder {

    /**
     * Service looked up by onServicesDiscovered after discovery; if the device lacks it, the send
     * fails with remote_services_notfound.
     */
    private static final String serviceUuid = "0000ffe1-0000-1000-8000-00805f9b34fb";
    /**
     * Characteristic inside that service that each chunk is written to; if it is absent, the send
     * fails with character_notfound.
     */
    private static final String characteristicUuid = "00002a06-0000-1000-8000-00805f9b34fb";

    /**
     * volatile so a thread that skips the lock in getInstance still sees a fully constructed
     * object.
     */
    private static volatile BleBinder instance;

    private BleBinder() {

    }

    /**
     * Double-checked locking: the outer check avoids the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer check from creating two instances.
     */
    public static BleBinder getInstance() {
        if (null == instance) {
            synchronized (BleBinder.class) {
                if (null == instance) {
                    instance = new BleBinder();
                }
            }
        }
        return instance;
    }

    /**
     * Replaced on every startScan and read by ScanCallback from the scanner's callback, so only
     * the latest listener gets newly found devices.
     */
    IBTScanCallBack scanCallBack;

    /**
     * Name prefixes ScanCallback filters on. releaseBT sets this to null, after which any named
     * device is accepted.
     */
    String[] nameMarks;
    /**
     * Advertised name to address, written by ScanCallback. connectBT can only connect to a name
     * found here, so a scan must have seen the device since the map was last cleared. A second
     * device with the same name overwrites the address.
     */
    HashMap<String, String> nameToAddress = new HashMap<>();

    /**
     * Set by startScan and cleared only by the stop methods. While it is true, startScan does not
     * start another adapter scan.
     */
    private boolean scanning = false;

    /**
     * The same callback object is passed to startLeScan and stopLeScan, so the adapter can tell
     * which scan to stop.
     */
    BluetoothAdapter.LeScanCallback leScanCallback = new ScanCallback(this);

    /**
     * Set from connectGatt, overwritten by every connection-state callback, and closed and nulled
     * by closeClient.
     */
    private BluetoothGatt gatt;
    private IBTSendCallBack sendCallBack;
    private IBTConnectCallBack connectCallBack;
    /**
     * JSON of the data being sent. It must be set before discoverServices, because the discovery
     * callback splits it into chunks.
     */
    private String sendingData;
    /**
     * Header first, then the chunks. sendNextChunk removes one item per write.
     */
    private Queue<String> dataQueue;
    private BluetoothGattCharacteristic writeCharacteristic;


    /**
     * Supplies the adapter. A null adapter is treated everywhere in this class as Bluetooth being
     * off.
     */
    private BluetoothHolder bluetoothHolder = new BluetoothHolder();

    /**
     * open bluetooth status change listener
     */
    public final void registerBTStateChangeListener(IBTStateChangeListener stateChangeListener) {
        Logger.i("registerBTStateChangeListener is called");
        this.bluetoothHolder.registerStateChangeListener(stateChangeListener);
    }

    private void unRegisterBTStateChangeListener() {
        Logger.i("unRegisterBTStateChangeListener is called");
        this.bluetoothHolder.unregisterStateChangeListener();
    }

    /**
     * check bluetooth status
     */
    public final boolean isBTEnabled() {
        // Returns false both when there is no adapter and when it is disabled, so callers cannot
        // tell the two apart.
        boolean isEnable = false;
        if (null == this.bluetoothHolder.getBluetoothAdapter()) {
            Logger.w("getBTStatus is called blueTooth is off !");
        } else if (this.bluetoothHolder.getBluetoothAdapter().isEnabled()) {
            Logger.i("getBTStatus is called blueTooth is on !");
            isEnable = true;
        } else {
            Logger.w("getBTStatus is called blueTooth is off !");
        }
        return isEnable;
    }

    /**
     * open bluetooth setting activity
     */
    private static void openBTSetting() {
        Logger.i("openBTSetting is called");
        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        XBaseManager.getInstance().getApplication().startActivity(intent);
    }

    /**
     * scan ble device by name mark
     */
    public final void startScan(String nameMark, IBTScanCallBack scanCallBack) {
        // The prefix, the cleared name list and the callback are replaced even when a scan is
        // already running or Bluetooth is off. A running scan therefore reports to the new
        // callback with the new prefix, and with Bluetooth off no callback is ever made.
        Logger.i("startScan is called ");
        this.nameMarks = new String[]{nameMark};
        nameToAddress.clear();
        this.scanCallBack = scanCallBack;
        if (scanning) {
            Logger.i("startScan is running do no thing");
        } else if (!isBTEnabled()) {
            Logger.i("startScan blue tooth is off !!");
        } else {
            BluetoothAdapter bluetoothAdapter = bluetoothHolder.getBluetoothAdapter();
            this.scanning = true;
            // startLeScan runs on a pool thread through ScanStartTask, so this method returns
            // without waiting for the scan to start.
            ThreadPool.getInstance().execute(new ScanStartTask(this, bluetoothAdapter));
        }
    }

    private void startScanByNames(String[] nameMarks, IBTScanCallBack scanCallBack) {
        Logger.i("startScan is called ");
        this.nameMarks = nameMarks;
        nameToAddress.clear();
        this.scanCallBack = scanCallBack;
        if (scanning) {
            Logger.i("startScan is running do no thing");
        } else if (!isBTEnabled()) {
            Logger.i("startScan blue tooth is off !!");
        } else {
            BluetoothAdapter bluetoothAdapter = bluetoothHolder.getBluetoothAdapter();
            this.scanning = true;
            ThreadPool.getInstance().execute(new ScanStartTask(this, bluetoothAdapter));
        }
    }

    /**
     * stop scan but keep nameMark
     */
    public final void stopBTScan() {
        Logger.i("stopBTScan is called");
        this.scanning = false;
        BluetoothAdapter bluetoothAdapter = this.bluetoothHolder.getBluetoothAdapter();
        if (null != bluetoothAdapter) {
            bluetoothAdapter.stopLeScan(leScanCallback);
        }
    }

    /**
     * clear data && stop scan
     */
    public final void releaseBT() {
        // Stops the scan and clears found names, closes the GATT client (state becomes IDLE),
        // unregisters the state listener, clears the current device name so the next connectBT
        // starts fresh, and drops the prefixes.
        Logger.d("👎 releaseBT is called ");
        this.stopBTScanAndClearList();
        this.closeClient();
        Logger.i("unRegisterBTStateChangeListener is called");
        this.bluetoothHolder.unregisterStateChangeListener();
        BluetoothStateHolder.getInstance().setDeviceName("");
        nameMarks = null;
    }

    /**
     * stop scan but keep nameMark && clear nameToAddress
     */
    public final void stopBTScanAndClearList() {
        Logger.i("stopBTScanAndClearList is called");
        this.scanning = false;
        nameToAddress.clear();
        BluetoothAdapter bluetoothAdapter = this.bluetoothHolder.getBluetoothAdapter();
        if (null != bluetoothAdapter) {
            bluetoothAdapter.stopLeScan(leScanCallback);
        }
    }

    /**
     * Failure codes are checked in order: empty name gives ble_name_empty, a name not in
     * nameToAddress gives ble_address_empty, and Bluetooth off gives phone_ble_disable. Otherwise
     * the outcome depends on the device name in BluetoothStateHolder: with none, it connects; with
     * a different name, it closes the old client and connects; with the same name, see the state
     * switch.
     */
    public final void connectBT(String name, IBTConnectCallBack connectCallBack) {
        Logger.i("ble connectBT is called");
        this.connectCallBack = connectCallBack;
        if (TextUtils.isEmpty(name)) {
            Logger.e("ble connectBT  address is null");
            callBackConnectFailed(name, "ble_name_empty");
        } else {
            String address = null;
            if (null != nameToAddress && nameToAddress.containsKey(name)) {
                address = nameToAddress.get(name);
            }
            if (!TextUtils.isEmpty(address)) {
                Logger.i("ble connectBT - get device: " + address + " by name: " + name);
                if (!this.isBTEnabled()) {
                    Logger.i("ble connectBT blueTooth is off !!");
                    callBackConnectFailed(name, "phone_ble_disable");
                } else {
                    String temp = BluetoothStateHolder.getInstance().getDeviceName();
                    if (TextUtils.isEmpty(temp)) {
                        this.connectBlueTooth(name, address);
                    } else {
                        if (temp.equals(name)) {
                            String status = BluetoothStateHolder.getInstance().getState();
                            // Same device: CONNECT_SUCCESS reports success at once without
                            // reconnecting. CONNECTED_ING does nothing, leaving the stored
                            // callback for the pending attempt's state callback to fire. Any other
                            // state, such as IDLE or CONNECT_ERROR, closes and reconnects.
                            switch (status) {
                                case "CONNECT_SUCCESS":
                                    Logger.i("connectBT  device Name is same state=CONNECT_SUCCESS callBackSuccess");
                                    callBackConnectSuccess(BluetoothStateHolder.getInstance().getDeviceName());
                                    break;
                                case "CONNECTED_ING":
                                    Logger.i("connectBT  device Name is same state=CONNECTED_ING ignore this action");
                                    break;
                                default:
                                    Logger.i("connectBT  device Name is same state=" + status + " close previous gatt && connect BLE");
                                    this.closeClient();
                                    this.connectBlueTooth(name, address);
                                    break;
                            }
                        }
                        // Compares the same local value as the check above, so exactly one of the
                        // two branches runs.
                        if (!temp.equals(name)) {
                            this.closeClient();
                            this.connectBlueTooth(name, address);
                        }
                    }
                }
            } else {
                Logger.i("ble connectBT - no address for name: " + name);
                callBackConnectFailed(name, "ble_address_empty");
            }
        }
    }

    /**
     * serialize the binder data && discover the remote services to prepare sending
     *
     * @param data send data
     */
    public final void sendBTBinderData(DeviceBinderData data, IBTSendCallBack sendCallBack) {
        // Checks run in order: null data, then a missing user id (filled from the account or set
        // to ""), then both S and P empty, then state not CONNECT_SUCCESS, then Bluetooth off or
        // no client. Success only starts discovery; the writes happen in BleGattCallback.
        Logger.i("sendBTBinderData is called");
        this.sendCallBack = sendCallBack;
        if (null == data) {
            Logger.w("sendBTBinderData data is null");
            callBackSendDataFailed(BluetoothStateHolder.getInstance().getDeviceName(), "bind_data_illegal");
            return;
        }
        if (TextUtils.isEmpty(data.getU())) {
            Logger.d("sendBTBinderData data userId empty auto completion");
            String uID = RKAccountManager.getInstance().getUserId();
            data.setU(TextUtils.isEmpty(uID) ? "" : uID);
        }
        // The data is rejected only when both values are empty; one of them alone is enough to
        // continue.
        if (TextUtils.isEmpty(data.getS()) && TextUtils.isEmpty(data.getP())) {
            Logger.w("sendBTBinderData data SSID and BSSID both empty");
            callBackSendDataFailed(BluetoothStateHolder.getInstance().getDeviceName(), "bind_data_illegal");
            return;
        }
        if (!BluetoothStateHolder.getInstance().getState().equals("CONNECT_SUCCESS")) {
            Logger.w("send Data but not connectBT success");
            callBackSendDataFailed(BluetoothStateHolder.getInstance().getDeviceName(), "ble_disconnect");
            return;
        }
        if (!this.isBTEnabled() || gatt == null) {
            callBackSendDataFailed(BluetoothStateHolder.getInstance().getDeviceName(), "phone_ble_disable");
        } else {
            sendingData = JsonHelper.toJson(data);
            // A false return means discovery was not started, so no discovery callback will come
            // and the send fails here instead.
            if (!gatt.discoverServices()) {
                Logger.e("sendBTBinderData discoverServices failed");
                callBackSendDataFailed(BluetoothStateHolder.getInstance().getDeviceName(), "remote_services_notfound");
            }
        }
    }

    /**
     * connectBT BLE
     *
     * @param name BLE name
     */
    private void connectBlueTooth(String name, String address) {
        // Records the device name before anything else, so even the failure callbacks below report
        // which device was attempted.
        Logger.i("connectBlueTooth is called ");
        BluetoothAdapter bluetoothAdapter = this.bluetoothHolder.getBluetoothAdapter();
        BluetoothStateHolder.getInstance().setDeviceName(name);
        if (null == bluetoothAdapter) {
            Logger.i("connectBlueTooth adapter is empty bluetooth is off");
            callBackConnectFailed(BluetoothStateHolder.getInstance().getDeviceName(), "phone_ble_disable");
        } else {
            BluetoothDevice device;
            try {
                // getRemoteDevice throws IllegalArgumentException for an address that is not a
                // valid Bluetooth address, which is reported as ble_device_notfound.
                device = bluetoothAdapter.getRemoteDevice(address);
            } catch (IllegalArgumentException e) {
                Logger.e("connectBlueTooth adapter no such address callBack error");
                e.printStackTrace();
                callBackConnectFailed(BluetoothStateHolder.getInstance().getDeviceName(), "ble_device_notfound");
                return;
            }
            // CONNECTED_ING is set before connectGatt, so a repeated connectBT for the same name
            // during the attempt is ignored.
            BluetoothStateHolder.getInstance().setState("CONNECTED_ING");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // autoConnect false asks for a direct connection. From Android M on, TRANSPORT_LE
                // forces an LE link to dual-mode devices.
                this.gatt = device.connectGatt(XBaseManager.getInstance().getApplication(), false, new BleGattCallback(), BluetoothDevice.TRANSPORT_LE);
            } else {
                this.gatt = device.connectGatt(XBaseManager.getInstance().getApplication(), false, new BleGattCallback());
            }
        }
    }

    /**
     * Resets the state to IDLE even when there is no client, so connectBT treats the device as not
     * connected.
     */
    private void closeClient() {
        Logger.i("closeClient is called");
        if (null != this.gatt) {
            Logger.i("do close bluetooth gatt client");
            this.gatt.close();
            this.gatt = null;
        }
        BluetoothStateHolder.getInstance().setState("IDLE");
    }

    // splits the data into chunks of at most 15 bytes, preceded by a "size:" header
    private void prepareDataChunks() {
        int j = 0;
        this.dataQueue = new LinkedList<>();
        // Chunks are filled until the data is used up; the header "size:N" then counts them.
        // Multi-byte chars may leave a chunk under 15 bytes, so N can exceed bytes / 15 rounded
        // up. Empty data yields only "size:0".
        while (j < sendingData.length()) {
            StringBuilder temp = new StringBuilder();
            int lenthCount = 0;
            // Adds one code point at a time. One whose bytes would push the chunk past 15 ends it
            // and starts the next one, so a multi-byte char is never split across chunks.
            while (lenthCount < 15) {
                // offsetByCodePoints steps over a whole code point, so a surrogate pair is taken
                // as one two-char piece.
                String tempString = sendingData.substring(j, sendingData.offsetByCodePoints(j, 1));
                // Worked case: a chunk holding 14 bytes followed by a 3-byte char gives 14 + 3 =
                // 17 > 15, so the chunk is emitted with 14 bytes and the char starts the next one.
                // Byte counts use getBytes() with the platform default charset.
                if (temp.toString().getBytes().length + tempString.getBytes().length > 15) {
                    break;
                } else {
                    temp.append(tempString);
                }
                // Advances by the piece's char length (1 or 2), so j always lands on a code-point
                // boundary.
                j += tempString.length();
                // Tracks the chunk's byte count; the inner loop ends once it reaches 15.
                lenthCount = lenthCount + tempString.getBytes().length;
                if (j >= sendingData.length()) {
                    break;
                }
            }
            dataQueue.add(temp.toString());
        }
        ((LinkedList<String>) this.dataQueue).addFirst("size:" + this.dataQueue.size());
        for (String i : this.dataQueue) {
            Logger.i("init data string length=" + i.length());
        }
    }

    /**
     * Writes at most one chunk per call; the next call comes from onCharacteristicWrite after that
     * write succeeds. When it finds the queue empty, every chunk including the last has been
     * acknowledged, so it reports success.
     */
    private void sendNextChunk() {
        if (null != this.dataQueue && this.dataQueue.size() > 0) {
            String poll = this.dataQueue.poll();
            // A failed setValue or writeCharacteristic ends the send with a failure callback, and
            // the remaining chunks stay queued unsent.
            if (!writeCharacteristic.setValue(poll)) {
                callBackSendDataFailed(BluetoothStateHolder.getInstance().getDeviceName(), "character_notfound");
                Logger.e("sendData  setVlaue is error");
            } else if (!gatt.writeCharacteristic(writeCharacteristic)) {
                callBackSendDataFailed(BluetoothStateHolder.getInstance().getDeviceName(), "send_data_error");
                Logger.e("sendData ing is error");
            } else {
                Logger.i("sendData poll length=" + poll.length());
            }
        } else {
            Logger.i("sendData is success");
            this.callBackSendDataSuccess(BluetoothStateHolder.getInstance().getDeviceName());
        }
    }

    private void callBackConnectSuccess(String name) {
        // The state becomes CONNECT_SUCCESS even with no listener, so a later connectBT for the
        // same name succeeds immediately.
        BluetoothStateHolder.getInstance().setState("CONNECT_SUCCESS");
        if (null == connectCallBack) {
            Logger.e("IBTConnectCallBack is null connectFailed");
        } else {
            BTDeviceBean deviceBean = new BTDeviceBean();
            deviceBean.setName(name);
            // The address is taken from nameToAddress and is null if the list was cleared after
            // the scan.
            deviceBean.setAddress(nameToAddress.get(name));
            connectCallBack.onConnectSucceed(deviceBean);
            connectCallBack = null;
        }
    }

    private void callBackConnectFailed(String name, String errCode) {
        // Every connect failure sets CONNECT_ERROR, including early rejections such as an empty
        // name, so the next connectBT for the current device closes and reconnects.
        BluetoothStateHolder.getInstance().setState("CONNECT_ERROR");
        if (null == connectCallBack) {
            Logger.e("IBTConnectCallBack is null connectFailed");
        } else {
            BTDeviceBean deviceBean = new BTDeviceBean();
            deviceBean.setName(name);
            deviceBean.setAddress(nameToAddress.get(name));
            connectCallBack.onConnectFailed(deviceBean, new BleException(errCode));
            connectCallBack = null;
        }
    }

    /**
     * Does not change the connection state; the link stays as it was after the send.
     */
    private void callBackSendDataSuccess(String name) {
        if (null == sendCallBack) {
            Logger.e("callBackSendDataSuccess mBTSendCallBack is null  ");
        } else {
            BTDeviceBean deviceBean = new BTDeviceBean();
            deviceBean.setName(name);
            deviceBean.setAddress(nameToAddress.get(name));
            sendCallBack.onSendSuccess(deviceBean);
            sendCallBack = null;
        }
    }

    private void callBackSendDataFailed(String name, String errCode) {
        // With no callback registered, the failure is dropped without logging.
        if (null != sendCallBack) {
            BTDeviceBean deviceBean = new BTDeviceBean();
            deviceBean.setName(name);
            deviceBean.setAddress(nameToAddress.get(name));
            sendCallBack.onSendFailed(deviceBean, new BleException(errCode));
            sendCallBack = null;
        }
    }

    private void requestBinderConfig(BinderConfig binderConfig, IBinderConfigCallback callback) {
        if (null != callback) {
            if (null != binderConfig && binderConfig.isValid()) {
                String json = new MediaCloudRequestHelper
                        .Builder()
                        .setIntent(binderConfig.getRequestIntent())
                        .setDomain(binderConfig.getRequestDomain())
                        .addMediaParams()
                        .build().sign()
                        .toJsonStr();
                HttpEngine.post().url(binderConfig.getRequestUrl())
                        .header("version", binderConfig.getRequestVersion())
                        .setJsonBody(json).build()
                        .enqueue(BinderConfigResult.class, new BinderConfigHttpCallback(this, callback));
            } else {
                callback.onFailed("PARAMS_INVALID", "The binder config is empty.");
            }
        }
    }

    /**
     * Inner class, so each callback can reach the chunk queue, client and state of the enclosing
     * binder.
     */
    final class BleGattCallback extends BluetoothGattCallback {
        @Override
        public final void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            Logger.i("onCharacteristicWrite: status = " + status + " length = " + characteristic.getValue().length);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Logger.i("onCharacteristicWrite write success");
                sendNextChunk();
            } else {
                if (dataQueue.size() == 0) {
                    callBackSendDataSuccess(BluetoothStateHolder.getInstance().getDeviceName());
                    BluetoothStateHolder.getInstance().setDeviceName(null);
                } else {
                    callBackSendDataFailed(BluetoothStateHolder.getInstance().getDeviceName(), "send_data_error");
                    Logger.i("onCharacteristicWrite write failed");
                }
            }
        }

        @Override
        public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            Logger.i("onServicesDiscovered  status=" + status);
            // A non-success discovery status fails the send with remote_services_notfound.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Service discovery must have completed for getService to find anything, which is
                // why the lookup happens only in this callback.
                BluetoothGattService gattService = gatt.getService(UUID.fromString(serviceUuid));
                if (null == gattService) {
                    Logger.w("onServicesDiscovered service is null");
                    callBackSendDataFailed(BluetoothStateHolder.getInstance().getDeviceName(), "remote_services_notfound");
                } else {
                    BleBinder.this.writeCharacteristic = gattService.getCharacteristic(UUID.fromString(characteristicUuid));
                    if (null == writeCharacteristic) {
                        callBackSendDataFailed(BluetoothStateHolder.getInstance().getDeviceName(), "character_notfound");
                        Logger.i("onServicesDiscovered writeCharcteristic  is null");
                    } else {
                        // Builds the queue from sendingData and writes the header; the chunks
                        // follow one per write callback.
                        prepareDataChunks();
                        sendNextChunk();
                    }
                }
            } else {
                callBackSendDataFailed(BluetoothStateHolder.getInstance().getDeviceName(), "remote_services_notfound");
            }
        }

        @Override
        public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            Logger.i("-------- onConnectionStateChange: status: " + status + ", newState: " + newState);
            // gatt is also assigned from the connectGatt return value, so a pending attempt can be
            // closed before the first state callback.
            BleBinder.this.gatt = gatt;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // With a success status, only CONNECTED reports to the caller. DISCONNECTED closes
                // the client and sets IDLE without any callback, and the other states are only
                // logged.
                switch (newState) {
                    case BluetoothProfile.STATE_DISCONNECTED:// 连接断开
                        Logger.i("onConnectionStateChange: STATE_DISCONNECTED");
                        BleBinder.this.closeClient();
                        break;
                    case BluetoothProfile.STATE_CONNECTING:
                        Logger.i("onConnectionStateChange: STATE_CONNECTING");
                        break;
                    case BluetoothProfile.STATE_CONNECTED:// 正常连接成功
                        Logger.i("onConnectionStateChange: STATE_CONNECTED");
                        BleBinder.this.callBackConnectSuccess(BluetoothStateHolder.getInstance().getDeviceName());
                        break;
                    case BluetoothProfile.STATE_DISCONNECTING:// 断开中
                        Logger.i("onConnectionStateChange: STATE_DISCONNECTING");
                        break;
                    default:
                        break;
                }
            } else {
                // A non-success status closes the client first, so the state briefly becomes IDLE
                // and then ends at CONNECT_ERROR in the failure callback.
                Logger.i("onConnectionStateChange callBack connectBT failed Name=" + gatt.getDevice().getName());
                closeClient();
                BleBinder.this.callBackConnectFailed(BluetoothStateHolder.getInstance().getDeviceName(), "ble_connect_error");
            }
        }

    }

}
