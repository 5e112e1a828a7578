// Stand-in for the packer's runtime, which can't be had: it binds nothing, so each native method stays unbound.
package android.support.util;

public class _0QEaZ0I {
    public static void classes3Init0(int index) {
    }
}
