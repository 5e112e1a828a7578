// Stands in for the ad SDK's base of a list item view bound to one item.
package com.vivo.ad.b;

import android.content.Context;
import android.view.View;

public abstract class a_2<T> {
    protected Context c;
    private T item;

    public a_2(Context context) {
        this.c = context;
    }

    public abstract void a();

    public abstract View d();

    public T c() {
        return item;
    }
}
