package sdk.agent;

import android.content.Context;

import app.platform.KvStore;

// Records the user's answer to the privacy agreement and holds the listener that the app set; the dialog tells it.
public class BaseAgent {

    public static final String KEY_AGREED = "privacy_agreed";

    private static BaseAgent instance;

    public AgreementListener agreementListener;

    private BaseAgent() {
    }

    public static synchronized BaseAgent getInstance(Context context) {
        if (instance == null) {
            instance = new BaseAgent();
        }
        return instance;
    }

    public void accept() {
        KvStore.putBoolean(KEY_AGREED, true);
    }

    public void reject() {
        KvStore.putBoolean(KEY_AGREED, false);
    }

    public interface AgreementListener {
        void onAccept();

        void onReject();
    }
}
