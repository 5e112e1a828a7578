/*
 * Picks a display name from one of four static name tables, chosen by a type code and two
 * orientation flags, and hands it to the shared image engine to show in an ImageView. It also
 * reads two integer limits from preferences through the app-wide context.
 */
package app.ad.util2;

import android.widget.ImageView;
import app.crypto.StringCipherKt;
import app.ad.image.ImageEngineProvider;
import app.ad.context.AppHolder;

public class ImageDisplay {
    public static final String[] placeholderNames = {};
    public static final String[] errorNames = {};
    public static final String[] fallbackNames = {};
    public static final String[] thumbnailNames = {};

    public static int getPrimaryLimit() {
        return PrefsReader.getInt(AppHolder.getInstance().getContext(), 44);
    }

    public static int getSecondaryLimit() {
        return PrefsReader.getInt(AppHolder.getInstance().getContext(), 16);
    }

    /**
     * Uses the type 0 table and no horizontal flag, so the index is 1 for a location view and 0
     * otherwise.
     */
    public static void showWithDefault(ImageView iv, boolean isLocation) {
        loadImage(iv, 0, false, isLocation);
    }

    public static void loadImage(ImageView iv, int type, boolean isHorizontal, boolean isLocation) {
        // A null view returns before any lookup or engine call.
        if (iv == null) return;

        // Variant index within the selected name table
        int index = isHorizontal ? 2 : isLocation ? 1 : 0;
        String displayName = null;

        // A type outside 0 to 3 matches no case, so displayName stays null and is still passed to
        // the engine.
        switch (type) {
            case 0:
                displayName = placeholderNames[index];
                break;
            case 1:
                displayName = errorNames[index];
                break;
            case 2:
                displayName = fallbackNames[index];
                break;
            case 3:
                displayName = thumbnailNames[index];
                break;
        }

        ImageEngineProvider.getInstance().displayImage(displayName, iv, null,
                DisplayOptions.create(StringCipherKt.decryptToString(new byte[]{}, 186)));
    }
}
