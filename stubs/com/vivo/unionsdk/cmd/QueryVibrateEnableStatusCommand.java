// Stand-in for the sign-in/billing SDK's QueryVibrateEnableStatusCommand to its service app.
package com.vivo.unionsdk.cmd;

public class QueryVibrateEnableStatusCommand extends BaseCommand {}
