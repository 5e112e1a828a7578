package app.sdk.core.api.registry.callback;

// 统计初始化回调
public interface DnaCallback {
}
