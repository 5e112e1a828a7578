/*
 * Keeps one shared instance that maps a tag to its list of ad slot parameters and each slot to its
 * ad object. An unknown slot gives null. An unknown tag gives a fresh empty list that is not
 * stored, so adding to it changes nothing held here.
 */
package ad.bridge.callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 已加载的广告: 按标签分组的广告位参数, 及每个广告位对应的广告对象
public class AdManager {
    private static final AdManager instance = new AdManager();
    private final Map<String, List<AdInfo2>> adListByTag = new HashMap<>();
    private final Map<AdInfo2, Object> adObjects = new HashMap<>();

    public static AdManager getInstance() {
        return instance;
    }

    public List<AdInfo2> getAdListByTag(String tag) {
        List<AdInfo2> list = adListByTag.get(tag);
        return list != null ? list : new ArrayList<AdInfo2>();
    }

    public Object getAdObject(AdInfo2 adInfo) {
        return adObjects.get(adInfo);
    }
}
