/*
 * Holds one reflected method call with its arguments so it can be replayed later against a client
 * object. invoke runs the call and, on any failure, logs the method name and reports the
 * throwable, unless the method's name equals one excluded name.
 */
package com.vivo.unionsdk.init.queue;

import com.vivo.unionsdk.client2.InitManager;
import com.vivo.unionsdk.utils.LOG;

import java.lang.reflect.Method;

import app.crypto.StringCipherKt;

public class MethodInvoker {
    private Method method;
    private Object[] args;

    public MethodInvoker(Method method, Object[] args) {
        this.method = method;
        this.args = args;
    }

    /**
     * 反射调用目标Client的方法
     */
    public void invoke(Object client) {
        try {
            // Exceptions thrown by the target method arrive wrapped in InvocationTargetException,
            // so that wrapper is what gets reported below.
            method.invoke(client, args);
            LOG.d(StringCipherKt.decryptToString(new byte[]{}, 243),
                    StringCipherKt.decryptToString(new byte[]{}, 11) + method.getName());
        } catch (Throwable e) {
            String logMsg = StringCipherKt.decryptToString(new byte[]{}, 33) + method.getName();
            LOG.d(StringCipherKt.decryptToString(new byte[]{}, 162), logMsg);

            // 错误上报, 指定的方法除外
            String methodName = method.getName();
            if (!StringCipherKt.decryptToString(new byte[]{}, 181).equals(methodName)) {
                InitManager.getInstance().getProxyClient().onCrash(e);
            }
        }
    }
}
