package app.ad.banner;

// 引导详情
public class GuideDetailView {
}
