/*
 * Keeps one SharedInstance2 per int key in a static HashMap, creating it on first request and
 * returning that same object for later calls with the key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 按 key 共享的实例池
 */
public class InstancePool {
    /**
     * 已创建的实例，key 为创建时传入的 int 值
     */
    public static Map cache = new HashMap<>();

    public static SharedInstance2 getOrCreate(int nativePtr) {
        SharedInstance2 instance = (SharedInstance2) cache.get(nativePtr);
        if (instance == null) {
            instance = new SharedInstance2(nativePtr);
            cache.put(nativePtr, instance);
        }
        return instance;
    }
}
