/*
 * A process-wide singleton keeps a list of actions waiting for answers. A request collects the
 * manifest-declared permissions not yet granted, registers them with the action, queues it and
 * asks the system with one fixed request code. When the activity forwards the answers to
 * notifyPermissionsChange, each permission/result pair is offered to every queued action, and the
 * actions that report they are finished are dropped.
 */
package com.alrirel.microschoolteacher.permission;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 权限管理: asks for the permissions the manifest declares and routes the answers
 * (Activity.onRequestPermissionsResult → notifyPermissionsChange) to the waiting actions.
 */
public class PermissionsManager {

    private static final int REQUEST_CODE = 1;

    private static PermissionsManager sInstance;

    private final List<PermissionsResultAction> mPendingActions = new ArrayList<>();

    public static synchronized PermissionsManager getInstance() {
        if (sInstance == null) {
            sInstance = new PermissionsManager();
        }
        return sInstance;
    }

    public synchronized void requestAllManifestPermissionsIfNecessary(@NonNull Activity activity, PermissionsResultAction action) {
        String[] declared = manifestPermissions(activity);
        List<String> missing = new ArrayList<>();
        for (String permission : declared) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // If nothing is missing, the action gets onGranted at once: no dialog is shown and nothing
        // is queued.
        if (missing.isEmpty()) {
            if (action != null) {
                action.onGranted();
            }
            return;
        }
        String[] perms = missing.toArray(new String[0]);
        // A null action still triggers the system request, but nothing waits for its answer.
        if (action != null) {
            action.registerPermissions(perms);
            mPendingActions.add(action);
        }
        ActivityCompat.requestPermissions(activity, perms, REQUEST_CODE);
    }

    public synchronized void notifyPermissionsChange(@NonNull String[] permissions, @NonNull int[] results) {
        // Stops at the shorter of the two arrays, so extra entries in either one are ignored.
        for (int i = 0; i < permissions.length && i < results.length; i++) {
            Permissions result = results[i] == PackageManager.PERMISSION_GRANTED ? Permissions.GRANTED : Permissions.DENIED;
            Iterator<PermissionsResultAction> iterator = mPendingActions.iterator();
            while (iterator.hasNext()) {
                // true means the action is done and is removed, while the others stay queued.
                // Example: an action that asked for CAMERA and RECORD_AUDIO returns false when
                // CAMERA is granted, then calls onGranted and is removed when RECORD_AUDIO is
                // granted.
                if (iterator.next().onResult(permissions[i], result)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * If the package lookup fails or no permissions are declared, this returns an empty array, so
     * the request path finds nothing missing and grants at once.
     */
    private static String[] manifestPermissions(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                return info.requestedPermissions;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // 未找到包信息, 不请求
        }
        return new String[0];
    }
}
