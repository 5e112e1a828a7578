/*
 * Adds nothing to FrameLayout beyond a constructor that takes only a Context.
 */
package com.ui;

import android.content.Context;
import android.widget.FrameLayout;

// 按宽高比布局的容器
public class AspectRatioLayout extends FrameLayout {

    public AspectRatioLayout(Context context) {
        super(context);
    }
}
