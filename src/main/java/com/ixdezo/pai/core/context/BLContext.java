/*
 * Keeps a per-thread map of named values; each thread lazily gets its own HashMap, so a value set
 * on one thread is invisible to others.
 */
package com.ixdezo.pai.core.context;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务逻辑上下文（线程内共享的值，如 pageInfo、paiCoreUserDetail）
 */
public class BLContext {

    private static final ThreadLocal<Map<String, Object>> CONTEXT = ThreadLocal.withInitial(HashMap::new);

    public static Object getValue(String key) {
        return CONTEXT.get().get(key);
    }

    public static void setValue(String key, Object value) {
        CONTEXT.get().put(key, value);
    }

    /**
     * 清除当前线程的上下文
     */
    public static void clear() {
        // remove drops the whole map, and the next access creates a fresh empty one, so a pooled
        // thread needs this call before it is reused.
        CONTEXT.remove();
    }
}
