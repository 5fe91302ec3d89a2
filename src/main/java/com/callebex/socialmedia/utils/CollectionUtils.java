/*
 * Null-tolerant emptiness check: a null collection counts as empty too.
 */
package com.callebex.socialmedia.utils;

import java.util.Collection;

public class CollectionUtils {

    @Deprecated
    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
