/*
 * Writes Android log lines under a tag built from the first stack frame whose outer class is not
 * in the ignore set, so wrappers registered through addIgnoreClazz are skipped and the real caller
 * is named. Message parts are joined with no separator. Debug and info lines depend on
 * AppContextHolder.isDebug, while warn and error lines are written whatever that flag says.
 */
package com.qualerix.mobile.lib.base.util;

import android.util.Log;

import com.qualerix.mobile.lib.base.AppContextHolder;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Log helper: the tag is the calling class (classes added by addIgnoreClazz are skipped when
 * looking for it); debug and info lines are written only when debug is enabled.
 */
public final class Logger {

    private static final String TAG = "QualerixSDK";
    private static final Set<String> IGNORED = new CopyOnWriteArraySet<>();

    static {
        // Logger itself is ignored, so the frames of tag and of the log methods never supply the
        // tag.
        IGNORED.add(Logger.class.getName());
    }

    private Logger() {
    }

    public static void addIgnoreClazz(String className) {
        if (className != null) {
            IGNORED.add(className);
        }
    }

    public static void d(String... msg) {
        if (AppContextHolder.isDebug()) {
            Log.d(tag(), join(msg));
        }
    }

    public static void i(String... msg) {
        if (AppContextHolder.isDebug()) {
            Log.i(tag(), join(msg));
        }
    }

    public static void w(String... msg) {
        Log.w(tag(), join(msg));
    }

    public static void e(String... msg) {
        Log.e(tag(), join(msg));
    }

    private static String join(String... msg) {
        // A null array, as from d((String[]) null), logs the text null; null elements are appended
        // as null too.
        if (msg == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String s : msg) {
            sb.append(s);
        }
        return sb.toString();
    }

    private static String tag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (StackTraceElement element : stack) {
            String className = element.getClassName();
            int inner = className.indexOf('$');
            // Inner and anonymous classes are matched by their outer class: a frame from
            // com.a.Foo$1.run gives the tag QualerixSDK-Foo.run.
            String outer = inner > 0 ? className.substring(0, inner) : className;
            if (!IGNORED.contains(outer)) {
                return TAG + "-" + outer.substring(outer.lastIndexOf('.') + 1) + "." + element.getMethodName();
            }
        }
        return TAG;
    }
}
