// Stand-in for the sign-in/billing SDK's ShowSecretaryCommand to its service app.
package com.vivo.unionsdk.cmd;

public class ShowSecretaryCommand extends BaseCommand {}
