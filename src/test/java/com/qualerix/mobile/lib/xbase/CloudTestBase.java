package com.qualerix.mobile.lib.xbase;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Looper;

import com.qualerix.mobile.lib.database.entity.User;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;
import com.qualerix.mobile.lib.entity.bean.bluetooth.DeviceBinderData;
import com.qualerix.mobile.lib.xbase.binder.BleBinder;
import com.qualerix.mobile.lib.xbase.binder.bluetooth.callBack.IBTConnectCallBack;
import com.qualerix.mobile.lib.xbase.binder.bluetooth.callBack.IBTSendCallBack;
import com.qualerix.mobile.lib.xbase.binder.bluetooth.exception.BleException;
import com.qualerix.mobile.lib.xbase.account.RKAccountManager;
import com.qualerix.mobile.lib.xbase.storage.UserDao;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** XBase set up against the fake cloud on 127.0.0.1, with every EventBus event recorded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class CloudTestBase {
    protected final FakeCloud cloud = new FakeCloud();
    protected final Events events = new Events();

    public static final class Events {
        public final List<Object> all = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(Object event) {
            all.add(event);
        }

        public <T> T first(Class<T> type) {
            for (Object event : all) {
                if (type.isInstance(event)) {
                    return type.cast(event);
                }
            }
            return null;
        }
    }

    @Before
    public void setUpXBase() throws Exception {
        cloud.start();
        XBaseManager.init(RuntimeEnvironment.getApplication(), new XBaseConfig.Builder().openDebug().build());
        XBaseManager.setAppCredentials("app-key", "app-secret");
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDownXBase() throws Exception {
        EventBus.getDefault().unregister(events);
        XBaseManager.release();
        UserDao.clearUser();
        RKAccountManager.getInstance().release();
        cloud.stop();
    }

    /** A logged-in user "u1" with access token at-1, as login stores it. */
    protected static void storeUser() {
        User user = new User();
        user.setUserId("u1");
        user.setAccessToken("at-1");
        user.setRefreshToken("rt-1");
        user.setExpiresIn(System.currentTimeMillis() / 1000 + 3600);
        user.setUserName("teacher");
        user.setPassWord("md5");
        UserDao.saveUser(user);
        RKAccountManager.getInstance().release();
    }

    /** What a BLE binding run left: the devices found, the callbacks' results, the chunks written. */
    protected static final class BleRun {
        final List<String> found = new CopyOnWriteArrayList<>();
        final List<String> chunks = new CopyOnWriteArrayList<>();
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        String connected, sent, json;
        BluetoothGatt gatt;
    }

    /**
     * Binds the speaker "Qualerix-Mini-5566" (next to a headset) through BleBinder: scan by name
     * prefix, connect over GATT, send the Wi-Fi settings on the service and characteristic the
     * speaker offers.
     */
    protected static BleRun bindOverBle(String ssid, String password) throws Exception {
        final BleRun run = new BleRun();
        final BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice speaker = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(speaker).setName("Qualerix-Mini-5566");
        BluetoothDevice other = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(other).setName("Headset");
        BleBinder binder = BleBinder.getInstance();

        binder.startScan("Qualerix-Mini", device -> run.found.add(device.getName()));
        await(() -> !shadowOf(adapter).getLeScanCallbacks().isEmpty());
        BluetoothAdapter.LeScanCallback scan = shadowOf(adapter).getSingleLeScanCallback();
        scan.onLeScan(other, -60, new byte[0]);
        scan.onLeScan(speaker, -40, new byte[0]);
        binder.stopBTScan();

        binder.connectBT("Qualerix-Mini-5566", new IBTConnectCallBack() {
            public void onConnectSucceed(BTDeviceBean device) {
                run.connected = "connected " + device.getAddress();
            }

            public void onConnectFailed(BTDeviceBean device, BleException e) {
                run.connected = "failed";
            }
        });
        run.gatt = shadowOf(speaker).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(
                UUID.fromString("00002a06-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(run.gatt).addDiscoverableService(service);
        final BluetoothGattCallback app = shadowOf(run.gatt).getGattCallback();
        shadowOf(run.gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                app.onConnectionStateChange(gatt, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                app.onServicesDiscovered(gatt, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
                byte[] value = c.getValue();
                String text = new String(value, StandardCharsets.UTF_8);
                run.chunks.add(text);
                if (run.chunks.size() > 1) {
                    run.data.write(value, 0, value.length);
                }
                app.onCharacteristicWrite(gatt, c, status);
            }
        });
        shadowOf(speaker).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);

        binder.sendBTBinderData(DeviceBinderData.newBuilder().wifiSsid(ssid).wifiPwd(password).build(),
                new IBTSendCallBack() {
                    public void onSendSuccess(BTDeviceBean device) {
                        run.sent = "sent";
                    }

                    public void onSendFailed(BTDeviceBean device, BleException e) {
                        run.sent = e.getErrorCode();
                    }
                });
        run.json = new String(run.data.toByteArray(), StandardCharsets.UTF_8);
        return run;
    }

    /** Runs the main looper until the condition holds (20 s at most). */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
