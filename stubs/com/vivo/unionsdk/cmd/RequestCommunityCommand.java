// Stand-in for the sign-in/billing SDK's RequestCommunityCommand to its service app.
package com.vivo.unionsdk.cmd;

public class RequestCommunityCommand extends BaseCommand {}
