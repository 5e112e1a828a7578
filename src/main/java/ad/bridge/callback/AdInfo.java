package ad.bridge.callback;

// 广告信息
public class AdInfo {
}
