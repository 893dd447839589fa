/*
 * Returns a new random UUID in its 36-char hyphenated text form.
 */
package com.qualerix.mobile.lib.base.util;

import java.util.UUID;

public final class UUIDUtils {

    private UUIDUtils() {
    }

    public static String generateUUID() {
        return UUID.randomUUID().toString();
    }
}
