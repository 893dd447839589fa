/*
 * Each builder instance holds its activity, hint and callback, and startCheck filters out the
 * permissions already granted. If any are missing, the instance is parked in one static slot until
 * the static result handler picks it up, clears the slot and calls consent or refuse. release
 * detaches an instance early, so a later answer is ignored.
 */
package com.brinoria.photoalbum.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports consent or refusal:
 * init(activity).hint(text).getTaskResult(result).startCheck(permissions...). The activity
 * forwards onRequestPermissionsResult to the static method of the same name.
 */
public class PermissionUtils {

    private static final int REQUEST_CODE = 0x5A;
    /**
     * Only one request can be pending. A second startCheck before the answer replaces the first,
     * whose callback then never fires.
     */
    private static PermissionUtils sPending;

    private Activity mActivity;
    private String mHint;
    private TaskResult mTaskResult;

    private PermissionUtils(Activity activity) {
        mActivity = activity;
    }

    public static PermissionUtils init(Activity activity) {
        return new PermissionUtils(activity);
    }

    public PermissionUtils hint(String hint) {
        mHint = hint;
        return this;
    }

    public PermissionUtils getTaskResult(TaskResult taskResult) {
        mTaskResult = taskResult;
        return this;
    }

    public PermissionUtils startCheck(String... permissions) {
        List<String> missing = new ArrayList<>();
        // Below API 23 nothing is checked, so the list stays empty and consent fires at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
        }
        if (missing.isEmpty()) {
            if (mTaskResult != null) {
                mTaskResult.consent();
            }
        } else {
            // Kept in the static slot so the static onRequestPermissionsResult can find this
            // instance.
            sPending = this;
            ActivityCompat.requestPermissions(mActivity, missing.toArray(new String[0]), REQUEST_CODE);
        }
        return this;
    }

    /**
     * Clears the static slot only if it still points here, then drops the activity and callback so
     * this instance no longer holds them.
     */
    public void release() {
        if (sPending == this) {
            sPending = null;
        }
        mActivity = null;
        mTaskResult = null;
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtils pending = sPending;
        // Answers to other request codes, or arriving when nothing is pending, are ignored.
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        // Cleared before the callback runs, so a startCheck made inside the callback can park a
        // new request.
        sPending = null;
        // An empty grantResults array, for example a cancelled dialog, counts as refusal, and a
        // single denial turns the whole result to false.
        boolean granted = grantResults.length > 0;
        for (int r : grantResults) {
            granted &= r == PackageManager.PERMISSION_GRANTED;
        }
        // With no callback set, the answer is consumed without any effect, not even the hint
        // toast.
        if (pending.mTaskResult == null) {
            return;
        }
        if (granted) {
            pending.mTaskResult.consent();
        } else {
            // The hint toast appears only if a hint was given and the activity has not been
            // released.
            if (pending.mHint != null && pending.mActivity != null) {
                Toast.makeText(pending.mActivity, pending.mHint, Toast.LENGTH_SHORT).show();
            }
            pending.mTaskResult.refuse();
        }
    }

    public interface TaskResult {
        void consent();

        void refuse();
    }
}
