/*
 * A Dialog that fills itself with its own DialogLayout, then caches that layout's title, content
 * and two button views so callers can set their text. The constructor's order matters: initLayout
 * must assign contentLayout before bindViews reads it, so a subclass that overrides initLayout
 * must assign it too, or every cached view stays null. Title and content setters take HTML and do
 * nothing when their view is absent. The button setters return the button so callers can chain a
 * click listener.
 */
package com.vivo.sdkplugin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.crypto.StringDecoder;

/**
 * @Description 可自定义的弹窗【样式/文本】
 */
public class CustomDialog extends Dialog {
    private TextView titleView, contentView, rightButton, leftButton;
    public Context ownerContext;
    public DialogLayout contentLayout;
    /**
     * Subclasses set this after handling a click to ignore further clicks; resetLinkClicked clears
     * it.
     */
    public boolean linkClicked = false;

    public CustomDialog(Context context) {
        super(context);
        ownerContext = context;
        // Only taps outside are ignored; back still cancels unless a subclass overrides
        // onBackPressed.
        setCanceledOnTouchOutside(false);
        // initLayout, then bindViews: the views can only be cached once contentLayout exists.
        initLayout();
        bindViews();
        clearDividerBackground();
    }

    private void bindViews() {
        if (contentLayout != null) {
            titleView = contentLayout.getTitleTextView();
            contentView = contentLayout.getContentView();
            leftButton = contentLayout.getLeftButton();
            rightButton = contentLayout.getRightButton();
        }
    }

    private void clearDividerBackground() {
        try {
            Resources systemResources = getContext().getResources();
            // The view is found by a resource name resolved at runtime. Any failure is swallowed
            // so the dialog still shows. For example, an unknown name gives identifier 0,
            // findViewById then returns null, and setBackgroundColor throws.
            String name = StringDecoder.decode(new byte[]{}, 254);
            int resourceID = systemResources.getIdentifier(name, null, null);
            View lineView = findViewById(resourceID);
            lineView.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception ignore) {
        }
    }

    public void setContentText(String htmlText) {
        if (contentView != null) {
            contentView.setText(Html.fromHtml(htmlText));
        }
    }

    /**
     * Has no null check, unlike the text setters, so it relies on bindViews having found the left
     * button.
     */
    public TextView setLeftButtonText(String text) {
        leftButton.setText(text);
        return leftButton;
    }

    public void initLayout() {
        // A ColorDrawable of 0 is fully transparent, so only DialogLayout's own drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        DialogLayout dialogLayout = new DialogLayout(ownerContext);
        ViewGroup.LayoutParams layoutParams = dialogLayout.getDefaultLayoutParams();
        setContentView(dialogLayout, layoutParams);
        this.contentLayout = dialogLayout;
    }

    public void resetLinkClicked() {
        this.linkClicked = false;
    }

    public View getContentView() {
        return contentView;
    }

    public Context getOwnerContext() {
        return ownerContext;
    }

    public void setTitleText(String htmlText) {
        if (titleView != null) {
            titleView.setText(Html.fromHtml(htmlText));
        }
    }

    public TextView setRightButtonText(String text) {
        rightButton.setText(text);
        return rightButton;
    }
}
