package sdk.core.bridge.account;

// 账号信息
public class AccountInfo {
}
