/*
 * Lazily obtains the device's OAID and VAID and a vendor type code, held on one process-wide
 * singleton. On devices whose manufacturer matches, the getters read each value directly through
 * DeviceInfo. Elsewhere they start initIds once, which tries SystemIdReader on a matching brand
 * and otherwise asks MdidSdkHelper; its callbacks and the registered IdCallback write the fields
 * later. Because those writes arrive asynchronously, a getter can return null or empty on its
 * first call and the stored value on later ones. setContext must run before the getters, since
 * every lookup passes the stored context.
 */
package com.vivo.mobilead.deviceid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.vivo.mobilead.deviceid.callback.DeviceListenerRegistry;
import com.vivo.mobilead.device.IdCallback;
import com.vivo.mobilead.provider.DeviceInfo;
import com.vivo.mobilead.deviceid.system.SystemIdReader;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import app.log.LogUtil;
import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

/**
 * 获取 oaid 和 vaid
 */
public class DeviceIdHelper {
    /**
     * Double-checked locking needs volatile so other threads never see a partly built instance.
     */
    private static volatile DeviceIdHelper instance;
    private Context context;
    /**
     * -1 means not yet queried; queryVendorType only returns 0, 1 or 2, so once set the value is
     * never queried again.
     */
    private int vendorType = -1;
    private String oaid;
    private String vaid;
    /**
     * Set by the registered callback, true after onSuccess and false after onFailure; nothing in
     * this class reads it.
     */
    private boolean loaded;

    // 是否已经开始初始化流程
    private volatile boolean initStarted = false;

    private DeviceIdHelper() {
    }

    public static DeviceIdHelper getInstance() {
        if (instance == null) {
            synchronized (DeviceIdHelper.class) {
                if (instance == null) {
                    instance = new DeviceIdHelper();
                }
            }
        }
        return instance;
    }

    public void setContext(Context context) {
        // A null context, or one without an application context, is ignored and any previously
        // stored context is kept.
        if (context == null || context.getApplicationContext() == null) {
            return;
        }
        this.context = context;
    }

    public int getVendorType() {
        // Non-matching manufacturers always get -1, because the query is skipped and nothing else
        // sets the field.
        if (vendorType == -1 && isMatchingManufacturer()) {
            vendorType = queryVendorType(context);
        }
        return vendorType;
    }

    public String getOaid() {
        if (TextUtils.isEmpty(oaid)) {
            // Matching manufacturers are read synchronously; others trigger the one-time
            // asynchronous init, so this call may return the still-empty field and a later call
            // picks up the callback's value.
            if (isMatchingManufacturer()) {
                oaid = DeviceInfo.getOaid(context);
            } else {
                initIds(context);
            }
        }
        return oaid;
    }

    public String getVaid() {
        if (TextUtils.isEmpty(vaid)) {
            if (isMatchingManufacturer()) {
                vaid = DeviceInfo.getVaid(context);
            } else {
                initIds(context);
            }
        }
        return vaid;
    }

    /**
     * 初始化流程
     */
    public void initIds(Context context) {
        // initStarted is set before any other check and never reset, so init runs at most once,
        // even if it returns early on API 23 or fails; later calls do nothing.
        if (initStarted) {
            return;
        }
        initStarted = true;

        try {
            // API 23 上不进行初始化
            if (Build.VERSION.SDK_INT == 23) {
                return;
            }

            // On a matching brand the system reader is tried first; a non-empty result skips both
            // the SDK and the listener registration.
            if (isMatchingBrand()) {
                try {
                    // Class.forName checks that a class is present; if it is absent, the throw is
                    // swallowed and oaid stays unchanged.
                    Class.forName(StringDecoder.decode(new byte[]{}, 155));
                    oaid = SystemIdReader.readOaid(context);
                } catch (Throwable e) {
                }
                if (!TextUtils.isEmpty(oaid)) {
                    // 已经获取到 oaid，不需要再初始化 sdk
                    return;
                }
            }

            // 否则通过 MdidSdkHelper 获取 oaid 和 vaid
            try {
                // If any of these class checks fails, the catch logs and InitSdk is skipped, but
                // the listener is still registered below.
                Class.forName(StringCipherKt.decryptToString(new byte[]{}, 233));
                Class.forName(StringCipherKt.decryptToString(new byte[]{}, 158));
                Class.forName(StringDecoder.decode(new byte[]{}, 217));
                // A dynamic proxy implements the listener, so a callback taking either one
                // argument or two reaches handleSupplier.
                MdidSdkHelper.InitSdk(context, true,
                        (IIdentifierListener) Proxy.newProxyInstance(IIdentifierListener.class.getClassLoader(),
                        new Class<?>[]{IIdentifierListener.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (args != null) {
                            if (args.length == 1) {
                                // 单参数回调
                                handleSupplier(args[0]);
                            } else if (args.length == 2) {
                                // 双参数回调，第二个参数为结果
                                handleSupplier(args[1]);
                            }
                        }
                        // Every proxied method, whatever its name, returns null.
                        return null;
                    }

                    /**
                     * 反射调用
                     * @param obj IdSupplier
                     */
                    private void handleSupplier(Object obj) {
                        // Results that are not an IdSupplier are ignored; if getVAID throws, oaid
                        // is already set and vaid keeps its old value.
                        if (obj instanceof IdSupplier) {
                            IdSupplier supplier = (IdSupplier) obj;
                            try {
                                oaid = supplier.getOAID();
                                vaid = supplier.getVAID();
                            } catch (Throwable e) {
                            }
                        }
                    }
                }));
            } catch (Throwable e) {
                LogUtil.error(StringCipherKt.decryptToString(new byte[]{}, 0),
                        StringDecoder.decode(new byte[]{}, 102));
            }
            // 注册结果回调
            DeviceListenerRegistry.register(context, listener);
        } catch (Exception e) {
            // 内部报错，直接吞掉
        }
    }

    // 结果回调
    private IdCallback listener = new IdCallback() {
        // Overwrites oaid with the registry's result, even one already read from the system reader
        // or the SDK.
        @Override
        public void onSuccess(String oaid) {
            loaded = true;
            DeviceIdHelper.this.oaid = oaid;
        }

        @Override
        public void onFailure(Exception ex) {
            // Failure only clears loaded; any oaid already stored is kept.
            loaded = false;
        }
    };

    /**
     * Compares the vendor string with two constants: the first match gives 1, the second gives 0,
     * and anything else or an exception gives 2.
     */
    private int queryVendorType(Context context) {
        try {
            String vendor = DeviceInfo.getVendor(context);
            if (StringDecoder.decode(new byte[]{}, 50).equals(vendor)) {
                return 1;
            } else if (StringDecoder.decode(new byte[]{}, 213).equals(vendor)) {
                return 0;
            } else {
                return 2;
            }
        } catch (Exception e) {
            return 2;
        }
    }

    private static boolean isMatchingBrand() {
        String brand = Build.BRAND;
        return StringCipherKt.decryptToString(new byte[]{}, 52).equalsIgnoreCase(brand);
    }

    /**
     * Lower-cases the manufacturer, then matches if it contains one constant or starts with
     * another; a null or empty value never matches.
     */
    private static boolean isMatchingManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        if (TextUtils.isEmpty(manufacturer)) {
            return false;
        }
        manufacturer = manufacturer.toLowerCase();
        return manufacturer.contains(StringDecoder.decode(new byte[]{}, 28))
                || manufacturer.startsWith(StringDecoder.decode(new byte[]{}, 5));
    }
}
