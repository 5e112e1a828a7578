// Stand-in for the sign-in/billing SDK's game role info.
package com.vivo.unionsdk.open;

public class VivoRoleInfo {
}
