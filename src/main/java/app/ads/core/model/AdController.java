package app.ads.core.model;

// 广告控制器
public class AdController {
}
