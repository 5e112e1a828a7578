/*
 * Builds a compact two-row strip of gray 9dp text. The top row holds title, subtitle and price,
 * separated by thin vertical dividers. The bottom row holds three underlined action labels. The
 * constructor creates every child through styleTextView. bindData must run before the labels carry
 * text or a dialog can open, because showDetailDialog does nothing while adModel is null. Tapping
 * an action label stores its index (0, 1 or 2) in dialogType, reports the model and source, and
 * opens an AdDialog of that type. onClick builds an AdRequestConfig from the inherited touch
 * coordinates and forwards it to the ad click listener.
 */
package com.vivo.ad.endingcard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdDetailInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.AdBaseView;
import com.vivo.ad.view.AdDialog;
import com.vivo.mobilead.model.AdRequestConfig;
import com.vivo.mobilead.model.ApiConfig.ClickAreaType;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S15View;
import com.vivo.mobilead.util.CommonUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ErrorReporter;
import com.vivo.mobilead.util.ViewLocationUtil;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class EndingCardFiveElementView extends AdBaseView implements S15View {

    private String lookupKeyC = StringCipherKt.decryptToString(new byte[]{}, 157);

    private String lookupKeyE = StringDecoder.decode(new byte[]{}, 171);

    private String lookupKeyA = StringDecoder.decode(new byte[]{}, 124);

    private AdModel adModel;

    private String adSource;

    private LinearLayout topRow;

    private TextView titleView;

    private TextView subTitleView;

    private TextView priceView;

    private LinearLayout bottomRow;

    private TextView firstActionView;

    private TextView secondActionView;

    private TextView thirdActionView;

    private int dialogType;

    private AdDialog dialog;

    /**
     * All three action labels share this listener and tell themselves apart by the ids generated
     * in the constructor. A view whose id matches none of them leaves dialogType unchanged, which
     * is 0 until a label is first tapped.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == EndingCardFiveElementView.this.firstActionView.getId()) {
                EndingCardFiveElementView.this.dialogType = 0;
            } else if (id == EndingCardFiveElementView.this.secondActionView.getId()) {
                EndingCardFiveElementView.this.dialogType = 1;
            } else if (id == EndingCardFiveElementView.this.thirdActionView.getId()) {
                EndingCardFiveElementView.this.dialogType = 2;
            }

            // The report call runs before the dialog step and runs even when adModel is still
            // null. In that case showDetailDialog then shows nothing.
            ErrorReporter.report(EndingCardFiveElementView.this.adModel, EndingCardFiveElementView.this.adSource);
            EndingCardFiveElementView.this.showDetailDialog();
        }
    };

    public EndingCardFiveElementView(Context context) {
        super(context);
        this.setOrientation(android.widget.LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        this.topRow = new LinearLayout(context);
        this.topRow.setOrientation(HORIZONTAL);
        // WRAP_CONTENT with centered gravity keeps each row only as wide as its text and centers
        // it under the card.
        LayoutParams rowParams = new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.gravity = Gravity.CENTER_HORIZONTAL;
        this.addView(this.topRow, rowParams);
        this.titleView = new TextView(context);
        // Each text gets its own width cap: 90dp for the title, 180dp for the subtitle and 90dp
        // for the price. Longer text is cut with an ellipsis.
        this.styleTextView(context, this.titleView, 90, this.topRow, true, false);
        this.subTitleView = new TextView(context);
        this.styleTextView(context, this.subTitleView, 180, this.topRow, true, false);
        this.priceView = new TextView(context);
        // The price is the last item in its row, so it passes false and gets no trailing divider.
        this.styleTextView(context, this.priceView, 90, this.topRow, false, false);
        this.bottomRow = new LinearLayout(context);
        rowParams = new LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        rowParams.gravity = Gravity.CENTER_HORIZONTAL;
        this.bottomRow.setOrientation(HORIZONTAL);
        this.addView(this.bottomRow, rowParams);
        this.firstActionView = new TextView(context);
        // The generated id must be set before any click, because clickListener compares view ids
        // to pick the dialog type.
        this.firstActionView.setId(ViewLocationUtil.generateId());
        this.firstActionView.setOnClickListener(this.clickListener);
        this.styleTextView(context, this.firstActionView, 0, this.bottomRow, true, true);
        this.secondActionView = new TextView(context);
        this.secondActionView.setId(ViewLocationUtil.generateId());
        this.secondActionView.setOnClickListener(this.clickListener);
        this.styleTextView(context, this.secondActionView, 0, this.bottomRow, true, true);
        this.thirdActionView = new TextView(context);
        this.thirdActionView.setId(ViewLocationUtil.generateId());
        this.thirdActionView.setOnClickListener(this.clickListener);
        // The third label ends the row, so it passes false for the divider. Like the other labels
        // it has no width cap, because maxWidthDp is 0.
        this.styleTextView(context, this.thirdActionView, 0, this.bottomRow, false, true);
    }

    @Override
    public void onClick(View view) {
        // Builds the click config from touch coordinates held by the base view, plus the area and
        // jump info NativeManager resolves for the view. The click is reported first; the listener
        // is notified only if one was set.
        AdRequestConfig config = AdRequestConfig.build(
                this.touchRawX, this.touchRawY, this.touchX, this.touchY, false, ClickAreaType.NORMAL
        ).setArea(NativeManager.getInstance().getArea(view))
                .setJumpInfo(NativeManager.getInstance().handlerJump(view));
        CommonUtils.reportClick(view, config);
        if (this.adClickListener != null) {
            this.adClickListener.onAdClick(view, config);
        }

    }

    /**
     * Stores model and source for later use by clickListener and showDetailDialog. model must be
     * non-null, since getDetailInfo is called on it directly.
     */
    public void bindData(AdModel model, String source) {
        this.adModel = model;
        this.adSource = source;
        AdDetailInfo detailInfo = model.getDetailInfo();
        // When the model has no detail info, the top row keeps whatever text it already had. The
        // action labels below are still filled.
        if (detailInfo != null) {
            this.titleView.setText(detailInfo.getTitle());
            this.subTitleView.setText(detailInfo.getSubTitle());
            // The price text is a decoded prefix followed by the price value.
            this.priceView.setText(StringCipherKt.decryptToString(new byte[]{}, 144) + detailInfo.getPrice());
        }

        this.firstActionView.setText(StringCipherKt.decryptToString(new byte[]{}, 110));
        this.secondActionView.setText(StringCipherKt.decryptToString(new byte[]{}, 156));
        this.thirdActionView.setText(StringCipherKt.decryptToString(new byte[]{}, 128));
    }

    /**
     * Styles a text view and appends it to parent. If withDivider is set, it then appends a
     * divider so the divider follows the text. A maxWidthDp of 0 or less leaves the width
     * unbounded.
     */
    private void styleTextView(Context context, TextView view, int maxWidthDp, LinearLayout parent, boolean withDivider, boolean underline) {
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        if (maxWidthDp > 0) {
            view.setMaxWidth(DensityUtils.dip2px(context, (float) maxWidthDp));
        }

        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9.0F);
        view.setTextColor(Color.GRAY);
        if (underline) {
            view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        parent.addView(view, new android.widget.LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        if (withDivider) {
            // dividerSize (6dp) sets both the divider's height and the gap on each side of it. The
            // divider itself is 1dp wide and vertically centered in the row.
            int dividerSize = DensityUtils.dp2px(context, 6.0F);
            View dividerView = new View(context);
            dividerView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 183)));
            android.widget.LinearLayout.LayoutParams dividerParams = new android.widget.LinearLayout.LayoutParams(DensityUtils.dip2px(context, 1.0F), dividerSize);
            dividerParams.gravity = Gravity.CENTER;
            dividerParams.setMargins(dividerSize, 0, dividerSize, 0);
            parent.addView(dividerView, dividerParams);
        }

    }

    /**
     * Creates a new AdDialog on every call and opens it with the type stored by the last label
     * click. Without a bound model it returns silently.
     */
    private void showDetailDialog() {
        if (this.adModel != null) {
            this.dialog = new AdDialog(this.getContext(), this.adModel, this.adSource);
            if (!this.dialog.isShowing()) {
                this.dialog.showWithType(this.dialogType);
            }

        }
    }
}
