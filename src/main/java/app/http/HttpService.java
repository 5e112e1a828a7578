/*
 * Declares ResponseHandler, whose one method receives an HttpResponse.
 */
package app.http;

// 网络请求
public class HttpService {

    public interface ResponseHandler {
        void OOoooo0(HttpResponse result);
    }
}
