package app.ad.util2;

/**
 * Guards AVIF decoding: after THRESHOLD failed decodes in a row ImageLoader stops trying it; a
 * successful decode clears the count.
 */
public class ConfigStore {

    public static final int THRESHOLD = 3;

    private static final ConfigStore instance = new ConfigStore();

    private int hits;

    public static ConfigStore getInstance() {
        return instance;
    }

    public boolean isReady() {
        return true;
    }

    public synchronized boolean isThresholdReached() {
        return hits >= THRESHOLD;
    }

    public synchronized void recordHit() {
        hits++;
    }

    public synchronized void resetHitCounter() {
        hits = 0;
    }

    public void checkSampleRate() {
        resetHitCounter();
    }

    public void abortInit() {
        resetHitCounter();
    }
}
