package app.share.web;

import android.app.Activity;
import android.text.TextUtils;

import sdk.platform.core.service.config.SdkConfig;

/**
 * Opens the agreement documents the protocol dialog links to. The first and second documents'
 * urls are the settings document_url_1_<company> and document_url_2_<company>; the third is the
 * user agreement.
 */
public class ShareManager {

    private static final ShareManager instance = new ShareManager();

    public static ShareManager getInstance() {
        return instance;
    }

    public void showFirstDocument(Activity activity, int companyIndex) {
        open(activity, SdkConfig.getInstance().getConfigValue("document_url_1_" + companyIndex));
    }

    public void showSecondDocument(Activity activity, int companyIndex) {
        open(activity, SdkConfig.getInstance().getConfigValue("document_url_2_" + companyIndex));
    }

    public void showThirdDocument(Activity activity, int companyIndex) {
        open(activity, SdkConfig.getInstance().getUserAgreement());
    }

    // How the protocol dialog offers refusal; -1 when the settings name none.
    public int getAgreementFlag() {
        try {
            return Integer.parseInt(SdkConfig.getInstance().getConfigValue("agreement_flag").trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private void open(Activity activity, String url) {
        if (!TextUtils.isEmpty(url)) {
            SdkConfig.getInstance().openUrl(activity, url);
        }
    }
}
