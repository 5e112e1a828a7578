/*
 * Holds one cacheable entry and converts it to and from a string map: an enabled flag and a label,
 * on top of the fields inherited from AdReportParams. fromMap reads the flag and the label, then
 * has AdReportParams.parseParams fill the inherited fields of the same object. toMap writes the
 * flag as "1" or "0", adds the label only when it is non-empty, then appends the inherited fields
 * through toParams. getKey and hasValue both depend on the inherited cacheKey.
 */
package com.vivo.sdkplugin.cache;

import android.text.TextUtils;

import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.Map;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

/**
 * 可缓存的条目，可与参数 Map 互相转换
 */
public class CacheItem extends AdReportParams {

    //是否启用
    public boolean enabled;

    private String label;


    /**
     * A new item starts disabled, so a map that lacks the flag leaves enabled false.
     */
    public CacheItem() {
        enabled = false;
    }

    //解析参数，返回一个CacheItem对象；参数为空时返回null
    public static CacheItem fromMap(Map<String, String> params) {
        // A null or empty map is logged as an error and yields null, so callers must check the
        // result.
        if (params != null && params.size() > 0) {
            CacheItem entry = new CacheItem();

            String ena = params.get(StringCipherKt.decryptToString(new byte[]{}, 197));
            if (!TextUtils.isEmpty(ena)) {
                // Only the exact string "1" enables the item; any other non-empty value, such as
                // "true", sets it to false.
                entry.setEnabled(String.valueOf(1).equals(ena));
            }

            String label = params.get(StringDecoder.decode(new byte[]{}, 226));
            if (!TextUtils.isEmpty(label)) {
                entry.setLabel(label);
            }
            //解析父类参数
            AdReportParams.parseParams(params, entry);

            return entry;
        } else {
            LOG.e(StringCipherKt.decryptToString(new byte[]{}, 50), StringDecoder.decode(new byte[]{}, 160));
            return null;
        }

    }

    public boolean hasValue() {
        return !TextUtils.isEmpty(cacheKey);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Map<String, String> toMap() {
        Map<String, String> params = new HashMap<String, String>();

        // Writes true as "1" and false as "0", the same form fromMap treats as enabled.
        String ena = String.valueOf(enabled ? 1 : 0);
        params.put(StringCipherKt.decryptToString(new byte[]{}, 142), ena);

        if (!TextUtils.isEmpty(label)) {
            params.put(StringCipherKt.decryptToString(new byte[]{}, 108), label);
        }
        //写入父类参数
        toParams(params);

        return params;
    }

    /**
     * Returns cacheKey when it is non-empty and otherwise falls back to posId, which may itself be
     * null.
     */
    public String getKey() {
        if (!TextUtils.isEmpty(cacheKey)) {
            return cacheKey;
        }
        return posId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        // Builds the detailed field dump only when LOG.DEBUG is set; otherwise the parent's
        // representation is used.
        if (LOG.DEBUG) {
            return StringCipherKt.decryptToString(new byte[]{}, 137) + posId + StringDecoder.decode(new byte[]{}, 152) + cacheKey + StringCipherKt.decryptToString(new byte[]{}, 134) + sourceType + StringCipherKt.decryptToString(new byte[]{}, 34) + enabled + StringDecoder.decode(new byte[]{}, 91) + setSourceTypeField + StringCipherKt.decryptToString(new byte[]{}, 19);
        }
        return super.toString();
    }

}
