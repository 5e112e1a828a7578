// Stand-in for the sign-in/billing SDK's dialog layout: a title, a text and two buttons in a column.
package com.vivo.sdkplugin.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogLayout extends LinearLayout {
    public enum Style { DEFAULT }

    private final TextView title;
    private final TextView content;
    private final TextView left;
    private final TextView right;

    public DialogLayout(Context context) {
        this(context, Style.DEFAULT);
    }

    public DialogLayout(Context context, Style style) {
        super(context);
        setOrientation(VERTICAL);
        title = add(context);
        content = add(context);
        left = add(context);
        right = add(context);
    }

    private TextView add(Context context) {
        TextView view = new TextView(context);
        addView(view);
        return view;
    }

    public ViewGroup.LayoutParams getDefaultLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public TextView getTitleTextView() { return title; }
    public TextView getContentView() { return content; }
    public TextView getLeftButton() { return left; }
    public TextView getRightButton() { return right; }
}
