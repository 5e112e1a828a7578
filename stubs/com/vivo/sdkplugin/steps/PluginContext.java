// Stand-in for the sign-in/billing SDK plugin's step chain: moves to the next step.
package com.vivo.sdkplugin.steps;

public interface PluginContext {
    void next();
}
