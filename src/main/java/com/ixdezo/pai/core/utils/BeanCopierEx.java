/*
 * Copies the properties that share a name and type from one object to another with cglib
 * BeanCopier, caching one generated copier per source and target class pair in a concurrent map.
 * The list form creates a new target instance for each element and copies into it.
 */
package com.ixdezo.pai.core.utils;

import org.springframework.cglib.beans.BeanCopier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Bean复制：复制名称和类型相同的属性
 */
public class BeanCopierEx {

    private static final Map<String, BeanCopier> COPIERS = new ConcurrentHashMap<>();

    /**
     * A null source or target makes the call do nothing.
     */
    public static void copy(Object src, Object dest) {
        if (src == null || dest == null) {
            return;
        }
        String key = src.getClass().getName() + "->" + dest.getClass().getName();
        // computeIfAbsent generates the copier once per key, e.g. "a.A->b.B"; false means no
        // converter, so properties of differing types are not copied.
        BeanCopier copier = COPIERS.computeIfAbsent(key, k -> BeanCopier.create(src.getClass(), dest.getClass(), false));
        copier.copy(src, dest, null);
    }

    /**
     * A null list yields an empty result.
     */
    public static <T> ArrayList<T> copy(List<?> srcList, Class<T> clazz) {
        ArrayList<T> result = new ArrayList<>();
        if (srcList == null) {
            return result;
        }
        try {
            for (Object src : srcList) {
                // The target class needs an accessible no-argument constructor; any reflective
                // failure aborts the whole list as IllegalStateException. A null element still
                // adds a default-constructed target, because copy returns early.
                T dest = clazz.getDeclaredConstructor().newInstance();
                copy(src, dest);
                result.add(dest);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }
}
