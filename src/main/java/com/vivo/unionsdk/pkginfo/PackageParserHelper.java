/*
 * Reads the app's own installed APK with a parser created by reflection and turns the parsed
 * package into a ComponentRegistry. buildRegistry picks a constructor and a parse method by SDK
 * level and invokes the method on the APK path. It then reads fields of the result by reflection
 * and feeds them, in order, to registerActivities, registerServices, addNamedComponents and
 * addBundle. The helpers make each member accessible before use, and any failure during parsing
 * ends in a logged null result rather than a partly filled registry.
 */
package com.vivo.unionsdk.pkginfo;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.vivo.unionsdk.ComponentRegistry;
import com.vivo.unionsdk.utils.LOG;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class PackageParserHelper {
    // Parses the installed APK by reflection and collects its declared components and meta-data.
    public static ComponentRegistry buildRegistry(Context context) {
        // If the lookup of the app's own package fails, ai stays null and the method returns null
        // before any parsing.
        ApplicationInfo ai = null;
        try {
            ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (ai == null) {
            return null;
        }
        try {
            boolean useNewApi;
            Object parser;
            Method method;
            ComponentRegistry reg = new ComponentRegistry();
            // Below API 21 the flag is true: the parser is built with the APK source path and the
            // four-argument parse method (file, path, metrics, flags) is used. From API 21 on, the
            // no-argument constructor and the two-argument (file, flags) method are used.
            if (Build.VERSION.SDK_INT < 21) {
                useNewApi = true;
            } else {
                useNewApi = false;
            }
            Class[] clsArr = new Class[]{String.class};
            Object[] objArr = new Object[]{ai.sourceDir};
            if (useNewApi) {
                parser = createInstance(StringDecoder.decode(new byte[]{}, 155), clsArr, objArr);
            } else {
                parser = createInstance(StringDecoder.decode(new byte[]{}, 155), null, null);
            }
            if (useNewApi) {
                method = findDeclaredMethod(parser, StringCipherKt.decryptToString(new byte[]{}, 207), new Class[]{File.class, String.class, DisplayMetrics.class, Integer.TYPE});
            } else {
                method = findDeclaredMethod(parser, StringDecoder.decode(new byte[]{}, 146), new Class[]{File.class, Integer.TYPE});
            }
            Object pkg = null;
            // Default metrics exist only to fill the four-argument signature; the flags argument
            // is 0 in both branches.
            DisplayMetrics metrics = new DisplayMetrics();
            metrics.setToDefaults();
            if (useNewApi) {
                pkg = method.invoke(parser, new Object[]{new File(ai.sourceDir), ai.sourceDir, metrics, Integer.valueOf(0)});
            } else {
                pkg = method.invoke(parser, new Object[]{new File(ai.sourceDir), Integer.valueOf(0)});
            }
            // The first list read from the parsed package goes through registerActivities with
            // false, so its entries reach addEntry; the second list, read next, passes true and
            // reaches registerEntry.
            Field f_activities = findDeclaredField(pkg, StringCipherKt.decryptToString(new byte[]{}, 224));
            Object activities = f_activities.get(pkg);
            registerActivities(reg, activities, Boolean.valueOf(false));
            activities = findDeclaredField(pkg, StringCipherKt.decryptToString(new byte[]{}, 173)).get(pkg);
            registerActivities(reg, activities, Boolean.valueOf(true));
            registerServices(reg, findDeclaredField(pkg, StringCipherKt.decryptToString(new byte[]{}, 100)).get(pkg));
            // The field is cast to a list of strings, and addNamedComponents wraps each string as
            // a plain ComponentEntry.
            addNamedComponents(reg, (ArrayList) findDeclaredField(pkg, StringCipherKt.decryptToString(new byte[]{}, 121)).get(pkg));
            addBundle(reg, (Bundle) findDeclaredField(pkg, StringCipherKt.decryptToString(new byte[]{}, 154)).get(pkg));
            return reg;
        } catch (Exception e) {
            LOG.e(StringCipherKt.decryptToString(new byte[]{}, 15), StringCipherKt.decryptToString(new byte[]{}, 39), e);
            return null;
        }
    }

    /**
     * getField finds only public fields, including inherited ones, while findDeclaredField looks
     * only at the instance's own class.
     */
    private static Field findPublicField(Object instance, String fieldName) throws NoSuchFieldException {
        Field f = instance.getClass().getField(fieldName);
        f.setAccessible(true);
        return f;
    }

    /**
     * For each element, the info field is read as an ActivityInfo to get the name and theme, and
     * the public filter list is copied entry by entry; a null list leaves the entry with no
     * filters. isReceiver only chooses between registerEntry (true) and addEntry (false).
     */
    private static void registerActivities(ComponentRegistry reg, Object activities, Boolean isReceiver) throws IllegalAccessException, NoSuchFieldException {
        if (activities != null) {
            Iterator it = ((ArrayList) activities).iterator();
            while (it.hasNext()) {
                Object activity = it.next();
                Object info = findDeclaredField(activity, StringCipherKt.decryptToString(new byte[]{}, 82)).get(activity);
                ActivityEntry entry = new ActivityEntry(((ActivityInfo) info).name);
                entry.setTheme(((ActivityInfo) info).theme);
                ArrayList fs = (ArrayList) findPublicField(activity, StringDecoder.decode(new byte[]{}, 199)).get(activity);
                if (fs != null) {
                    Iterator it_fs = fs.iterator();
                    while (it_fs.hasNext()) {
                        entry.addFilter((IntentFilter) it_fs.next());
                    }
                }
                if (isReceiver.booleanValue()) {
                    reg.registerEntry(entry);
                } else {
                    reg.addEntry(entry);
                }
            }
        }
    }

    /**
     * Each service contributes only its ServiceInfo name, with no filters or theme, and every one
     * goes through registerEntry.
     */
    private static void registerServices(ComponentRegistry reg, Object services) throws IllegalAccessException, NoSuchFieldException {
        if (services != null) {
            Iterator it = ((ArrayList) services).iterator();
            while (it.hasNext()) {
                Object service = it.next();
                Object sinfo = findDeclaredField(service, StringCipherKt.decryptToString(new byte[]{}, 9)).get(service);
                reg.registerEntry(new ComponentEntry(((ServiceInfo) sinfo).name));
            }
        }
    }

    private static void addNamedComponents(ComponentRegistry reg, ArrayList<String> comps) {
        if (comps != null) {
            Iterator it = comps.iterator();
            while (it.hasNext()) {
                reg.addEntry(new ComponentEntry((String) it.next()));
            }
        }
    }

    /**
     * A missing bundle is skipped, so the registry only receives non-null meta-data.
     */
    private static void addBundle(ComponentRegistry reg, Bundle bd) {
        if (bd != null) {
            reg.addBundle(bd);
        }
    }

    /**
     * A null parameterTypes selects the no-argument constructor, and a null initargs passes an
     * empty argument array; buildRegistry passes either both null or both non-null.
     */
    private static Object createInstance(String className, Class<?>[] parameterTypes, Object[] initargs) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class<?> soClass = Class.forName(className);
        Constructor<?> con = null;
        if (parameterTypes == null) {
            con = soClass.getDeclaredConstructor(new Class[0]);
        } else {
            con = soClass.getDeclaredConstructor(parameterTypes);
        }
        if (initargs == null) {
            return con.newInstance(new Object[0]);
        }
        return con.newInstance(initargs);
    }

    /**
     * Searches only the instance's runtime class, not its superclasses, and makes the method
     * accessible so a non-public parse method can be invoked.
     */
    private static Method findDeclaredMethod(Object instance, String methodName, Class<?>... parameterTypes) throws NoSuchMethodException {
        Method method = instance.getClass().getDeclaredMethod(methodName, parameterTypes);
        method.setAccessible(true);
        return method;
    }

    /**
     * Looks the field up on the instance's runtime class and makes it accessible before returning
     * it, so private fields of the parsed objects can be read.
     */
    private static Field findDeclaredField(Object instance, String fieldName) throws NoSuchFieldException {
        Field field = instance.getClass().getDeclaredField(fieldName);
        if (field == null) {
            field = instance.getClass().getField(fieldName);
        }
        field.setAccessible(true);
        return field;
    }
}
