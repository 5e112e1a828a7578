/*
 * A ScrollView whose three constructors all keep the Context in a field and whose only override,
 * onMeasure, is native; classes3Init0(741) runs once at class initialization.
 */
package com.vivo.scroll;

import android.content.Context;
import android.support.util._0QEaZ0I;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollLayout extends ScrollView {
    private Context context;

    static {
        _0QEaZ0I.classes3Init0(741);
    }

    public ScrollLayout(Context context) {
        super(context);
        this.context = context;
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        // Passing 0 means no default style attribute, whereas ScrollView's own two-argument
        // constructor applies the theme's scroll view style.
        super(context, attrs, 0);
        this.context = context;
    }

    public ScrollLayout(Context context,
                             AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);
}
