// Stand-in for the sign-in/billing SDK's CancelVibrateCommand to its service app.
package com.vivo.unionsdk.cmd;

public class CancelVibrateCommand extends BaseCommand {}
