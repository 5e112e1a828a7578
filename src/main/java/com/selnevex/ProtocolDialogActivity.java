/*
 * Shows a consent screen for the app's agreements and records the user's choice through BaseAgent.
 * The body text carries tappable links that open agreement documents through ShareManager for the
 * index passed in the launch intent. Accepting notifies BaseAgent, may post an age-limit dialog,
 * and finishes. Closing or declining either rejects at once or first shows a second-chance prompt,
 * depending on the agreement flag. While that prompt is open the main view is hidden, and its
 * buttons restore the view or settle the choice. The back key is swallowed, so the buttons and
 * prompt are the only ways out.
 */
package com.selnevex;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.zm.klcpyq.vivo.R;

import sdk.agent.BaseAgent;
import sdk.agent.dialog.CenteredDialog;
import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;
import app.share.web.ShareManager;
import sdk.platform.core.service.config.SdkConfig;
import app.sdk.service.events.AdManager;
import app.sdk.service.events.StatsReporter;
import sdk.platform.core.util.common.LogUtils;
import app.platform.SdkUtils;
import app.platform.ThreadHelper;
import app.jni.DensityUtils2;

public class ProtocolDialogActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Delay in milliseconds (1500 ms = 1.5 s) before the age-limit dialog is posted after
     * acceptance; by then this activity has already called finish().
     */
    private final static long DELAYED_SHOW_AGE_TIP = 1500;
    private final String TAG = StringCipherKt.decryptToString(new byte[]{}, 157);
    /**
     * Age tip type read in onCreate; it selects the badge image and is passed to getAgeTipUrl when
     * the badge is tapped.
     */
    public int flag = 0;
    /**
     * Read from the launch intent in onCreate (default 0) and passed to every document link, so
     * the documents shown follow this index.
     */
    public int companyIndex = 0;

    /**
     * Set in onCreate; hidden while the cancel prompt is open and made visible again by that
     * prompt's buttons.
     */
    private View rootView = null;
    private ImageView ageAppropriateTips;
    private Button closeBtn;
    private Button negativeBtn;
    private Button positiveBtn;
    /**
     * Held as fields because the dialogs' own click listeners must reach them to cancel them.
     */
    private Dialog cancelDialog;
    private Dialog mLimitDialog;

    /**
     * Rejection path: BaseAgent records the reject before the registered listener, if any, gets
     * onReject, and the activity then finishes.
     */
    private void closeDialog() {
        BaseAgent.getInstance(this).reject();
        if (BaseAgent.getInstance(this).agreementListener != null) {
            BaseAgent.getInstance(this).agreementListener.onReject();
        }
        finish();
    }

    /**
     * Builds the second-chance prompt from layout gj1; its body is always the tag 1 link text, and
     * a null listener leaves that view without a handler.
     */
    private Dialog createMyDialog(Context context, String title, String
            positiveText, String negativeText, View.OnClickListener positiveListener, View.OnClickListener
                                          negativeListener, View.OnClickListener closeListener) {

        Dialog dialog = new CenteredDialog(context, 330f, WindowManager.LayoutParams.WRAP_CONTENT, R.layout.gj1, R.style.xsp);
        dialog.setContentView(R.layout.gj1);
        TextView desc = dialog.findViewById(R.id.bng);
        Button positiveButton = dialog.findViewById(R.id.btn_positive);
        Button negativeButton = dialog.findViewById(R.id.btn_negative);
        ImageView closeImage = (AppCompatImageView) dialog.findViewById(R.id.e57);
        // Needed so the ClickableSpans react to taps; without a movement method the links are
        // drawn but inert.
        desc.setMovementMethod(LinkMovementMethod.getInstance());
        desc.setText(createSpannableString(1), TextView.BufferType.SPANNABLE);
        positiveButton.setText(positiveText);
        negativeButton.setText(negativeText);

        if (null != positiveListener) {
            positiveButton.setOnClickListener(positiveListener);
        }
        if (null != negativeListener) {
            negativeButton.setOnClickListener(negativeListener);
        }
        if (null != closeListener) {
            closeImage.setOnClickListener(closeListener);
        }
        return dialog;
    }

    /**
     * Builds the link text; tag 0 is for the main screen and tag 1 for the cancel prompt. An empty
     * user agreement config selects a two-link string and leaves the third range unstyled, while a
     * non-empty one selects a three-link string. The spans use fixed character offsets that must
     * match the chosen string resources, or setSpan throws an index error.
     */
    private SpannableStringBuilder createSpannableString(int tag) {
        String userAgreement = SdkConfig.getInstance().getUserAgreement();
        String toastContent = TextUtils.isEmpty(userAgreement) ?
                getResources().getString(R.string.ali) :
                getResources().getString(R.string.v5o);
        // Offsets for tag 0: the first link covers characters 7 to 12 (7 + 6 = 13, exclusive), the
        // second 14 to 19, and the third 21 to 28.
        int firstSpanStart = 7;
        int firstSpanLength = 6;
        int secondSpanStart = 14;
        int secondSpanLength = 6;
        int thirdSpanStart = 21;
        int thirdSpanLength = 8;

        // Offsets for tag 1: the first link covers 2 to 5, the second 7 to 10, and the third 12 to
        // 17.
        if (tag == 1) {
            firstSpanStart = 2;
            firstSpanLength = 4;
            secondSpanStart = 7;
            secondSpanLength = 4;
            thirdSpanStart = 12;
            thirdSpanLength = 6;
            toastContent = TextUtils.isEmpty(userAgreement) ?
                    getResources().getString(R.string.fnm) :
                    getResources().getString(R.string.fyl);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(toastContent);
        // Only the first two ranges get a color here; with no user agreement there is no third
        // link to style.
        if (TextUtils.isEmpty(userAgreement)) {
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(StringCipherKt.decryptToString(new byte[]{}, 123))),
                    firstSpanStart,
                    firstSpanStart + firstSpanLength,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(StringCipherKt.decryptToString(new byte[]{}, 225))),
                    secondSpanStart,
                    secondSpanStart + secondSpanLength,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else {
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, 34))),
                    firstSpanStart,
                    firstSpanStart + firstSpanLength,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(StringCipherKt.decryptToString(new byte[]{}, 205))),
                    secondSpanStart,
                    secondSpanStart + secondSpanLength,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, 126))),
                    thirdSpanStart,
                    thirdSpanStart + thirdSpanLength,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // First link: reports an event, then opens the first document. updateDrawState sets its
        // own color and removes the underline. A span flag of 0 uses the default span behaviour.
        builder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                StatsReporter.onEvent(StringCipherKt.decryptToString(new byte[]{}, 247));
                                ShareManager.getInstance().showFirstDocument(
                                        ProtocolDialogActivity.this, companyIndex);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 191)));
                                ds.setUnderlineText(false);
                            }
                        },
                firstSpanStart,
                firstSpanStart + firstSpanLength,
                0);

        // Second link: opens the second document first and then reports its event, the reverse of
        // the first link's order.
        builder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                ShareManager.getInstance().showSecondDocument(ProtocolDialogActivity.this, companyIndex);
                                StatsReporter.onEvent(StringDecoder.decode(new byte[]{}, 166));
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 190)));
                                ds.setUnderlineText(false);
                            }
                        },
                secondSpanStart,
                secondSpanStart + secondSpanLength,
                0);

        // The third link exists only when a user agreement is configured, matching the three-link
        // string chosen above.
        if (!TextUtils.isEmpty(userAgreement)) {
            builder.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View view) {
                                    ShareManager.getInstance().showThirdDocument(ProtocolDialogActivity.this, companyIndex);
                                    StatsReporter.onEvent(StringCipherKt.decryptToString(new byte[]{}, 159));
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 66)));
                                    ds.setUnderlineText(false);
                                }
                            },
                    thirdSpanStart,
                    thirdSpanStart + thirdSpanLength,
                    0);
        }
        return builder;
    }

    /**
     * Tagged buttons are dispatched by the tags set in onCreate: 1 is close, 2 is accept and 3 is
     * decline. Of the untagged views registered here, only the age badge is handled. The tag is
     * cast to int, so any tag that is not an Integer would throw.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            int tagValue = (int) v.getTag();
            switch (tagValue) {
                case 1:
                    StatsReporter.onEvent(StringDecoder.decode(new byte[]{}, 15));
                    // Close button: flags 2, 3, 5 and 6 open the second-chance prompt, and any
                    // other flag rejects at once. For example, flag 4 goes straight to
                    // closeDialog.
                    int type = getAgreementFlag();
                    if (type == 2 || type == 3 || type == 5 || type == 6) {
                        showCancelDialog(type);
                    } else {
                        closeDialog();
                    }
                    break;
                case 2:
                    StatsReporter.onEvent(StringCipherKt.decryptToString(new byte[]{}, 53));
                    // Accept path: BaseAgent records acceptance before the optional listener hears
                    // onAccept.
                    BaseAgent.getInstance(ProtocolDialogActivity.this).accept();
                    if (BaseAgent.getInstance(ProtocolDialogActivity.this).agreementListener != null) {
                        BaseAgent.getInstance(ProtocolDialogActivity.this).agreementListener.onAccept();
                    }

                    // The age dialog is posted to the main handler and the activity finishes right
                    // away. The Runnable therefore gets its context from AdManager rather than
                    // from this activity, and nothing is shown if that context is null.
                    if (enableEighteenAgeLimit()) {
                        ThreadHelper.getMainHandler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                showAgeDialog(AdManager.getInstance().onAdReadyInternal());
                            }
                        }, DELAYED_SHOW_AGE_TIP);
                    }
                    finish();
                    break;
                case 3:
                    StatsReporter.onEvent(StringDecoder.decode(new byte[]{}, 39));
                    // Decline button: only flags 5 and 6 get a second chance. The button is
                    // visible only for flags 4 to 6, so flag 4 rejects directly.
                    type = getAgreementFlag();
                    if (type == 5 || type == 6) {
                        showCancelDialog(type);
                    } else {
                        closeDialog();
                    }
                    break;
                default:
                    break;
            }
        } else if (v.getId() == R.id.s8i) {
            // Age badge: opens the configured URL for the current flag; an empty or null URL does
            // nothing.
            String url = SdkConfig.getInstance().getAgeTipUrl(this, flag);
            if (!TextUtils.isEmpty(url)) {
                SdkConfig.getInstance().openUrl(this, url);
            }
        }
    }

    /**
     * Maps -1 to 6, so the default case takes the most prompting path. The decline button is
     * shown, close and decline both open the prompt, and the prompt's decline button then rejects.
     */
    private int getAgreementFlag() {
        int type = ShareManager.getInstance().getAgreementFlag();
        if (type == -1) {
            type = 6;
        }

        return type;
    }

    /**
     * True only when the config value, lowercased with the default locale, equals a fixed string;
     * a missing or empty value gives false.
     */
    private boolean enableEighteenAgeLimit() {
        String value = SdkConfig.getInstance().getConfigValue(StringCipherKt.decryptToString(new byte[]{}, 11));
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        if (value.toLowerCase().equals(StringCipherKt.decryptToString(new byte[]{}, 33))) {
            return true;
        }
        return false;
    }


    /**
     * Shows a 300 dp wide dialog that can't be cancelled by back or an outside touch. Only a tap
     * on its j8b text view dismisses it.
     */
    private void showAgeDialog(Context context) {
        if (context == null) {
            return;
        }

        int layoutId = R.layout.bpg;
        mLimitDialog = new Dialog(context, R.style.dvu);
        View adView = LayoutInflater.from(context).inflate(layoutId, null);
        TextView text = adView.findViewById(R.id.j8b);
        text.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mLimitDialog.cancel();
            }
        });

        mLimitDialog.setContentView(adView);
        mLimitDialog.setCancelable(false);
        mLimitDialog.setCanceledOnTouchOutside(false);

        Window window = mLimitDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is given as 300 and converted through dpToPx for this context; the height
        // wraps the content.
        params.width = DensityUtils2.dpToPx(context, 300);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
        mLimitDialog.show();
    }

    /**
     * Second-chance prompt. Its positive button repeats the accept path, cancelling the prompt
     * first. Its negative button rejects for types 3 and 6 and otherwise returns to the main
     * screen. The close image always returns to the main screen. Example: with type 2 from the
     * close button, the negative button brings the consent screen back.
     */
    private void showCancelDialog(final int type) {
        StatsReporter.onEvent(StringDecoder.decode(new byte[]{}, 167));

        cancelDialog = createMyDialog(ProtocolDialogActivity.this, "", getString(R.string.u7g), getString(R.string.hxo), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatsReporter.onEvent(StringCipherKt.decryptToString(new byte[]{}, 152));
                        cancelDialog.cancel();
                        BaseAgent.getInstance(ProtocolDialogActivity.this).accept();
                        if (BaseAgent.getInstance(ProtocolDialogActivity.this).agreementListener != null) {
                            BaseAgent.getInstance(ProtocolDialogActivity.this).agreementListener.onAccept();
                        }

                        if (enableEighteenAgeLimit()) {
                            ThreadHelper.getMainHandler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    showAgeDialog(AdManager.getInstance().onAdReadyInternal());
                                }
                            }, DELAYED_SHOW_AGE_TIP);
                        }
                        finish();
                    }
                },

                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatsReporter.onEvent(StringCipherKt.decryptToString(new byte[]{}, 161));
                        // Type 3 reaches this prompt only from the close button, because the
                        // decline button opens it only for types 5 and 6. So from decline, type 5
                        // returns to the main screen and type 6 rejects.
                        if (type != 3 && type != 6) {
                            cancelDialog.cancel();
                            rootView.setVisibility(View.VISIBLE);
                        } else {
                            closeDialog();
                        }
                    }
                },

                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        StatsReporter.onEvent(StringCipherKt.decryptToString(new byte[]{}, 118));
                        cancelDialog.cancel();
                        rootView.setVisibility(View.VISIBLE);
                    }

                });
        // Back and outside touches are ignored, so a choice must be made with one of the three
        // buttons.
        cancelDialog.setCancelable(false);
        cancelDialog.setCanceledOnTouchOutside(false);
        cancelDialog.show();
        // The main view is hidden after the prompt is shown so that only the prompt is visible; it
        // keeps its state for when it is restored.
        rootView.setVisibility(View.INVISIBLE);

    }

    /**
     * On API 26 and 27, when the app targets API 28 or higher, the orientation request is skipped
     * and a log is written instead. Otherwise the configured orientation is applied.
     * prepareActivity runs before super.onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The orientation is not fixed on API 26-27 when targeting API 28 or higher
        if ((getApplicationInfo().targetSdkVersion >= 28)
                && (Build.VERSION.SDK_INT >= 26) && (Build.VERSION.SDK_INT < 28)) {
            LogUtils.log(StringCipherKt.decryptToString(new byte[]{}, 29), StringDecoder.decode(new byte[]{}, 120));
        } else {
            setRequestedOrientation(SdkConfig.getInstance().getScreenOrientation());
        }
        SdkConfig.getInstance().prepareActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wb_protocol_dialog);
        rootView = findViewById(R.id.my9);
        // Full width, content height and centered, so the activity looks like a dialog over the
        // previous screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);

        // All three labels start hidden. Each configured type string is checked by substring for
        // all three labels, so one entry can reveal several. With no types configured, only the
        // user agreement label is shown.
        TextView privacy = findViewById(R.id.g0l);
        TextView ua = findViewById(R.id.qb0);
        TextView collectInfo = findViewById(R.id.dd8);
        privacy.setVisibility(View.GONE);
        ua.setVisibility(View.GONE);
        collectInfo.setVisibility(View.GONE);

        String[] agreementTypes = SdkConfig.getInstance().getAgreementTypes();
        if (agreementTypes != null && agreementTypes.length > 0) {
            for (int i = 0; i < SdkConfig.getInstance().getAgreementTypes().length; i++) {
                String agreementType = SdkConfig.getInstance().getAgreementTypes()[i];
                if (agreementType.contains(StringDecoder.decode(new byte[]{}, 132))) {
                    ua.setVisibility(View.VISIBLE);
                    ua.setText(getResources().getString(R.string.wxs) + getResources().getString(R.string.tlx));
                }
                if (agreementType.contains(StringDecoder.decode(new byte[]{}, 77))) {
                    privacy.setVisibility(View.VISIBLE);
                    privacy.setText(getResources().getString(R.string.l7q) + getResources().getString(R.string.d0c));
                }
                if (agreementType.contains(StringDecoder.decode(new byte[]{}, 14))) {
                    collectInfo.setVisibility(View.VISIBLE);
                    collectInfo.setText(getResources().getString(R.string.xbv) + getResources().getString(R.string.fet));
                }
            }
        } else {
            ua.setVisibility(View.VISIBLE);
            ua.setText(getResources().getString(R.string.wxs) + getResources().getString(R.string.tlx));
        }

        // The spans read companyIndex when tapped, not when built, so the value set here is what
        // every link uses.
        companyIndex = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, 109), 0);
        TextView desc = findViewById(R.id.dn0);
        desc.setMovementMethod(LinkMovementMethod.getInstance());
        desc.setText(createSpannableString(0), TextView.BufferType.SPANNABLE);

        // These tags decide which onClick case each button runs; changing a tag changes its
        // behaviour.
        closeBtn = findViewById(R.id.r8w);
        closeBtn.setTag(1);

        negativeBtn = findViewById(R.id.iuo);
        negativeBtn.setTag(3);

        positiveBtn = findViewById(R.id.gl7);
        positiveBtn.setTag(2);

        ageAppropriateTips = findViewById(R.id.s8i);

        LogUtils.log(StringCipherKt.decryptToString(new byte[]{}, 116), StringDecoder.decode(new byte[]{}, 1) + SdkConfig.getInstance().getAgeTipType());
        flag = SdkConfig.getInstance().getAgeTipType();
        // Flags 1 to 3 pick a badge image; any other value hides the badge, so the age URL can be
        // opened only for those three flags.
        switch (flag) {
            case 1:
                ageAppropriateTips.setVisibility(View.VISIBLE);
                ageAppropriateTips.setImageDrawable(getResources().getDrawable(R.drawable.ip1));
                break;

            case 2:
                ageAppropriateTips.setVisibility(View.VISIBLE);
                ageAppropriateTips.setImageDrawable(getResources().getDrawable(R.drawable.vj1));
                break;

            case 3:
                ageAppropriateTips.setVisibility(View.VISIBLE);
                ageAppropriateTips.setImageDrawable(getResources().getDrawable(R.drawable.x_h));
                break;
            default:
                ageAppropriateTips.setVisibility(View.GONE);
                break;
        }
        closeBtn.setOnClickListener(this);
        negativeBtn.setOnClickListener(this);
        positiveBtn.setOnClickListener(this);
        ageAppropriateTips.setOnClickListener(this);
        int type = getAgreementFlag();
        // The decline button appears only for flags 4, 5 and 6, with -1 already mapped to 6.
        if (type == 4 || type == 5 || type == 6) {
            negativeBtn.setVisibility(View.VISIBLE);
        } else {
            negativeBtn.setVisibility(View.GONE);
        }
        SdkUtils.hideStatusBar(this);
        // Reports that the consent screen was shown, once the view setup has finished.
        StatsReporter.onEvent(StringDecoder.decode(new byte[]{}, 139));
    }

    /**
     * Consumes the back key so the screen can't be left without a choice; other keys get the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Always reports touches that reach the activity as unhandled, and no action is taken for them
     * here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

}
