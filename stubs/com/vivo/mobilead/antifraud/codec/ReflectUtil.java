// Stands in for the anti-fraud SDK's reflection helper: calls methods and reads fields by name.
package com.vivo.mobilead.antifraud.codec;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectUtil {
    public static Object invoke(Object target, String methodName) throws Exception {
        return invoke(target, methodName, new Class[0], new Object[0]);
    }

    public static Object invoke(Object target, String methodName, Class<?>[] types, Object[] args) throws Exception {
        Method method = findMethod(target.getClass(), methodName, types);
        method.setAccessible(true);
        return method.invoke(target, args);
    }

    public static Object invokeStatic(String className, String methodName, Class<?>[] types, Object[] args) throws Exception {
        Method method = findMethod(Class.forName(className), methodName, types);
        method.setAccessible(true);
        return method.invoke(null, args);
    }

    public static Object getFieldValue(Object target, String fieldName) throws Exception {
        Field field = findField(target.getClass(), fieldName);
        field.setAccessible(true);
        return field.get(target);
    }

    public static Object getFieldValue(String className, String fieldName) throws Exception {
        Field field = findField(Class.forName(className), fieldName);
        field.setAccessible(true);
        return field.get(null);
    }

    public static Field[] getFields(String className) throws Exception {
        return Class.forName(className).getDeclaredFields();
    }

    private static Method findMethod(Class<?> type, String name, Class<?>[] types) throws NoSuchMethodException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod(name, types);
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new NoSuchMethodException(name);
    }

    private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }
}
