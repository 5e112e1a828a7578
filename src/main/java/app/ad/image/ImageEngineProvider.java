/*
 * Finds a drawable in the app's own package by name and shows it in an ImageView, through one
 * shared instance. It can set a scale type first and runs a callback once the image is set.
 */
package app.ad.image;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.ad.util2.DisplayOptions;

// Shows a named drawable of the app in an ImageView.
public class ImageEngineProvider {

    private static final ImageEngineProvider instance = new ImageEngineProvider();

    public static ImageEngineProvider getInstance() {
        return instance;
    }

    public void displayImage(String name, ImageView view, Runnable onShown, DisplayOptions options) {
        Context context = view.getContext();
        int id = TextUtils.isEmpty(name) ? 0
                : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        // An empty name, or one with no drawable, gives id 0; then nothing is shown and onShown is
        // not run.
        if (id == 0) {
            return;
        }
        if (options != null && !TextUtils.isEmpty(options.scaleType)) {
            view.setScaleType(ImageView.ScaleType.valueOf(options.scaleType));
        }
        view.setImageResource(id);
        if (onShown != null) {
            onShown.run();
        }
    }
}
