/*
 * Hands every caller the same DeviceStore, created when this class is first loaded.
 */
package com.qualerix.mobile.lib.xbase.storage;

public final class DeviceStoreProvider {
    private static final DeviceStore STORE = new DeviceStore();

    private DeviceStoreProvider() {
    }

    public static DeviceStore getStore() {
        return STORE;
    }
}
