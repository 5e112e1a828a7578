/*
 * Holds fields describing an ad report and converts them to and from a string map. toParams writes
 * each non-empty field under its own key, taken from a StringDecoder or StringCipherKt call at
 * that site. parseParams reads keys from a map into a target through the setters and leaves fields
 * untouched when their value is missing or empty. The tag list travels as one joined string
 * through joinTags and splitTags. resolveDisplayName and resolveFallbackLabel prefer the entry
 * PageCache holds under cacheKey over this object's own values.
 */
package com.vivo.sdkplugin.cache;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class AdReportParams {

    public String posId;

    public String cacheKey;

    public String sourceType;

    public String displayName;

    public String landingUrl;

    public String fallbackLabel;

    public String packageName;

    public String appName;

    public String deepLink;

    public String requestId;

    /**
     * Kept apart from sourceType: setSourceTypeField writes here, and setSourceType writes to
     * sourceType.
     */
    public String setSourceTypeField;

    /**
     * setTagList stores the caller's list itself, so later changes to that list show up in
     * toParams.
     */
    public ArrayList<String> tagList;

    public String extra;

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setDeepLink(String link) {
        this.deepLink = link;
    }

    /**
     * A null or empty URL is ignored and the previous value is kept. The other setters assign
     * whatever they receive, null included.
     */
    public void setLandingUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.landingUrl = url;
    }

    public void setSourceType(String type) {
        this.sourceType = type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        this.displayName = name;
    }

    public void setFallbackLabel(String label) {
        this.fallbackLabel = label;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSourceTypeField(String type) {
        this.setSourceTypeField = type;
    }

    public void setTagList(ArrayList<String> tags) {
        this.tagList = tags;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String pkg) {
        this.packageName = pkg;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String s) {
        this.extra = s;
    }

    /**
     * params must be non-null. Only non-empty fields are written: an empty field leaves any
     * existing entry for its key in place, while a present field overwrites through Map.put.
     */
    public void toParams(Map<String, String> params) {
        if (!TextUtils.isEmpty(posId)) {
            params.put(StringDecoder.decode(new byte[]{}, 224), posId);
        }
        if (!TextUtils.isEmpty(cacheKey)) {
            params.put(StringDecoder.decode(new byte[]{}, 195), cacheKey);
        }
        if (!TextUtils.isEmpty(requestId)) {
            params.put(StringCipherKt.decryptToString(new byte[]{}, 190), requestId);
        }
        if (!TextUtils.isEmpty(sourceType)) {
            params.put(StringDecoder.decode(new byte[]{}, 198), sourceType);
        }
        if (!TextUtils.isEmpty(displayName)) {
            params.put(StringDecoder.decode(new byte[]{}, 63), displayName);
        }
        if (!TextUtils.isEmpty(landingUrl)) {
            params.put(StringDecoder.decode(new byte[]{}, 212), landingUrl);
        }
        if (!TextUtils.isEmpty(fallbackLabel)) {
            params.put(StringCipherKt.decryptToString(new byte[]{}, 99), fallbackLabel);
        }
        if (!TextUtils.isEmpty(packageName)) {
            params.put(StringCipherKt.decryptToString(new byte[]{}, 251), packageName);
        }
        if (!TextUtils.isEmpty(appName)) {
            params.put(StringDecoder.decode(new byte[]{}, 176), appName);
        }
        if (!TextUtils.isEmpty(deepLink)) {
            params.put(StringCipherKt.decryptToString(new byte[]{}, 166), deepLink);
        }
        if (!TextUtils.isEmpty(setSourceTypeField)) {
            params.put(StringCipherKt.decryptToString(new byte[]{}, 195), setSourceTypeField);
        }
        // joinTags returns null for a null or empty list and "" when every tag is empty; in both
        // cases no tag entry is written.
        String tags = joinTags(tagList);
        if (!TextUtils.isEmpty(tags)) {
            params.put(StringCipherKt.decryptToString(new byte[]{}, 137), tags);
        }
        if (!TextUtils.isEmpty(extra)) {
            params.put(StringDecoder.decode(new byte[]{}, 21), extra);
        }
    }

    /**
     * Returns the cached entry's display name when there is a cache key, a matching entry and a
     * non-empty name. Otherwise it returns this object's own display name.
     */
    public String resolveDisplayName() {
        if (!TextUtils.isEmpty(cacheKey)) {
            AdReportParams entry = PageCache.getInstance().getEntry(cacheKey);
            if (entry != null) {
                String name = entry.getDisplayName();
                if (!TextUtils.isEmpty(name)) {
                    return name;
                }
            }
        }
        return displayName;
    }

    /**
     * Unlike resolveDisplayName, an existing cache entry wins even when its label is null or
     * empty. The own label is used only when there is no cache key or no entry. Example: with own
     * label "A" and a cached entry holding null, the result is null.
     */
    public String resolveFallbackLabel() {
        if (!TextUtils.isEmpty(cacheKey)) {
            AdReportParams entry = PageCache.getInstance().getEntry(cacheKey);
            if (entry != null) {
                return entry.fallbackLabel;
            }
        }
        return fallbackLabel;
    }

    /**
     * A null or empty map does nothing; otherwise target must be non-null. Values go through the
     * setters, so setLandingUrl's empty check applies. A missing or empty value keeps the target's
     * current field.
     */
    public static void parseParams(Map<String, String> params, AdReportParams target) {
        if (params == null || params.size() <= 0) {
            return;
        }
        String posId = params.get(StringDecoder.decode(new byte[]{}, 195));
        if (!TextUtils.isEmpty(posId)) {
            target.setPosId(posId);
        }
        String cacheKey = params.get(StringDecoder.decode(new byte[]{}, 152));
        if (!TextUtils.isEmpty(cacheKey)) {
            target.setCacheKey(cacheKey);
        }
        String requestId = params.get(StringDecoder.decode(new byte[]{}, 74));
        if (!TextUtils.isEmpty(requestId)) {
            target.setRequestId(requestId);
        }
        String sourceType = params.get(StringCipherKt.decryptToString(new byte[]{}, 212));
        if (!TextUtils.isEmpty(sourceType)) {
            target.setSourceType(sourceType);
        }
        String displayName = params.get(StringDecoder.decode(new byte[]{}, 216));
        if (!TextUtils.isEmpty(displayName)) {
            target.setDisplayName(displayName);
        }
        String landingUrl = params.get(StringCipherKt.decryptToString(new byte[]{}, 185));
        if (!TextUtils.isEmpty(landingUrl)) {
            target.setLandingUrl(landingUrl);
        }
        String fallbackLabel = params.get(StringDecoder.decode(new byte[]{}, 142));
        if (!TextUtils.isEmpty(fallbackLabel)) {
            target.setFallbackLabel(fallbackLabel);
        }
        String packageName = params.get(StringDecoder.decode(new byte[]{}, 186));
        if (!TextUtils.isEmpty(packageName)) {
            target.setPackageName(packageName);
        }
        String appName = params.get(StringDecoder.decode(new byte[]{}, 224));
        if (!TextUtils.isEmpty(appName)) {
            target.setAppName(appName);
        }
        String deepLink = params.get(StringCipherKt.decryptToString(new byte[]{}, 39));
        if (!TextUtils.isEmpty(deepLink)) {
            target.setDeepLink(deepLink);
        }
        String setSourceTypeField = params.get(StringCipherKt.decryptToString(new byte[]{}, 127));
        if (!TextUtils.isEmpty(setSourceTypeField)) {
            target.setSourceTypeField(setSourceTypeField);
        }
        String tagsString = params.get(StringDecoder.decode(new byte[]{}, 68));
        if (!TextUtils.isEmpty(tagsString)) {
            // The tag list is replaced only when at least one non-empty tag survives splitting.
            ArrayList<String> tagList = splitTags(tagsString);
            if (tagList != null && tagList.size() > 0) {
                target.setTagList(tagList);
            }
        }
        String extra = params.get(StringCipherKt.decryptToString(new byte[]{}, 168));
        if (!TextUtils.isEmpty(extra)) {
            target.setExtra(extra);
        }
    }

    /**
     * Appends the separator after every non-empty tag, the last one included, so ["a", "", "b"]
     * gives a, separator, b, separator.
     */
    private static String joinTags(ArrayList<String> tags) {
        if (tags != null && tags.size() > 0) {
            StringBuilder joined = new StringBuilder();
            for (String tag : tags) {
                if (!TextUtils.isEmpty(tag)) {
                    joined.append(tag).append(StringCipherKt.decryptToString(new byte[]{}, 141));
                }
            }
            return joined.toString();
        }
        return null;
    }

    private static ArrayList<String> splitTags(String joined) {
        if (TextUtils.isEmpty(joined)) {
            return null;
        }
        ArrayList<String> tags = new ArrayList<>();
        // String.split treats its argument as a regular expression and drops trailing empty
        // strings. The loop also drops empty pieces in the middle, such as those produced by
        // doubled separators.
        String[] split = joined.split(StringCipherKt.decryptToString(new byte[]{}, 204));
        if (split != null && split.length > 0) {
            for (String temp : split) {
                if (!TextUtils.isEmpty(temp)) {
                    tags.add(temp);
                }
            }
        }
        return tags;
    }
}
