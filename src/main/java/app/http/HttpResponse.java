package app.http;

// 网络请求结果
public class HttpResponse {
}
