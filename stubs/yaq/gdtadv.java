// Stand-in for the packer's runtime table of hidden constants, which can't be had: its natives stay unbound.
package yaq;

public class gdtadv {
    public static native Object getobjresult(int index, int kind);

    public static native int getIresult(int index, int kind);
}
