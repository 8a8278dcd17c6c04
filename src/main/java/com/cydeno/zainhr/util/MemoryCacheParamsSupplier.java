/*
 * Supplies the limits that Fresco's bitmap memory cache is built with. The total size is a quarter
 * of the app's heap as ActivityManager reports it, and the other limits are fixed.
 */
package com.cydeno.zainhr.util;

import android.app.ActivityManager;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Sizes Fresco's bitmap memory cache from the memory class of the device: a quarter of the app's heap.
 */
public class MemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {

    private static final int MAX_CACHE_ENTRIES = 56;
    private static final int MAX_CACHE_EVICTION_SIZE = 5 * 1024 * 1024;
    private static final int MAX_CACHE_EVICTION_ENTRIES = 5;
    private static final int MAX_CACHE_ENTRY_SIZE = 4 * 1024 * 1024;

    private final ActivityManager activityManager;

    public MemoryCacheParamsSupplier(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    @Override
    public MemoryCacheParams get() {
        // getMemoryClass is in megabytes: 192 gives 201326592 bytes, so the cache gets 50331648
        // bytes (48 MB).
        int heapBytes = activityManager.getMemoryClass() * 1024 * 1024;
        return new MemoryCacheParams(heapBytes / 4, MAX_CACHE_ENTRIES, MAX_CACHE_EVICTION_SIZE,
                MAX_CACHE_EVICTION_ENTRIES, MAX_CACHE_ENTRY_SIZE);
    }
}
