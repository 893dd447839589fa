package com.alrirel.microschoolteacher.permission;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 权限请求结果: onGranted once every asked permission is granted, else onDenied with the first
 * permission refused.
 */
public abstract class PermissionsResultAction {

    private final Set<String> mPermissions = new HashSet<>();

    public abstract void onGranted();

    public abstract void onDenied(String permission);

    synchronized void registerPermissions(@NonNull String[] perms) {
        Collections.addAll(mPermissions, perms);
    }

    /**
     * @return true when this action is finished (all granted, or one denied)
     */
    synchronized final boolean onResult(@NonNull String permission, Permissions result) {
        mPermissions.remove(permission);
        if (result == Permissions.GRANTED) {
            if (mPermissions.isEmpty()) {
                onGranted();
                return true;
            }
            return false;
        }
        onDenied(permission);
        return true;
    }
}
