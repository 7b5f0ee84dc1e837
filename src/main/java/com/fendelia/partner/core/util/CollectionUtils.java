/*
 * Collection checks that accept null and treat it the same as empty.
 */
package com.fendelia.partner.core.util;

import java.util.Collection;

public class CollectionUtils {

    public static boolean containsAny(final Collection<?> first,
                                      final Collection<?> second) {

        if (!CollectionUtils.isEmpty(first) && !CollectionUtils.isEmpty(second)) {

            // Walks second and asks first.contains for each element, so the cost depends on
            // first's lookup. Either side null or empty gives false.
            for (Object element : second) {
                if (first.contains(element)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return (collection == null) || (collection.isEmpty());
    }

    public static Boolean isNotEmpty(Collection collection) {
        if ((collection == null) || (collection.isEmpty())) {
            return false;
        }

        return true;
    }

    public static Boolean isSizeEqual(Collection first, Collection second) {
        // Two empty lists give false, not true, because both sides must be non-empty before their
        // sizes are compared.
        if (CollectionUtils.isNotEmpty(first) && CollectionUtils.isNotEmpty(second) && first.size() == second.size()) {
            return true;
        }
        return false;
    }
}
