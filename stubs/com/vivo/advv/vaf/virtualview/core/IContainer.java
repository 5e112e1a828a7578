// Stands in for the ad SDK renderer's view that holds a virtual view tree.
package com.vivo.advv.vaf.virtualview.core;

public interface IContainer {
    ViewBase getVirtualView();
}
