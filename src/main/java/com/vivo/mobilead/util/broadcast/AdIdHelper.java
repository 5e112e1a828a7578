/*
 * Assigns a random trace id to an ad model when its material asks for one, and can apply this to a
 * whole list of models. Each id is a fresh random UUID with every match of one decoded string
 * removed.
 */
package com.vivo.mobilead.util.broadcast;

import android.text.TextUtils;

import com.vivo.ad.model.AdCardItem;
import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdModel;

import java.util.List;
import java.util.UUID;

import app.crypto.StringDecoder;

/**
 * 按广告素材的条件为广告模型（AdModel）生成 id
 */
public class AdIdHelper {

    /**
     * Builds a new random UUID string on each call and strips every occurrence of a decoded string
     * from it. Nothing is cached, so two calls never share a value.
     */
    public static String generateId(){
        // 生成随机 UUID
        UUID uuid = UUID.randomUUID();
        String uuidStr = uuid.toString();
        return uuidStr.replace(StringDecoder.decode(new byte[]{-59}, 232), "");
    }

/**
 * Checks three conditions in order. The second and third run only while the trace id is still
 * empty, so an id set by an earlier step, or one already present, is kept. A null model or
 * material is ignored.
 */
public static void fillIds(AdModel model) {
    if (model == null || model.getMaterial() == null) return;
    AdMaterial material = model.getMaterial();
    int clickType = material.getClickType();
    int beforeJumpType = material.getBeforeJumpType();
    //如果点击或跳转类型不是0，则生成id
    if ((clickType != 0) || (beforeJumpType != 0)) {
        model.setTraceId(generateId());
    }
    //如果id为空，且首个卡片类型大于10，则生成id
    if (TextUtils.isEmpty(model.getTraceId())) {
        // Only the first card counts. A type of 11 or more sets the id; a type of exactly 10 does
        // not.
        List<AdCardItem> cards = model.getMaterial().getCardItems();
        if(cards != null && cards.size() > 0){
            AdCardItem card = cards.get(0);
            if(card != null && card.getType() > 10){
                model.setTraceId(generateId());
            }
        }
    }
    //如果id为空，且标记为1，则生成id
    if(TextUtils.isEmpty(model.getTraceId()) && material.getDeeplinkFlag() == 1){
        // Reached only when no earlier step produced an id and the deeplink flag is exactly 1.
        model.setTraceId(generateId());
    }

}

    //批量处理
    public static void fillIdsAll(List<AdModel> models) {
        // A null or empty list does nothing. Each element goes through fillIds, which itself skips
        // null models.
        if (models == null || models.isEmpty()) {
            return;
        }
        for (AdModel model : models) {
            fillIds(model);
        }
    }

}
