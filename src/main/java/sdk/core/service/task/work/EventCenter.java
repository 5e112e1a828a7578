/*
 * Nests a data holder and two listeners: one receives that holder, the other three Strings.
 */
package sdk.core.service.task.work;

// 事件中心
public class EventCenter {

    public static class Data {
    }

    public interface FinishListener {
        void onFinish(Data data);
    }

    public interface StringListener {
        void onResponse(String first, String second, String third);
    }
}
