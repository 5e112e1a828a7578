/*
 * Static helpers that turn template layout data into pixel values and sizes. parseRect reads a
 * four-value rectangle string and converts each value by its unit suffix, using rpToPx for one of
 * the units. extractActionString pulls one field out of a view's JSON action parameter.
 * getWidthRatio combines the minimum width from getTypeSizes with the screen width in dp and the
 * requested express width to give the fraction of the screen width a template takes. On missing or
 * bad input these methods return null, an empty string, 1.0 or the raw number.
 */
package com.vivo.mobilead.unified.base.layout;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.ad.model.FloatRect;
import com.vivo.advv.Utils;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.framework.ViewManager;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.util.VVLog;
import com.vivo.ic.jsonparser.JsonParserUtil;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ScreenUtils;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

import org.json.JSONObject;

public final class AdLayoutHelper {
    /**
     * Returns null for null text, for text without the decoded opening and closing markers
     * (logged), for a part count other than four (logged with the count), or when any value fails
     * to parse. Otherwise the values fill left, top, right and bottom in that order. Only the
     * whole string is trimmed, not each part.
     */
    public static FloatRect parseRect(VafContext context, String rectText) {
        if (rectText != null) {
            String result = rectText.trim();
            if (result.startsWith(StringDecoder.decode(new byte[0], 62)) && result.endsWith(StringDecoder.decode(new byte[0], 155))) {
                // Removes exactly one character from each end, the positions of the markers just
                // checked.
                String substring = result.substring(1, result.length() - 1);
                String separator = StringDecoder.decode(new byte[0], 200);
                // String.split treats the decoded separator as a regular expression and drops
                // trailing empty parts.
                String[] split = substring.split(separator);
                if (split.length != 4) {
                    String measureStr = StringDecoder.decode(new byte[0], 40) + split.length;
                    String tag = StringDecoder.decode(new byte[0], 89);
                    VVLog.e(tag, measureStr);
                    return null;
                }
                int i = 0;
                float[] nums = new float[split.length];
                while (i < split.length) {
                    try {
                        // Each value's suffix picks its conversion: with the first suffix the
                        // stripped number is kept as is, with the second it goes through rpToPx,
                        // and with neither it is treated as dp and passed to Utils.dp2px.
                        if (!split[i].endsWith(StringCipherKt.decryptToString(new byte[0], 66))) {
                            if (!split[i].endsWith(StringCipherKt.decryptToString(new byte[0], 42))) {
                                nums[i] = Utils.dp2px(Float.parseFloat(split[i]));
                            } else {
                                // rpToPx returns an int, so a fractional rp value loses its
                                // fraction here.
                                nums[i] = rpToPx(context, Float.parseFloat(split[i].substring(0, split[i].length() - StringCipherKt.decryptToString(new byte[0], 42).length())));
                            }
                        } else {
                            nums[i] = Float.parseFloat(split[i].substring(0, split[i].length() - StringCipherKt.decryptToString(new byte[0], 66).length()));
                        }
                        // The index only advances after a successful parse, because any failure
                        // leaves the method through the catch.
                        ++i;
                    } catch (Exception ignored) {
                        return null;
                    }
                }
                if (i == split.length) {
                    FloatRect rectF = new FloatRect();
                    rectF.setLeft(nums[0]);
                    rectF.setTop(nums[1]);
                    rectF.setRight(nums[2]);
                    rectF.setBottom(nums[3]);
                    return rectF;
                } else {
                    return null;
                }
            } else {
                String tag = StringCipherKt.decryptToString(new byte[0], 139);
                String msg = StringCipherKt.decryptToString(new byte[0], 97);
                VVLog.e(tag, msg);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Uses the context's ViewManager for the conversion. With no context or no manager it just
     * truncates, so 12.7 gives 12, unscaled.
     */
    public static int rpToPx(VafContext context, double rp) {
        if (context == null) {
            return (int) rp;
        }
        ViewManager vaf = context.getViewManager();
        if (vaf != null) {
            return vaf.rp2px(rp);
        } else {
            return (int) rp;
        }
    }

    /**
     * Returns one field of the view's action parameter, parsed as a JSON object. A null view, an
     * empty parameter or text that is not valid JSON gives an empty string.
     */
    public static String extractActionString(ViewBase view) {
        if (view == null) {
            return "";
        }
        String actionParam = view.getActionParam();
        if (TextUtils.isEmpty(actionParam) || com.vivo.advv.TextUtils.isEmpty(actionParam)) {
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject(actionParam);
            String key = StringDecoder.decode(new byte[0], 28);
            return JsonParserUtil.getString(key, jsonObject);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Maps a template type to its minimum {width, height} in dp. Types 3 and 4 share 240×100, and
     * types 5, 6 and any unknown type get 240×210. Each call builds a new array.
     */
    public static int[] getTypeSizes(int type) {
        int[] minDpSize;
        switch (type) {
            case 1:
                minDpSize = new int[]{240, 173};
                break;
            case 2:
                minDpSize = new int[]{240, 125};
                break;
            case 3:
                minDpSize = new int[]{240, 100};
                break;
            case 4:
                minDpSize = new int[]{240, 100};
                break;
            case 5:
                minDpSize = new int[]{240, 210};
                break;
            case 6:
                minDpSize = new int[]{240, 210};
                break;
            case 7:
                minDpSize = new int[]{131, 292};
                break;
            default:
                minDpSize = new int[]{240, 210};
                break;
        }
        return minDpSize;
    }

    /**
     * 获取宽度比例
     * @param adParams 广告参数
     * @param context 上下文
     * @param templateType 模板类型
     * @return 宽度比例
     */
    public static float getWidthRatio(AdParams adParams, Context context, int templateType){
        if(adParams == null||context == null){
            return 1.0F;
        }
        int[] sizeArray = getTypeSizes(templateType); //最小宽高
        // The screen width is converted to dp so it can be compared with the dp sizes; the zero
        // check keeps the division below from dividing by zero.
        int screenWidth = DensityUtils.px2dip(context, ScreenUtils.getScreenWidth(context)); //屏幕宽度 dp
        if (screenWidth == 0) {
            return 1.0F;
        }
        // -1 means no width was requested, so the default of 360 dp is used.
        int expectWidth = (adParams == null || adParams.getNativeExpressWidth() == -1 ? 360 : adParams.getNativeExpressWidth()); //期望宽度dp
        // Clamps the requested width to the screen width or the template minimum. Example: a 392
        // dp screen with no request gives 360/392 ≈ 0.918, and a request of 600 gives 1.0. Because
        // the screen cap is checked first, a 200 dp screen with type 1 and a request of 100 gives
        // 240/200 = 1.2.
        expectWidth = expectWidth > screenWidth ? screenWidth : (expectWidth < sizeArray[0] ? sizeArray[0] : expectWidth);
        return expectWidth / (float)screenWidth; //宽度比例
    }
}
