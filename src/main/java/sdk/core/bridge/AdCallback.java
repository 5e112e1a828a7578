package sdk.core.bridge;

// 广告回调
public interface AdCallback {
}
