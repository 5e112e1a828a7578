// Stand-in for the sign-in/billing SDK's ConfigurationChangedCommand to its service app.
package com.vivo.unionsdk.cmd;

public class ConfigurationChangedCommand extends BaseCommand {}
