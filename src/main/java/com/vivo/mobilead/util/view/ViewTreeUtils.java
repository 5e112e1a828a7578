/*
 * Inspects an Android view hierarchy, mostly by walking from a view up through each ViewGroup
 * parent until the parent is no longer a ViewGroup. These walks produce a text path with alpha
 * percentages, the effective visibility, an ancestor alpha, and screen bounds. They also find the
 * later siblings at each level whose global visible rectangle intersects the target's, returned as
 * JSON by getOverlappingSiblings or as joined text by getOverlappingSummary. Several helpers
 * report an alpha of 0 as 100 percent. checkAdEligible separately compares an ad's threshold value
 * with the request's threshold.
 */
package com.vivo.mobilead.util.view;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdRequestConfig;

import java.util.ArrayList;
import java.util.List;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewTreeUtils {

    /**
     * A null model, config or material, a threshold of -1, or an exempt material all return true.
     * Otherwise the value must be strictly below the threshold, so with threshold 50 a value of 49
     * passes and 50 fails.
     */
    public static boolean checkAdEligible(AdModel adModel, AdRequestConfig adpara) {
        if (adModel == null || adpara == null) {
            return true;
        }
        if (adpara.threshold == -1) {
            return true;
        }
        AdMaterial adMaterial = adModel.getAdMaterial();
        if (adMaterial == null) {
            return true;
        }
        if (adMaterial.isThresholdExempt()) {
            return true;
        }
        return adMaterial.getThresholdValue() < adpara.threshold;
    }

    /**
     * The root's class and alpha come first, then a separator and one entry per ancestor, nearest
     * first. Only the root's visibility is checked, so hidden ancestors still appear. A null or
     * non-VISIBLE root yields "".
     */
    public static String buildViewPath(View root) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(describeView(root));
        View current = root;
        while (current.getParent() instanceof ViewGroup) {
            current = (ViewGroup) current.getParent();
            sb.append(StringDecoder.decode(new byte[]{-34}, 229));
            // Alpha 0 prints as 100, and the cast truncates, so an alpha of 0.333 gives 33.
            sb.append(current.getClass().getSimpleName() + StringDecoder.decode(new byte[]{-116}, 182)
                    + (int) ((current.getAlpha() == 0F ? 1F : current.getAlpha()) * 100f));
        }
        return sb.toString();
    }

    /**
     * Returns the alpha of the nearest ancestor that is lower than the node's own alpha (with 0
     * read as 1), or the node's alpha when no ancestor is lower. Ancestor alpha is not remapped.
     * Example: node 1.0, parent 0.8, grandparent 0.2 gives 80. Returns -1 for null or any
     * exception.
     */
    public static int getMinAncestorAlpha(View node) {
        if (node == null) {
            return -1;
        }
        try {
            float selfAlpha = getSafeAlpha(node);
            View current = node;
            // Walks up until an ancestor is more transparent
            while (current.getParent() instanceof ViewGroup) {
                current = (ViewGroup) current.getParent();
                if (current.getAlpha() < selfAlpha) {
                    selfAlpha = current.getAlpha();
                    break;
                }
            }
            return (int) (selfAlpha * 100f);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns null when the target is null, not VISIBLE, or has no visible screen area, or when
     * any ancestor is not VISIBLE. Otherwise it returns a possibly empty array with one {class
     * simple name: bounds} object per intersecting VISIBLE sibling.
     */
    public static JSONArray getOverlappingSiblings(View target) {
        if (target == null || target.getVisibility() != View.VISIBLE) {
            return null;
        }
        Rect targetRect = new Rect();
        if (!target.getGlobalVisibleRect(targetRect)) {
            return null;
        }
        // Both rectangles get absolute coordinates before Rect.intersects, so negative edges of
        // views partly off screen are compared as positive values.
        clampRect(targetRect);
        JSONArray overlapping = new JSONArray();
        View currentChild = target;
        while (currentChild.getParent() instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup) currentChild.getParent();
            if (parentGroup.getVisibility() != View.VISIBLE) {
                return null;
            }
            // Only children after the current one are tested; ViewGroup draws children in index
            // order by default, so these draw above it. An absent child yields the child count,
            // and the loop then runs no iterations.
            int index = indexInParent(currentChild, parentGroup);
            for (int i = index + 1; i < parentGroup.getChildCount(); i++) {
                View sibling = parentGroup.getChildAt(i);
                Rect siblingRect = new Rect();
                sibling.getGlobalVisibleRect(siblingRect);
                clampRect(siblingRect);
                if (Rect.intersects(targetRect, siblingRect)) {
                    JSONObject siblingJson = viewBoundsJson(sibling);
                    if (siblingJson != null) {
                        overlapping.put(siblingJson);
                    }
                }
            }
            // Moves up one level so the parent's own later siblings are tested next.
            currentChild = parentGroup;
        }
        return overlapping;
    }

    /**
     * Right and bottom add width and height to the on-screen origin. For example, a view at (10,
     * 20) sized 100 by 50 gives 10, 20, 110 and 70, joined by separator strings. A null or
     * non-VISIBLE view yields "".
     */
    public static String getScreenBounds(View target) {
        if (target == null || target.getVisibility() != View.VISIBLE) {
            return "";
        }
        int[] location = new int[2];
        target.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        return x + StringDecoder.decode(new byte[]{32}, 12) + y + StringCipherKt.decryptToString(new byte[]{}, 138) + (x + target.getWidth()) + StringDecoder.decode(new byte[]{17}, 61) + (y + target.getHeight());
    }

    /**
     * A null result from collectOverlappingViews gives "". Empty entries, which come from siblings
     * that are not VISIBLE, are skipped. idx counts only kept items, so separators go only between
     * them.
     */
    public static String getOverlappingSummary(View target) {
        List<String> items = collectOverlappingViews(target);
        if (items == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int idx = 0;
        for (String item : items) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            if (idx > 0) {
                sb.append(StringCipherKt.decryptToString(new byte[]{}, 47));
            }
            sb.append(item);
            idx++;
        }
        return sb.toString();
    }

    /**
     * Returns the first non-VISIBLE value found, checking the node and then its ancestors nearest
     * first. So a GONE grandparent above an INVISIBLE parent reports INVISIBLE. A null node counts
     * as GONE.
     */
    public static int getEffectiveVisibility(View node) {
        if (node == null) {
            return View.GONE;
        }
        int selfVis = node.getVisibility();
        View current = node;
        if (selfVis != View.VISIBLE) {
            return node.getVisibility();
        }
        while (current.getParent() instanceof ViewGroup) {
            current = (ViewGroup) current.getParent();
            if (current.getVisibility() != View.VISIBLE) {
                return current.getVisibility();
            }
        }
        return View.VISIBLE;
    }

    /**
     * Returns -1 for a null or non-VISIBLE view. Otherwise it returns a truncated percent with 0
     * read as 100, so 0.75 gives 75.
     */
    public static int getAlphaPercent(View node) {
        if (node == null || node.getVisibility() != View.VISIBLE) {
            return -1;
        }
        float alpha = node.getAlpha();
        if (alpha == 0F) {
            alpha = 1F;
        }
        return (int) (alpha * 100f);
    }

    /**
     * Only visibility flags are checked; alpha, size and on-screen position are not considered.
     */
    public static boolean isVisibleToRoot(View target) {
        if (target == null || target.getVisibility() != View.VISIBLE) {
            return false;
        }
        View current = target;
        while (current.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) current.getParent();
            if (parent.getVisibility() != View.VISIBLE) {
                return false;
            }
            current = parent;
        }
        return true;
    }

    private static String describeView(View view) {
        if (view == null) {
            return "";
        }
        float alpha = view.getAlpha();
        if (alpha == 0F) {
            alpha = 1F;
        }
        return view.getClass().getSimpleName() + StringCipherKt.decryptToString(new byte[]{}, 53) + (int) (alpha * 100);
    }

    private static float getSafeAlpha(View node) {
        float alpha = node.getAlpha();
        return alpha == 0F ? 1F : alpha;
    }

    /**
     * Each edge becomes its absolute value, so left -30 and right 40 becomes 30 to 40. Null is
     * ignored.
     */
    private static void clampRect(Rect r) {
        if (r == null) {
            return;
        }
        r.set(Math.abs(r.left), Math.abs(r.top), Math.abs(r.right), Math.abs(r.bottom));
    }

    private static int indexInParent(View child, ViewGroup parent) {
        int count = parent.getChildCount();
        int i = 0;
        for (; i < count; i++) {
            if (parent.getChildAt(i) == child) {
                break;
            }
        }
        return i;
    }

    /**
     * Builds a one-entry object that maps the class simple name to the view's screen left, top,
     * right and bottom. Returns null for a null or non-VISIBLE view, or if put throws.
     */
    private static JSONObject viewBoundsJson(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        String bounds = x + StringDecoder.decode(new byte[]{19}, 63) + y + StringCipherKt.decryptToString(new byte[]{}, 168)
                + (x + view.getWidth()) + StringDecoder.decode(new byte[]{-90}, 138) + (y + view.getHeight());
        try {
            JSONObject boundsJson = new JSONObject();
            boundsJson.put(view.getClass().getSimpleName(), bounds);
            return boundsJson;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns "" for a null or non-VISIBLE view, and getOverlappingSummary then drops that entry.
     */
    private static String describeViewBounds(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return "";
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        return view.getClass().getSimpleName() + StringDecoder.decode(new byte[]{-68}, 134) + x + StringCipherKt.decryptToString(new byte[]{}, 11) + y + StringCipherKt.decryptToString(new byte[]{}, 148) + (x + view.getWidth()) + StringDecoder.decode(new byte[]{51}, 31) + (y + view.getHeight());
    }

    /**
     * Uses the same traversal and null cases as getOverlappingSiblings, but adds the
     * describeViewBounds text for each intersecting sibling.
     */
    private static List<String> collectOverlappingViews(View target) {
        if (target == null || target.getVisibility() != View.VISIBLE) {
            return null;
        }
        Rect targetRect = new Rect();
        if (!target.getGlobalVisibleRect(targetRect)) {
            return null;
        }
        clampRect(targetRect);
        List<String> overlapping = new ArrayList<>();
        View currentChild = target;
        while (currentChild.getParent() instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup) currentChild.getParent();
            if (parentGroup.getVisibility() != View.VISIBLE) {
                return null;
            }
            int index = indexInParent(currentChild, parentGroup);
            for (int i = index + 1; i < parentGroup.getChildCount(); i++) {
                View sibling = parentGroup.getChildAt(i);
                Rect siblingRect = new Rect();
                sibling.getGlobalVisibleRect(siblingRect);
                clampRect(siblingRect);
                if (Rect.intersects(targetRect, siblingRect)) {
                    overlapping.add(describeViewBounds(sibling));
                }
            }
            currentChild = parentGroup;
        }
        return overlapping;
    }
}
