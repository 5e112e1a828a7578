// Stand-in for the sign-in/billing SDK's ClientReconnectRemoteCommand to its service app.
package com.vivo.unionsdk.cmd;

public class ClientReconnectRemoteCommand extends BaseCommand {}
