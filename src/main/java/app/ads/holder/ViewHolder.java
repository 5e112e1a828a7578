/*
 * Carries the view for one ad layout, plus integer ids for its title, body, description, icon,
 * image, price, store, rating, call-to-action and ad-choice parts. Params collects these values,
 * and each one is read back through a static getter that takes the Params instance. The ViewHolder
 * constructor takes its view from a Params, while build and the chained setters that return Params
 * are native.
 */
package app.ads.holder;

import android.support.util._0QEaZ0I;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collections;

public class ViewHolder {
    public View view;

    static {
        _0QEaZ0I.classes3Init0(684);
    }

    /**
     * Of all the values read from params, only the view is assigned to a field of this holder.
     */
    public ViewHolder(@NonNull Params params) {

        Params.getLayoutId(params);
        Params.getCtaId(params);
        Params.getIconId(params);
        Params.getBodyId(params);
        Params.getAdChoiceId(params);
        Params.getRatingId(params);
        Params.getImageId(params);
        Params.getDescId(params);
        view = Params.getView(params);
        Params.getStoreId(params);
        Params.getTitleId(params);
        Params.getPriceId(params);
        
    }

    public native View getView();

    public static final class Params {

        /**
         * Final and set to 0, so getLayoutId always returns 0 and no setter can change it.
         */
        public final int layoutId = 0;
        /**
         * Assigned by the constructor; every id field below starts at 0 until it is set.
         */
        public View view;
        public int ctaId;
        public int iconId;
        public int bodyId;
        public int adChoiceId;
        public int ratingId;
        public int imageId;
        public int descId;
        public int storeId;
        public int titleId;
        public int priceId;

        static {
            _0QEaZ0I.classes3Init0(481);
        }
        
        /**
         * Stores the given view, which the ViewHolder constructor later copies into its own view
         * field.
         */
        public Params(View view) {
            Collections.emptyMap();
            this.view = view;
        }
        
        /**
         * These getters are static and take the instance explicitly, so passing a null params
         * throws NullPointerException.
         */
        public static int getDescId(Params params) {
            return params.descId;
        }

        public static int getBodyId(Params params) {
            return params.bodyId;
        }
        
        public static int getPriceId(Params params) {
            return params.priceId;
        }

        public static int getStoreId(Params params) {
            return params.storeId;
        }
        
        public static int getRatingId(Params params) {
            return params.ratingId;
        }
        
        public static int getCtaId(Params params) {
            return params.ctaId;
        }
        
        public static int getAdChoiceId(Params params) {
            return params.adChoiceId;
        }
        
        public static int getLayoutId(Params params) {
            return params.layoutId;
        }
        
        public static int getIconId(Params params) {
            return params.iconId;
        }
        
        public static int getTitleId(Params params) {
            return params.titleId;
        }
        
        public static int getImageId(Params params) {
            return params.imageId;
        }
        
        public static View getView(Params params) {
            return params.view;
        }

        @NonNull
        public final native ViewHolder build();
        
        /**
         * Each setter returns Params so calls can be chained before build.
         */
        @NonNull
        public final native Params setTitleId(int i);
        
        @NonNull
        public final native Params setIconId(int i);
       
        @NonNull
        public final native Params setDescId(int i);
        
        @NonNull
        public final native Params setPriceId(int i);
        
        @NonNull
        public final native Params setCtaId(int i);

        @NonNull
        public final native Params setRatingId(int i);
    }
}
