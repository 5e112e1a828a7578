/*
 * Wraps a private SharedPreferences file for typed put, get, remove, contains, getAll and clear,
 * each opening the file by a name built by a string decoder. The runtime class of the value or
 * default picks the typed editor or getter call. Every write finishes through EditorCompat, which
 * calls apply reflectively when that method was found and otherwise commit.
 */
package ad.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

import java.lang.reflect.Method;
import java.util.Map;

public class SpUtils {
    public static final String FILE_NAME = null;

    public static void put(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(StringDecoder.decode(new byte[] {  }, 68), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // Any other non-null object is stored as its toString() text, so it reads back only as a
        // String; a null object writes nothing but still reaches apply.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object != null){
            editor.putString(key, object.toString());
        }

        EditorCompat.apply(editor);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(StringDecoder.decode(new byte[] {  }, 82), Context.MODE_PRIVATE);

        // The default's class picks the getter, so get(ctx, "n", 0) returns an Integer and
        // get(ctx, "n", 0L) a Long; a stored value of another type makes the typed getter throw
        // ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default, or one of any other class, returns null without reading any key.
        return null;
    }

    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(StringCipherKt.decryptToString(new byte[] {  }, 229), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        EditorCompat.apply(editor);
    }

    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(StringDecoder.decode(new byte[] {  }, 244), Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(StringDecoder.decode(new byte[] {  }, 186), Context.MODE_PRIVATE);
        // The map comes from the SharedPreferences implementation and must not be modified by
        // callers.
        return sp.getAll();
    }

    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(StringCipherKt.decryptToString(new byte[] {  }, 154), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        EditorCompat.apply(editor);
    }

    /**
     * Chooses between asynchronous apply and synchronous commit for finishing an editor's changes.
     */
    public static class EditorCompat {

        /**
         * Resolved once when the class loads; null means no public method of that name was found
         * on Editor.
         */
        private static final Method sApplyMethod = findApplyMethod();

        private EditorCompat() {
        }

        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> clz = SharedPreferences.Editor.class;
                return clz.getMethod(StringDecoder.decode(new byte[] {  }, 66));
            } catch (NoSuchMethodException unused) {
                // fall through
            }
            return null;
        }

        /**
         * Any exception from the reflective call falls through to commit, which writes
         * synchronously; its boolean success result is discarded.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (Exception unused) {
                // fall through
            }
            editor.commit();
        }
    }
}
