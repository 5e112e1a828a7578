// Stand-in for the ad SDK's rendered-ad holder: the renderer's context and the view it made.
package com.vivo.mobilead.model;

import android.view.View;
import android.view.ViewGroup;

import com.vivo.advv.vaf.framework.VafContext;

public class AdContainerHolder {
    private VafContext vafContext;
    private View view;

    public AdContainerHolder(VafContext vafContext, View view) {
        this.vafContext = vafContext;
        this.view = view;
    }

    public VafContext getVafContext() {
        return vafContext;
    }

    public View getView() {
        return view;
    }

    public void release() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
        vafContext = null;
    }
}
