/*
 * Loads classes from a dex path, with an optional second loader. Class names starting with one
 * fixed prefix go straight to that second loader when it is set; all other names go through the
 * normal dex loader chain first and fall back to the second loader only when that fails.
 */
package com.vivo.unionsdk.client2;

import android.text.TextUtils;

import com.vivo.unionsdk.utils.LOG;

import dalvik.system.DexClassLoader;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class DynamicClassLoader extends DexClassLoader {

    /**
     * This is set after construction; while it is null, both the prefix routing and the fallback
     * are off.
     */
    private ClassLoader parentLoader;

    public DynamicClassLoader(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
        super(dexPath, optimizedDirectory, librarySearchPath, parent);
    }

    public void setParentLoader(ClassLoader parentLoader) {
        this.parentLoader = parentLoader;
    }

    @Override
    public Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
        // The prefix route skips the normal parent-first lookup entirely, and the resolve flag is
        // not passed on.
        if (null != parentLoader && !TextUtils.isEmpty(className) && className.startsWith(StringDecoder.decode(new byte[]{}, 211))) {
            return parentLoader.loadClass(className);
        }

        Class<?> clz = null;
        try {
            clz = super.loadClass(className, resolve);
        } catch (Throwable t) {
            String loadInfo = StringCipherKt.decryptToString(new byte[]{}, 36) + className;
            LOG.d(StringDecoder.decode(new byte[]{}, 119), loadInfo);
            // With no fallback loader, the failure is rethrown as ClassNotFoundException with the
            // original Throwable as its cause.
            if (null == parentLoader) {
                throw new ClassNotFoundException(className, t);
            }
            clz = parentLoader.loadClass(className);
        }
        return clz;
    }
}
