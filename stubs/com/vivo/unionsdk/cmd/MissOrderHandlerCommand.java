// Stand-in for the sign-in/billing SDK's MissOrderHandlerCommand to its service app.
package com.vivo.unionsdk.cmd;

public class MissOrderHandlerCommand extends BaseCommand {}
