package app.share.model;

// 分享数据
public class ShareData {
}
