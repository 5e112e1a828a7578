// Stand-in for the sign-in/billing SDK's constants.
package com.vivo.unionsdk.open;

public class VivoConstants {
    public enum JumpType { FORUM, SECRETARY }
}
