// Stand-in for the sign-in/billing SDK plugin's verification step.
package com.vivo.sdkplugin.steps;

public interface PluginStep {
    void execute(PluginContext context);
}
