/*
 * Shows a gate before the plugin continues. showDialog reads a state from params and opens either
 * OpenLinkDialog, which opens a web page in the browser, or PayConfirmDialog, which fetches
 * payment info and starts payment; any other state ends the page with failure code 107. Every path
 * reports to PluginAuthenticator: onVerifySuccess after a payment result of 0, otherwise
 * onVerifyFailed with a code for the path taken (101 link declined, 105 no payment info, 106
 * payment declined). Cancelling the dialog dismisses the page through the cancel listener.
 * onResume clears the link flag and can end the page with code 102.
 */
package com.vivo.sdkplugin.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.vivo.sdkplugin.callback.PayInfoCallback;
import com.vivo.sdkplugin.pay.PayRequest;
import com.vivo.unionsdk.client2.InitManager;
import com.vivo.unionsdk.core.PluginAuthenticator;
import com.vivo.unionsdk.core.UnionSdkManager;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.report.StatReporter;
import com.vivo.unionsdk.ui.BaseDialog;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.Map;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

/**
 * @Description 发起支付 弹窗
 */
public class PayDialogPage extends BaseDialog {
    /**
     * Null when the state matched neither dialog, so the null checks in onResume and showDialog
     * skip it.
     */
    private CustomDialog dialog;

    public PayDialogPage(Activity activity, Map<String, String> map) {
        super(activity, map);
    }

    /**
     * Wraps the single value in a one-element array, as StatReporter.reportParams expects.
     */
    public static void reportStat(Context context, String type, String value) {
        StatReporter.reportParams(context, type, new String[]{value});
    }

    @Override
    public void onResume() {
        super.onResume();
        LOG.d(StringDecoder.decode(new byte[]{}, 66), StringCipherKt.decryptToString(new byte[]{}, 217));
        if (dialog != null) {
            // Re-enables the link button after the user comes back from the browser.
            dialog.resetLinkClicked();
        }
        String state = params.get(StringDecoder.decode(new byte[]{}, 35));
        // When params carry this state on resume, the page closes and reports failure 102.
        if (TextUtils.equals(state, StringCipherKt.decryptToString(new byte[]{}, 64))) {
            dismissPage();
            PluginAuthenticator.getInstance().onVerifyFailed(102);
        }
    }

