// Stands in for the ad SDK's cache record: a key, its value and their times.
package com.vivo.mobilead.cache;

public class CacheRecord {
    public String key;
    public long createdAt;
    public String value;
    public long timestamp;

    public CacheRecord(String key, long createdAt, String value, long timestamp) {
        this.key = key;
        this.createdAt = createdAt;
        this.value = value;
        this.timestamp = timestamp;
    }
}
