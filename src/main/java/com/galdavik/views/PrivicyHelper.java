/*
 * Shows a consent dialog with two tappable links and stores the answer in shared preferences, so
 * that it is asked again only after the app version changes. check compares the stored accepted
 * flag and version code with the current version code, then either calls the confirm listener at
 * once or builds the dialog through showPrivacy. Confirm stores both values and cancel stores
 * nothing, so a declined dialog comes back on the next check. The confirm listener must be set
 * before check, which may call it directly.
 */
package com.galdavik.views;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import ad.util.AppUtil;
import ad.util.ResourceIdUtil;
import ad.util.SpUtils;
import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;
import app.activity.bridge.SdkBridge;
import app.platform.Logger;

public class PrivicyHelper {
    /**
     * Static, so these are shared by every instance; the confirm handler stores whatever
     * currentVersionCode the latest check set, or 0 if no check has run.
     */
    private static long currentVersionCode;
    private static long versionCode;
    private static boolean isCheckPrivacy;
    private static String SP_VERSION_CODE;
    private static String SP_PRIVACY;

    private Context act;

    private OnSweetClickListener mCancelClickListener;
    private OnSweetClickListener mConfirmClickListener;
    public PrivicyHelper(Context act) {
        this.act = act;
    }
    public void check(){
        currentVersionCode = AppUtil.getAppVersionCode(act);
        versionCode = (long) SpUtils.get(act, SP_VERSION_CODE, 0L);
        isCheckPrivacy = (boolean) SpUtils.get(act, SP_PRIVACY, false);
        // Both must hold: a stored flag of true with stored code 5 and current code 6 still shows
        // the dialog. With nothing stored, the defaults false and 0L lead to showPrivacy.
        if (isCheckPrivacy && versionCode == currentVersionCode) {
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick();
            }
        } else {
            showPrivacy();
        }
    }

    public PrivicyHelper setCancelClickListener(OnSweetClickListener l) {
        this.mCancelClickListener = l;
        return this;
    }
    public PrivicyHelper setConfirmClickListener(OnSweetClickListener l) {
        this.mConfirmClickListener = l;
        return this;
    }

    public void showPrivacy() {
        Logger.logDebug(StringCipherKt.decryptToString(new byte[]{}, 205), StringDecoder.decode(new byte[]{}, 121));
        showPrivacy(true) ;
    }
    public void showPrivacy(boolean isShow) {
        Logger.logDebug(StringCipherKt.decryptToString(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 250));

        // PrivacyDialog's constructor already sets the content view, so its child views can be
        // found before show.
        PrivacyDialog dialog = new PrivacyDialog(act);
        TextView contentView = dialog.findViewById(ResourceIdUtil.getId(act.getApplicationContext(), StringCipherKt.decryptToString(new byte[]{}, 143)));
        TextView cancelView = dialog.findViewById(ResourceIdUtil.getId(act.getApplicationContext(), StringCipherKt.decryptToString(new byte[]{}, 38)));
        TextView confirmView = dialog.findViewById(ResourceIdUtil.getId(act.getApplicationContext(), StringDecoder.decode(new byte[]{}, 37)));

        dialog.show();

        String sentence = act.getResources().getString(ResourceIdUtil.getStringId(act.getApplicationContext(), StringCipherKt.decryptToString(new byte[]{}, 91)));
        String part1 = act.getResources().getString(ResourceIdUtil.getStringId(act.getApplicationContext(), StringDecoder.decode(new byte[]{}, 226)));
        String part2 = act.getResources().getString(ResourceIdUtil.getStringId(act.getApplicationContext(), StringDecoder.decode(new byte[]{}, 174)));
        // Each part must occur in the sentence; only its first occurrence is styled, and a missing
        // part gives -1, which setSpan rejects.
        int startIndex1 = sentence.indexOf(part1);
        int startIndex2 = sentence.indexOf(part2);
        SpannableString spannableString = new SpannableString(sentence);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(act.getResources().getColor(ResourceIdUtil.getColorId(act.getApplicationContext(), StringDecoder.decode(new byte[]{}, 112))));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(act.getResources().getColor(ResourceIdUtil.getColorId(act.getApplicationContext(), StringDecoder.decode(new byte[]{}, 198))));
        // Each part gets a colour, an 18 dp size and a click span over the same range [start,
        // start + length); e.g. a part at index 10 with length 4 covers characters 10 to 13.
        spannableString.setSpan(foregroundColorSpan1, startIndex1, startIndex1 + part1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(foregroundColorSpan2, startIndex2, startIndex2 + part2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        int sizeDp = 18;
        // The true argument makes the size dp, so it scales with screen density.
        spannableString.setSpan(new AbsoluteSizeSpan(sizeDp, true), startIndex1, startIndex1 + part1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(sizeDp, true), startIndex2, startIndex2 + part2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        //span 变成可点击状态
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Link taps go to the SdkBridge singleton: this span opens the user agreement and
                // the second one opens the privacy policy.
                SdkBridge.getInstance().openUserAgreement();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);    //去掉下划线
            }
        }, startIndex1, startIndex1 + part1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                SdkBridge.getInstance().openPrivacyPolicy();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);    //去掉下划线
            }
        }, startIndex2, startIndex2 + part2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        contentView.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明，否则会一直出现高亮
        contentView.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
        contentView.setText(spannableString);

        // Width becomes 80% of the display width and y is offset by -15% of its height; e.g.
        // 1080×1920 gives 864 px wide and y -288.
        Display display = ((WindowManager) act.getSystemService(StringCipherKt.decryptToString(new byte[]{}, 74))).getDefaultDisplay();
        // The attributes are changed after show and only take effect once written back with
        // setAttributes.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) (display.getWidth() * 0.8);
        layoutParams.y = -(int) (display.getHeight() * 0.15);
        dialog.getWindow().setAttributes(layoutParams);

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick();
                }
                // The listener runs before dismiss and before the prefs are written, so an
                // exception in it leaves consent unsaved.
                dialog.dismiss();
                // Saving the version code with the flag is what lets check ask again after an
                // upgrade.
                SpUtils.put(act, SP_VERSION_CODE, currentVersionCode);
                SpUtils.put(act, SP_PRIVACY, true);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelClickListener != null) {
                    mCancelClickListener.onClick();
                }
                // Nothing is saved here, so the next check shows the dialog again.
                dialog.dismiss();
            }
        });
    }
    /**
     * No-argument callback used for both buttons and for the direct call in check.
     */
    public  interface OnSweetClickListener{
        void onClick();
    }
}
