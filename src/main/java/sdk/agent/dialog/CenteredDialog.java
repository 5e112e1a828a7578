package sdk.agent.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import app.jni.DensityUtils2;

// A dialog of the given width in dp and height in pixels (or a LayoutParams constant), centred.
public class CenteredDialog extends Dialog {

    private final float widthDp;
    private final int height;

    public CenteredDialog(Context context, float widthDp, int height, int layoutId, int styleId) {
        super(context, styleId);
        this.widthDp = widthDp;
        this.height = height;
        setContentView(layoutId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(DensityUtils2.dpToPx(getContext(), Math.round(widthDp)), height);
            window.setGravity(Gravity.CENTER);
        }
    }
}
