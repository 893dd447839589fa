/*
 * Stand-in for a speaker waiting to be bound over BLE, built on Robolectric's Bluetooth shadows:
 * it shows up in the legacy LE scans BleBinder runs, accepts the GATT connection with the
 * service and write characteristic BleBinder names, takes the "size:N" header and the N chunks
 * written after it and puts the Wi-Fi settings back together for a test to read.
 */
package qualeriscloud;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

public class BleSpeaker {
    public static final UUID SERVICE = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("00002a06-0000-1000-8000-00805f9b34fb");

    private final BluetoothAdapter adapter;
    private final BluetoothDevice device;
    private final List<String> chunks = new ArrayList<>();
    private int expected = -1;
    private volatile String received;

    /** A speaker named e.g. "Qualerix-Mini-3F2A" at the given MAC address; Bluetooth is on and allowed. */
    public BleSpeaker(Context context, String name, String address) {
        Application app = (Application) context.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice shadow = shadowOf(device);
        shadow.setName(name);
        shadow.setGattConnectionInterceptor(new ShadowBluetoothDevice.BluetoothGattConnectionInterceptor() {
            @Override
            public void onNewGattConnection(BluetoothGatt gatt) {
                accept(gatt);
            }
        });
    }

    /** Shows the speaker to the scans running (waiting up to 5 s for one); false when none ran. */
    public boolean advertise() throws InterruptedException {
        for (int i = 0; i < 50 && shadowOf(adapter).getLeScanCallbacks().isEmpty(); i++) {
            Thread.sleep(100);
        }
        List<BluetoothAdapter.LeScanCallback> scans = new ArrayList<>(shadowOf(adapter).getLeScanCallbacks());
        for (BluetoothAdapter.LeScanCallback scan : scans) {
            scan.onLeScan(device, -50, new byte[0]);
        }
        return !scans.isEmpty();
    }

    /** The Wi-Fi settings put together from the chunks (DeviceBinderData JSON), or null before all arrived. */
    public JsonObject received() {
        return received == null ? null : new JsonParser().parse(received).getAsJsonObject();
    }

    /** The data chunks of the last transfer as written (the header not included). */
    public synchronized List<String> chunks() {
        return new ArrayList<>(chunks);
    }

    /** Whether every GATT connection the app opened to the speaker is closed again. */
    public boolean closed() {
        for (BluetoothGatt gatt : shadowOf(device).getBluetoothGatts()) {
            if (!shadowOf(gatt).isClosed()) {
                return false;
            }
        }
        return true;
    }

    private void accept(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadow.addDiscoverableService(service);
        final BluetoothGattCallback app = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                app.onConnectionStateChange(gatt, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                app.onServicesDiscovered(gatt, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                take(new String(characteristic.getValue(), StandardCharsets.UTF_8));
                app.onCharacteristicWrite(gatt, characteristic, status);
            }
        });
        shadow.notifyConnection(device.getAddress());
    }

    private synchronized void take(String chunk) {
        if (chunk.startsWith("size:")) {
            expected = Integer.parseInt(chunk.substring(5));
            chunks.clear();
            received = null;
        } else if (expected >= 0) {
            chunks.add(chunk);
            if (chunks.size() == expected) {
                StringBuilder all = new StringBuilder();
                for (String each : chunks) {
                    all.append(each);
                }
                received = all.toString();
                expected = -1;
            }
        }
    }
}
