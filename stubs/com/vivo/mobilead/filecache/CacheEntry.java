// Stands in for the ad SDK's file cache index entry: one line of the cache index.
package com.vivo.mobilead.filecache;

public class CacheEntry {
    public String status;
    public String fileName;
    public String key;
    public long size;
    public long timestamp;
}
