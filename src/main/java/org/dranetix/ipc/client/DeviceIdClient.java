/*
 * Gets an identifier string from a remote bound service for the calling app, which it identifies
 * by package name and a hex digest of its first signing certificate. getId must run off the main
 * thread. While service is null it binds using a fixed component and action, waits up to three
 * seconds on lock, and then calls fetchId only if service has become non-null. fetchId computes
 * the package name and signature hash once, caches them in fields, and sends both with the
 * supplier name through the service proxy. Errors are printed and returned as an empty string.
 */
package org.dranetix.ipc.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;
import org.dranetix.ipc.remote.IdentifierService;

public class DeviceIdClient {

    /**
     * No method here assigns this field. getId binds only while it is null and calls fetchId only
     * once it is non-null.
     */
    public IdentifierService service;
    public ServiceConnection connection;
    public String packageName;
    public String signatureHash;
    /**
     * getId waits on this monitor after binding. A notify on it ends the wait early; without one
     * the wait runs the full 3000 ms.
     */
    public final Object lock;

    /**
     * The parameter is never read; InstanceHolder passes null.
     */
    public DeviceIdClient(IdentifierServiceConnection ignored) {
        this.service = null;
        this.packageName = null;
        this.signatureHash = null;
        this.lock = new Object();
        this.connection = new IdentifierServiceConnection(this);
    }

    /**
     * Reports whether a decoded target package is installed with a version code of at least 1. On
     * API 28 and above it reads the long version code, and on older releases the int field. A
     * missing package is caught and gives false.
     */
    public boolean isInstalled(Context context) {
        boolean installed = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            String targetPackage = StringCipherKt.decryptToString(new byte[]{}, 188);
            PackageInfo packageInfo = packageManager.getPackageInfo(targetPackage, 0);
            if (Build.VERSION.SDK_INT >= 28) {
                if (packageInfo != null && packageInfo.getLongVersionCode() >= 1L) {
                    installed = true;
                }
            } else {
                // Below API 28 the result is returned directly, without going through installed.
                return packageInfo != null && packageInfo.versionCode >= 1;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return installed;
    }

    /**
     * Requires service to be non-null and an IdentifierServiceProxy, because it is cast to that
     * type before the call.
     */
    public final String fetchId(Context context, String supplierName) throws RemoteException {
        // 1. 初始化包名信息（若未初始化则自动获取）
        if (TextUtils.isEmpty(this.packageName)) {
            this.packageName = context.getPackageName();
        }

        // 2. 初始化签名信息（若未初始化则动态计算）
        if (TextUtils.isEmpty(this.signatureHash)) {
            Signature[] signatures = null;  // 存储应用签名数组
            PackageInfo packageInfo = null;

            try {
                // 获取包信息（含签名，GET_SIGNATURES 标志）
                packageInfo = context.getPackageManager().getPackageInfo(
                        this.packageName,
                        PackageManager.GET_SIGNATURES
                );
                // 提取签名数组
                signatures = packageInfo.signatures;
            } catch (PackageManager.NameNotFoundException e) {
                // 处理包名未找到异常（应用未安装或包名错误）
                e.printStackTrace();
            }

            String signatureHashStr = null;  // 存储处理后的签名哈希（十六进制字符串）

            // 3. 处理签名数组（若存在且非空）
            if (signatures != null && signatures.length > 0) {
                // Only the first signature is hashed, so any other certificates do not change the
                // result.
                Signature firstSignature = signatures[0];  // 取第一个签名（通常仅需第一个）
                // If the JVM does not support the decoded algorithm name, getInstance throws
                // NoSuchAlgorithmException and signatureHashStr stays null.
                String digestAlgorithm = StringCipherKt.decryptToString(new byte[]{}, 196);  // 解密摘要算法名
                byte[] signatureBytes = firstSignature.toByteArray();  // 签名转字节数组

                try {
                    // 获取消息摘要对象
                    MessageDigest digest = MessageDigest.getInstance(digestAlgorithm);

                    if (digest != null) {
                        // 4. 计算签名哈希（二进制）
                        byte[] digestBytes = digest.digest(signatureBytes);

                        // 5. 转换为十六进制字符串（每个字节两位十六进制）
                        StringBuilder hexBuilder = new StringBuilder();
                        for (byte b : digestBytes) {
                            // 将字节转无符号int，与0x100按位或以得到三位十六进制，取后两位即补零后的两位十六进制
                            String hex = Integer.toHexString(b & 0xFF | 256).substring(1, 3);
                            // Worked example: byte -1 masks to 255, the OR gives 511 or "1ff", and
                            // the substring keeps "ff". Byte 10 gives 266 or "10a" and keeps "0a".
                            // Each byte therefore adds exactly two characters.
                            hexBuilder.append(hex);
                        }

                        // 赋值给signatureHashStr
                        signatureHashStr = hexBuilder.toString();
                    }
                } catch (NoSuchAlgorithmException e) {
                    // 处理摘要算法不支持的异常
                    e.printStackTrace();
                }
            }

            // 赋值给类成员变量signatureHash
            this.signatureHash = signatureHashStr;
        }

        // 6. 调用IPC接口查询标识（参数：应用包名、签名哈希、调用方传入的参数）
        String result = ((IdentifierService.IdentifierServiceStub.IdentifierServiceProxy) this.service)
                .queryIdentifier(this.packageName, this.signatureHash, supplierName);
        // A null or empty reply becomes "", so fetchId never returns null.
        return TextUtils.isEmpty(result) ? "" : result;
    }

    /**
     * Synchronized on the instance, so concurrent callers run one at a time and only one of them
     * can start a bind.
     */
    public synchronized String getId(Context context, String supplierName) {
        // The check comes first because the bind path below can block for up to 3000 ms.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, 245));
        }
        if (this.service == null) {
            Intent intent = new Intent();
            ComponentName componentName = new ComponentName(
                    StringDecoder.decode(new byte[]{}, 92),
                    StringDecoder.decode(new byte[]{}, 10)
            );
            intent.setComponent(componentName);
            String action = StringCipherKt.decryptToString(new byte[]{}, 121);
            intent.setAction(action);
            // When bindService returns false, there is no wait, and the call returns "" unless
            // service was already set.
            boolean bound = context.bindService(intent, this.connection, Context.BIND_AUTO_CREATE);
            if (bound) {
                // 等待服务连接回调，最多 3 秒
                synchronized (this.lock) {
                    try {
                        lock.wait(3000L);
                    } catch (InterruptedException e) {
                        // An interrupt ends the wait early. The exception is only printed, and
                        // throwing it clears the thread's interrupt status.
                        e.printStackTrace();
                    }
                }
            }
            if (this.service != null) {
                try {
                    return this.fetchId(context, supplierName);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            // After a timeout, service is still null, so the next call will try to bind again.
            return "";
        }

        try {
            // Already bound, so the call queries directly without binding again.
            return this.fetchId(context, supplierName);
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * INSTANCE is created on first access to InstanceHolder, and the JVM runs that class
     * initialization only once.
     */
    public static class InstanceHolder {
        public static final DeviceIdClient INSTANCE = new DeviceIdClient(null);
    }
}
