// Stand-in for the sign-in/billing SDK's QueryOrderCommand to its service app.
package com.vivo.unionsdk.cmd;

public class QueryOrderCommand extends BaseCommand {}
