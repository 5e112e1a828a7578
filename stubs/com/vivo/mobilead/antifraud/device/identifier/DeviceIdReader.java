// Stands in for the anti-fraud SDK's base of the vendor id readers: reads the id, waiting at most the given time.
package com.vivo.mobilead.antifraud.device.identifier;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public abstract class DeviceIdReader {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public abstract String getDeviceId();

    public String getDeviceId(long timeoutMillis) {
        Future<String> future = EXECUTOR.submit(new Callable<String>() {
            @Override
            public String call() {
                return getDeviceId();
            }
        });
        try {
            String id = future.get(timeoutMillis, TimeUnit.MILLISECONDS);
            return id == null ? "" : id;
        } catch (Exception e) {
            future.cancel(true);
            return "";
        }
    }
}
