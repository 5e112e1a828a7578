package app.activity.box.core.listener.callback;

// 盒子广告回调, registered through SdkBridge.registerBoxCallback
public interface BoxAdListener {
}
