// Stands in for the ad SDK's cache record store.
package com.vivo.mobilead.cache3;

import com.vivo.mobilead.cache.CacheRecord;

public interface CacheStore {
    CacheRecord queryRecord(String key);

    CacheRecord updateTimestamp(String key, long timestamp);

    void saveRecord(String key, CacheRecord record);

    void releaseDatabase();
}
