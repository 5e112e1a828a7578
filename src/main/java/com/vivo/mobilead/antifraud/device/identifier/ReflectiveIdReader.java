/*
 * Loads a class by name through reflection and creates an instance with its no-argument
 * constructor. It then invokes a method that takes a Context and casts the result to the
 * identifier. Any failure, such as a missing class or method or a wrong return type, yields an
 * empty string.
 */
package com.vivo.mobilead.antifraud.device.identifier;

import android.content.Context;

import java.lang.reflect.Method;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public final class ReflectiveIdReader extends DeviceIdReader {

    private Context context;

    public ReflectiveIdReader(Context context) {
        this.context = context;

    }

    @Override
    public final String getDeviceId() {
        String id = "";
        try {
            Class<?> klass = Class.forName(StringCipherKt.decryptToString(new byte[]{}, 74));
            Object instance = klass.newInstance();
            Method getter = klass.getMethod(StringDecoder.decode(new byte[]{}, 45), Context.class);
            id = (String) getter.invoke(instance, context);
        } catch (Exception e) {
        }
        return id;
    }
}
