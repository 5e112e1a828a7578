package sdk.core.service.client.net.callback.account;

// 账号信息回调
public interface AccountListener<T> {
}
