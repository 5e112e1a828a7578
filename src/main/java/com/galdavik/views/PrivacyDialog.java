/*
 * Dialog whose theme and layout are looked up by name through ResourceIdUtil, and which neither
 * back press nor an outside touch can close, so only its own views dismiss it.
 */
package com.galdavik.views;

import android.app.Dialog;
import android.content.Context;

import ad.util.ResourceIdUtil;
import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class PrivacyDialog extends Dialog {
    public PrivacyDialog(Context context) {
        super(context);
        int themeId = ResourceIdUtil.getStyleId(getContext(), StringDecoder.decode(new byte[]{}, 100));
        getContext().setTheme(themeId);
        setContentView(ResourceIdUtil.getLayoutId(getContext(), StringCipherKt.decryptToString(new byte[]{}, 30)));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
