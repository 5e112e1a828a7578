/*
 * Shows a blocking error dialog whose only button ends the app process. showDialog reads the
 * message from the page's params and passes it to ForceExitDialog, which falls back to built-in
 * text when the message is empty. Back is blocked twice over: interceptBack consumes it for the
 * page, and the dialog's onBackPressed does nothing. The button is therefore the only way out.
 */
package com.vivo.sdkplugin.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.unionsdk.ui.BaseDialog;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.Map;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

/**
 * @Description 强制退出
 */
public class ForceExitPage extends BaseDialog {

    public ForceExitPage(Activity activity, Map<String, String> map) {
        super(activity, map);
    }

    @Override
    public void onResume() {
        super.onResume();
        LOG.d(StringCipherKt.decryptToString(new byte[]{}, 72), StringCipherKt.decryptToString(new byte[]{}, 112));
    }

    @Override
    public void showDialog() {
        super.showDialog();
        // The param may be absent. A null message reaches setupViews, where TextUtils.isEmpty
        // swaps in the default.
        String errMsg = params.get(StringCipherKt.decryptToString(new byte[]{}, 34));
        ForceExitDialog forceExitDialog = new ForceExitDialog(activity, errMsg);
        forceExitDialog.show();
    }

    @Override
    public int getPageType() {
        // Returns the same page type, 1, as PayDialogPage.
        return 1;
    }

    @Override
    public boolean interceptBack() {
        LOG.d(StringCipherKt.decryptToString(new byte[]{}, 151), StringCipherKt.decryptToString(new byte[]{}, 23));
        // Returning true consumes the back event, so the page cannot be left this way.
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public static class ForceExitDialog extends CustomDialog {
        public String message;

        public ForceExitDialog(Context context, String msg) {
            super(context);
            message = msg;
            setupViews();
        }

        /**
         * Left empty on purpose: the base Dialog would cancel on back, and this dialog must stay
         * up.
         */
        @Override
        public void onBackPressed() {
        }

        /**
         * Runs inside the CustomDialog constructor, before message is assigned, so it must not
         * read message. It still stores contentLayout so that bindViews can find the views.
         */
        @Override
        public void initLayout() {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            DialogLayout dialogLayout = new DialogLayout(ownerContext, DialogLayout.Style.DEFAULT);
            ViewGroup.LayoutParams layoutParams = dialogLayout.getDefaultLayoutParams();
            setContentView(dialogLayout, layoutParams);
            this.contentLayout = dialogLayout;
        }

        /**
         * Called after message is set. It fills the title, the message and the single right
         * button; the left button is left untouched.
         */
        public void setupViews() {
            setTitleText(StringCipherKt.decryptToString(new byte[]{}, 215));
            if (TextUtils.isEmpty(message)) {
                message = StringDecoder.decode(new byte[]{}, 33);
            }
            setContentText(message);
            View contentView = getContentView();
            if (contentView instanceof TextView) {
                // Converts 16dp to pixels for the screen density. At density 2.0 that gives 32px,
                // applied as left padding only.
                float toDip = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, ownerContext.getResources().getDisplayMetrics());
                contentView.setPadding((int) toDip, 0, 0, 0);
            }
            setRightButtonText(StringDecoder.decode(new byte[]{}, 23)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ending the process is the dialog's only exit, matching the blocked back
                    // handling.
                    Helpers.killCurrentProcess();
                }
            });
        }
    }

}
