/*
 * Builds four overlay views in code: a full-screen white mask, a full-screen card container, a
 * rounded label at the top right and a tag at the top left. It adds them to or removes them from a
 * RelativeLayout supplied by the caller. attachTo adds the mask, card and tag only when absent,
 * and starts card loading only when the card is first inserted; the show flag adds or removes the
 * label. Ad data, callbacks and lifecycle calls are forwarded to the card container, and bindAd
 * and setCallback use it without a null check.
 */
package com.vivo.mobilead.unified.base.view.overlay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.TagView;
import com.vivo.mobilead.cache.DiskCache;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.util.DensityUtils;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

/**
 * 浮层入口，管理遮罩、卡片、标签与角标的展示。
 */
public class FloatingEntryView {

    private String labelText = StringCipherKt.decryptToString(new byte[]{}, 221);
    private View maskView;
    private CardContainerView cardView;
    private TextView labelView;
    private TagView tagView;


    public FloatingEntryView(Context context) {
        buildLayout(context);
    }

    /**
     * Only creates and styles the views; none of them joins a parent until attachTo. Sizes go
     * through DensityUtils so they scale with screen density.
     */
    private void buildLayout(Context context) {
        RelativeLayout.LayoutParams fullLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        maskView = new View(context);
        // Opaque white across the whole parent, so it covers the content beneath the overlay.
        maskView.setBackgroundColor(Color.WHITE);
        maskView.setLayoutParams(fullLp);
        RelativeLayout.LayoutParams cardLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cardView = new CardContainerView(context);
        cardView.setLayoutParams(cardLp);
        labelView = new TextView(context);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.RECTANGLE);
        bg.setColor(Color.parseColor(StringCipherKt.decryptToString(new byte[]{}, 220)));
        bg.setStroke(1,Color.parseColor(StringDecoder.decode(new byte[]{}, 213)));
        // A 12.67 dp radius is about half of the 25.33 dp label height (25.33 / 2 = 12.665), which
        // gives the label fully rounded ends.
        bg.setCornerRadius(DensityUtils.dp2px(context, 12.67F));
        labelView.setText(labelText);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F);
        labelView.setGravity(Gravity.CENTER);
        labelView.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 107)));
        labelView.setBackground(bg);
        int width = DensityUtils.dp2px(context, 54.67F);
        int height = DensityUtils.dp2px(context, 25.33F);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // An orientation value of 1 gets a 20 dp right margin, and any other value gets 24.66 dp.
        if(DensityUtils.getOrientation(context) == 1){
            layoutParams.rightMargin = DensityUtils.dp2px(context, 20.0F);
        }else{
            layoutParams.rightMargin = DensityUtils.dp2px(context, 24.66F);
        }
        layoutParams.topMargin = DensityUtils.dip2px(context, 19.33F);
        labelView.setLayoutParams(layoutParams);

        tagView = new TagView(context);
        GradientDrawable bg1 = new GradientDrawable();
        bg1.setShape(GradientDrawable.RECTANGLE);
        bg1.setColor(Color.parseColor(StringCipherKt.decryptToString(new byte[]{}, 2)));
        bg1.setStroke(1,Color.parseColor(StringDecoder.decode(new byte[]{}, 231)));
        bg1.setCornerRadius(DensityUtils.dp2px(context, 3F));
        tagView.setTagBackground(bg1);
        tagView.setTextStyle(10,-1);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams1.leftMargin = DensityUtils.dip2px(context,20.0F);
        layoutParams1.topMargin = DensityUtils.dip2px(context,25.0F);
        tagView.setLayoutParams(layoutParams1);
    }

    /**
     * 检查指定容器是否仍然持有当前卡片视图。
     *
     * @param parent 目标容器
     * @return true 表示卡片与容器处于挂载状态
     */
    public boolean isAttached(RelativeLayout parent) {
        // Only the card is checked, so a parent that still holds the mask, tag or label but not
        // the card reports false.
        if (parent == null) {
            return false;
        }
        return cardView != null && parent.indexOfChild(cardView) >= 0;
    }

    /**
     * 显示卡片。
     */
    public void showCard() {
        if (cardView != null) {
            cardView.showCard();
        }
    }

    /**
     * 恢复卡片状态。
     */
    public void restoreCard() {
        if (cardView != null) {
            cardView.restoreCard();
        }
    }

    /**
     * 绑定广告数据与来源信息到浮层卡片容器。
     */
    public void bindAd(AdModel adModel, String sourceTag, BackUrlInfo backInfo, int showSrc, int skipTime) {
        // The smart-H5 flag is set on every bind, before the data is passed on.
        cardView.setSmartH5(true);
        cardView.bindAd(adModel, sourceTag, backInfo, showSrc, skipTime);
    }

    /**
     * 设置浮层卡片的来源类型。
     *
     * @param from 来源常量
     */
    public void setSourceFrom(int from) {
        if (cardView != null) {
            cardView.setFrom(from);
        }
    }

    /**
     * On an empty parent the add order sets the drawing order: the mask is at the bottom, the card
     * sits above it, and the tag and label are on top. Calling it again does not duplicate any
     * view.
     */
    public void attachTo(RelativeLayout parent,boolean show) {
        if (parent == null) {
            return;
        }
        if (parent.indexOfChild(maskView) < 0) {
            parent.addView(maskView);
        }
        if (parent.indexOfChild(cardView) < 0) {
            parent.addView(cardView);
            // The preload flag and the load start run only when the card is newly inserted, so
            // attaching again to the same parent does not reload it.
            cardView.setPreloadFlag(0);
            cardView.startLoad();
        }
        if (parent.indexOfChild(tagView) < 0) {
            parent.addView(tagView);
        }
        if (show) {
            if (parent.indexOfChild(labelView) < 0) {
                parent.addView(labelView);
            }
        } else {
            if (parent.indexOfChild(labelView) >= 0) {
                parent.removeView(labelView);
            }
        }
    }

    /**
     * 将浮层视图从父容器移除。
     *
     * @param parent 目标容器
     */
    public void detach(RelativeLayout parent) {
        if (parent == null) {
            return;
        }
        // Removes all four views without checking membership; after detach, a later attachTo
        // inserts the card again and restarts its load.
        parent.removeView(maskView);
        parent.removeView(cardView);
        parent.removeView(tagView);
        parent.removeView(labelView);
    }

    /**
     * 绑定浮层卡片的回调。
     *
     * @param callback 事件监听器
     */
    public void setCallback(PlayerEventListener callback) {
        cardView.setWebCallback(callback);
    }
    public void setTagContent(String imgKey,String title,String desc){
        if(tagView != null) {
            // The image is looked up in the disk cache by key, so a missing entry passes null as
            // the image.
            tagView.setTagInfo(DiskCache.getInstance().getBitmap(imgKey),title,desc,false);
        }
    }

    /**
     * 注册右上角标签的点击事件。
     *
     * @param listener 点击回调
     */
    public void setClickListener(View.OnClickListener listener) {
        if (labelView != null) {
            labelView.setOnClickListener(listener);
        }
    }

    /**
     * 释放卡片资源。
     */
    public void destroy() {
        // Releases only the card; the views stay in any parent until detach is called.
        if (cardView != null) {
            cardView.destroy();
        }
    }
}
