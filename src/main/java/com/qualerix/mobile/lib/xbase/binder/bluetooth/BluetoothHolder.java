/*
 * Gets the phone's Bluetooth adapter and manages one adapter state listener at a time. Each
 * listener is wrapped in a BroadcastReceiver, which is registered on the application context for
 * adapter state broadcasts. Register and unregister both work on the one held receiver, so any new
 * registration first removes the old one.
 */
package com.qualerix.mobile.lib.xbase.binder.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.qualerix.mobile.lib.xbase.XBaseManager;
import com.qualerix.mobile.lib.xbase.binder.bluetooth.callBack.IBTStateChangeListener;

/**
 * The phone's Bluetooth adapter and a listener for its on/off changes.
 */
public class BluetoothHolder {
    /**
     * Null while no listener is registered; unregisterStateChangeListener checks this to skip the
     * unregisterReceiver call.
     */
    private BroadcastReceiver stateReceiver;

    /**
     * @return the adapter, or null when the phone has no Bluetooth
     */
    public BluetoothAdapter getBluetoothAdapter() {
        BluetoothManager manager = (BluetoothManager) XBaseManager.getInstance().getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    /**
     * Replaces any listener registered before.
     */
    public void registerStateChangeListener(final IBTStateChangeListener listener) {
        // Removes the previous receiver first, so passing a null listener simply removes the
        // current one and registers nothing.
        unregisterStateChangeListener();
        if (listener == null) {
            return;
        }
        stateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // BluetoothAdapter.ERROR is passed on when the broadcast carries no state extra.
                listener.onStateChanged(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR));
            }
        };
        XBaseManager.getInstance().getApplication().registerReceiver(stateReceiver,
                new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public void unregisterStateChangeListener() {
        if (stateReceiver != null) {
            XBaseManager.getInstance().getApplication().unregisterReceiver(stateReceiver);
            stateReceiver = null;
        }
    }
}
