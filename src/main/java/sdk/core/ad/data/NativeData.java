package sdk.core.ad.data;

// 原生广告数据
public class NativeData {
}
