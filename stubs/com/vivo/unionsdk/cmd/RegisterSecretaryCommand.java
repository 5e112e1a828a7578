// Stand-in for the sign-in/billing SDK's RegisterSecretaryCommand to its service app.
package com.vivo.unionsdk.cmd;

public class RegisterSecretaryCommand extends BaseCommand {}
