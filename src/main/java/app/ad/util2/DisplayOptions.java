package app.ad.util2;

// How ImageEngineProvider shows an image: the scale type's name, or none.
public class DisplayOptions {

    public final String scaleType;

    private DisplayOptions(String scaleType) {
        this.scaleType = scaleType;
    }

    public static DisplayOptions create(String scaleType) {
        return new DisplayOptions(scaleType);
    }
}
