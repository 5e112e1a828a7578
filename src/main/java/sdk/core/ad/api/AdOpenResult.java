package sdk.core.ad.api;

// 广告打开结果
public class AdOpenResult {
}
