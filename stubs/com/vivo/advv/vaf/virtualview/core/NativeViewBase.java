// Stands in for the ad SDK renderer's virtual view backed by an Android view.
package com.vivo.advv.vaf.virtualview.core;

import com.vivo.advv.vaf.framework.VafContext;

public class NativeViewBase extends ViewBase {

    public NativeViewBase(VafContext context, ViewCache viewCache) {
        super(context, viewCache);
    }
}
