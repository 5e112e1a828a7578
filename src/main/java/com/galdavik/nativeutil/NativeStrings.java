package com.galdavik.nativeutil;

/**
 * Access to a string provided by the native library.
 */
public final class NativeStrings {

    private NativeStrings() {}

    public static native String YKvYGLiEsDhvxg();
}
