package com.qualerix.mobile.lib.xbase.binder.bluetooth.callBack;

public interface IBTStateChangeListener {
    /**
     * state is the BluetoothAdapter state (STATE_ON, STATE_OFF, ...).
     */
    void onStateChanged(int state);
}
