package com.qualerix.mobile.lib.xbase.ut_umen;

import android.content.Context;

import java.util.Map;

/**
 * Implemented by the host app (e.g. over its own Umeng agent) and handed to
 * UTUmenTracker.setDelegate; the SDK reports its page and event statistics through it.
 */
public interface UTUmenDelegate {

    void initialize();

    void onResume(Context context);

    void onPause(Context context);

    void onPageStart(String uri);

    void onPageEnd(String uri);

    void onEvent(Context context, String eventId, Map<String, String> params);
}
