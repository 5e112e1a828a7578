/*
 * Snapshots a gift request: a String id, an int price, gift id and type strings, an int count, a
 * level id, a token type and user data. The native run() therefore acts on the values from
 * construction time. The field types match AdManager.ooOOO0o0 in order.
 */
package com.ads.bridge;

import android.support.util._0QEaZ0I;

public class AdManager$GiftClaimTask implements Runnable {
    public final AdManager this$0;
    /**
     * The id is a String here. AdManager$GiftSendTask holds an int in the same position.
     */
    public final String val$id;
    public final int val$giftPrice;
    public final String val$giftId;
    public final String val$giftType;
    public final int val$giftNum;
    public final String val$levelId;
    public final String val$tokenType;
    public final String val$userdata;

    static {
        _0QEaZ0I.classes3Init0(216);
    }

    public AdManager$GiftClaimTask(AdManager outer, String id, int giftPrice, String giftId, String giftType,
            int giftNum, String levelId, String tokenType, String userdata) {
        this$0 = outer;
        val$id = id;
        val$giftPrice = giftPrice;
        val$giftId = giftId;
        val$giftType = giftType;
        val$giftNum = giftNum;
        val$levelId = levelId;
        val$tokenType = tokenType;
        val$userdata = userdata;
    }

    @Override
    public native void run();
}
