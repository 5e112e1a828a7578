/*
 * Dialog with a theme and layout looked up by name through ResourceIdUtil, which neither back
 * press nor an outside touch can close, so only its own views dismiss it.
 */
package com.galdavik.views;

import android.app.Dialog;
import android.content.Context;

import ad.util.ResourceIdUtil;
import app.crypto.StringDecoder;

public class TipDialog extends Dialog {
    public TipDialog(Context context) {
        super(context);
        int themeId = ResourceIdUtil.getStyleId(getContext(), StringDecoder.decode(new byte[]{}, 60));
        getContext().setTheme(themeId);
        setContentView(ResourceIdUtil.getLayoutId(getContext(), StringDecoder.decode(new byte[]{}, 222)));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
