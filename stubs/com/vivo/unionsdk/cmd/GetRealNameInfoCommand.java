// Stand-in for the sign-in/billing SDK's GetRealNameInfoCommand to its service app.
package com.vivo.unionsdk.cmd;

public class GetRealNameInfoCommand extends BaseCommand {}
