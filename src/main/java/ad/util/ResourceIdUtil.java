/*
 * Looks up resource identifiers by name inside the calling app's own package, each method passing
 * its own type string to Resources.getIdentifier. getIdentifier returns 0 when no resource with
 * that name and type exists, so callers must check for 0 before using the id.
 */
package ad.util;

import android.content.Context;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class ResourceIdUtil {
    /**
     * p_Name is the bare entry name without type or package prefix. Lookup by name is slower than
     * a compiled R reference, so cache results on hot paths.
     */
    public static int getId(Context p_Context, String p_Name) {
        return p_Context.getResources().getIdentifier(p_Name, StringDecoder.decode(new byte[] {  }, 207), p_Context.getPackageName());
    }

    public static int getDrawableId(Context p_Context, String p_Name) {
        return p_Context.getResources().getIdentifier(p_Name, StringCipherKt.decryptToString(new byte[] {  }, 59), p_Context.getPackageName());
    }

    public static int getColorId(Context p_Context, String p_Name) {
        return p_Context.getResources().getIdentifier(p_Name, StringDecoder.decode(new byte[] {  }, 92), p_Context.getPackageName());
    }

    public static int getLayoutId(Context p_Context, String p_Name) {
        return p_Context.getResources().getIdentifier(p_Name, StringDecoder.decode(new byte[] {  }, 92), p_Context.getPackageName());
    }

    public static int getStyleId(Context p_Context, String p_Name) {
        return p_Context.getResources().getIdentifier(p_Name, StringCipherKt.decryptToString(new byte[] {  }, 232), p_Context.getPackageName());
    }

    public static int getStringId(Context p_Context, String p_Name) {
        return p_Context.getResources().getIdentifier(p_Name, StringDecoder.decode(new byte[] {  }, 21), p_Context.getPackageName());
    }

    public static int getRawId(Context p_Context, String p_Name) {
        return p_Context.getResources().getIdentifier(p_Name, StringDecoder.decode(new byte[] {  }, 171), p_Context.getPackageName());
    }
}
