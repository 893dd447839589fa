/*
 * Runnable that starts an LE scan on the given adapter with the owner's shared callback, letting
 * BleBinder.startScan run it on a pool thread.
 */
package com.qualerix.mobile.lib.xbase.binder;

import android.bluetooth.BluetoothAdapter;

final class ScanStartTask implements Runnable {

    final BleBinder           owner;
    final BluetoothAdapter      adapter;

    ScanStartTask(BleBinder owner, BluetoothAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        this.adapter.startLeScan(owner.leScanCallback);
    }

}
