/*
 * Null-safe emptiness checks for collections: a null collection counts as empty, so isNotEmpty
 * returns false for it.
 */
package com.qualerix.mobile.lib.base.util;

import java.util.Collection;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