    @Override
    public void showDialog() {
        super.showDialog();
        String st = params.get(StringDecoder.decode(new byte[]{}, 92));
        LOG.d(StringCipherKt.decryptToString(new byte[]{}, 68), StringCipherKt.decryptToString(new byte[]{}, 48) + st);
        // String.valueOf turns a missing value into the text "null", so the equals calls below
        // never throw on it.
        String state = String.valueOf(st);
        if (state.equals(StringCipherKt.decryptToString(new byte[]{}, 163))) {
            StatReporter.reportParams(activity, StringDecoder.decode(new byte[]{}, 187), new String[0]);
            dialog = new OpenLinkDialog(activity);
        } else if (state.equals(StringCipherKt.decryptToString(new byte[]{}, 93))) {
            StatReporter.reportParams(activity, StringCipherKt.decryptToString(new byte[]{}, 153), new String[0]);
            dialog = new PayConfirmDialog(activity);
        } else {
            // No dialog is created here, so the show block below is skipped and only code 107 is
            // reported.
            dismissPage();
            PluginAuthenticator.getInstance().onVerifyFailed(107);
        }
        if (dialog != null) {
            // Any cancel() on the dialog ends the whole page: the decline buttons, back presses
            // and the payment result handling all go through here.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dismissPage();
                }
            });
            dialog.show();
        }
    }

    @Override
    public boolean interceptBack() {
        LOG.d(StringCipherKt.decryptToString(new byte[]{}, 216), StringDecoder.decode(new byte[]{}, 51));
        // Unlike ForceExitPage, back handling is left to BaseDialog.
        return super.interceptBack();
    }

    @Override
    public int getPageType() {
        return 1;
    }

    public static class OpenLinkDialog extends CustomDialog {

        public OpenLinkDialog(Context context) {
            super(context);
            initViews();
        }

        public void initViews() {
            setTitleText(StringDecoder.decode(new byte[]{}, 122));
            setContentText(StringCipherKt.decryptToString(new byte[]{}, 223));

            setRightButtonText(StringDecoder.decode(new byte[]{}, 42)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores repeated taps so the browser opens only once until onResume resets
                    // the flag.
                    if (linkClicked) return;
                    linkClicked = true;
                    reportStat(getContext(), StringCipherKt.decryptToString(new byte[]{}, 122), StringCipherKt.decryptToString(new byte[]{}, 202));
                    // The cast relies on the owner context being an Activity, which PayDialogPage
                    // supplies.
                    Helpers.openByBrowser((Activity) getOwnerContext(), StringCipherKt.decryptToString(new byte[]{}, 252));
                }
            });

            setLeftButtonText(StringDecoder.decode(new byte[]{}, 161)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportStat(getContext(), StringCipherKt.decryptToString(new byte[]{}, 53), StringCipherKt.decryptToString(new byte[]{}, 50));
                    PluginAuthenticator.getInstance().onVerifyFailed(101);
                    // Cancelling fires the page's cancel listener, which dismisses the page after
                    // failure 101 has been reported.
                    OpenLinkDialog.this.cancel();
                }
            });
            LOG.d(StringCipherKt.decryptToString(new byte[]{}, 102), StringCipherKt.decryptToString(new byte[]{}, 99));
        }

        @Override
        public void onBackPressed() {
            // The base call cancels the dialog, and through it the page. It then reports the same
            // failure, 101, as the left button.
            super.onBackPressed();
            reportStat(getContext(), StringDecoder.decode(new byte[]{}, 195), StringDecoder.decode(new byte[]{}, 177));
            PluginAuthenticator.getInstance().onVerifyFailed(101);
        }
    }

    public static class PayConfirmDialog extends CustomDialog {

        public PayConfirmDialog(Context context) {
            super(context);
            initViews();
        }

        public void initViews() {
            setTitleText(StringDecoder.decode(new byte[]{}, 4));
            setContentText(StringCipherKt.decryptToString(new byte[]{}, 79));

            setRightButtonText(StringDecoder.decode(new byte[]{}, 15)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PayDialogPage.reportStat(getContext(), StringCipherKt.decryptToString(new byte[]{}, 113), StringDecoder.decode(new byte[]{}, 122));
                    // dismiss hides the dialog but does not count as a cancel, so the page stays
                    // open while the payment request runs. The cancel() calls in the callbacks
                    // below are what end it.
                    PayConfirmDialog.this.dismiss();

                    PayRequest request = new PayRequest();
                    // The payment request carries the authenticator's extras.
                    request.setExtras(PluginAuthenticator.getInstance().getExtras());

                    UnionSdkManager.getInstance().sendCommandWithPay(request, new PayInfoCallback() {
                        @Override
                        public void onPayInfo(VivoPayInfo vivoPayInfo) {
                            // Without payment info there is nothing to pay, so the flow reports
                            // 105 and closes.
                            if (vivoPayInfo == null) {
                                PluginAuthenticator.getInstance().onVerifyFailed(105);
                                PayConfirmDialog.this.cancel();
                                return;
                            }

                            // Payment needs an Activity; this relies on the owner context being
                            // the page's activity.
                            Activity ownerActivity = (Activity) PayConfirmDialog.this.getOwnerContext();
                            LOG.d(StringCipherKt.decryptToString(new byte[]{}, 156), StringDecoder.decode(new byte[]{}, 245));

                            InitManager.getInstance().getProxyClient().payV2(ownerActivity, vivoPayInfo, new VivoPayCallback() {
                                @Override
                                public void onVivoPayResult(int i, OrderResultInfo orderResultInfo) {
                                    // Result 0 counts as success. Any other code is passed
                                    // unchanged to onVerifyFailed.
                                    if (i == 0) {
                                        PluginAuthenticator.getInstance().onVerifySuccess();
                                    } else {
                                        PluginAuthenticator.getInstance().onVerifyFailed(i);
                                    }
                                    // Every payment result closes the dialog and, through the
                                    // cancel listener, the page.
                                    PayConfirmDialog.this.cancel();
                                }
                            });
                        }
                    }, PayConfirmDialog.this.getContext().getPackageName());
                }
            });

            setLeftButtonText(StringCipherKt.decryptToString(new byte[]{}, 230)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportStat(getContext(), StringDecoder.decode(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 151));
                    // Here the dialog is cancelled before 106 is reported, the reverse of the link
                    // dialog's order.
                    PayConfirmDialog.this.cancel();
                    PluginAuthenticator.getInstance().onVerifyFailed(106);
                }
            });
            LOG.d(StringDecoder.decode(new byte[]{}, 184), StringCipherKt.decryptToString(new byte[]{}, 172));
        }

        @Override
        public void onBackPressed() {
            // Back behaves like the left button: it cancels the dialog, which closes the page, and
            // reports 106.
            super.onBackPressed();
            reportStat(getContext(), StringCipherKt.decryptToString(new byte[]{}, 156), StringDecoder.decode(new byte[]{}, 32));
            PluginAuthenticator.getInstance().onVerifyFailed(106);
        }
    }
}
