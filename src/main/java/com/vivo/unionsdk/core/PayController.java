/*
 * Controls payment and login launches by checking the version code that Helpers.getAppVersionCode
 * reports for an installed client package, plus the device type and some cached sync values. Each
 * start method (startLegacyPay, startPay, startClientPay) resets per-request state, records a
 * payType with its activity, info and callback, then either closes the pay page, sends a jump
 * command or returns true without launching. closePayPage, onPayStateChanged and onResumeCheck
 * finish a flow later: dispatchPay runs the recorded operation through UnionSdkManager, and
 * deliverFailure reports failure and shows a toast, both ending in reset. The payInProgress and
 * launchPending flags block a second start until resetLaunchFlags or a failure clears them.
 */
package com.vivo.unionsdk.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.vivo.unionsdk.AccountStore;
import com.vivo.unionsdk.cache.SyncManager;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.JumpCommand;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.remote.PluginRemoteConnector;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;

import app.crypto.StringCipherKt;
import app.crypto.StringDecoder;

public class PayController {
    /**
     * The application context is used for version lookups, toasts, the AccountStore and the
     * package name sent with jumps.
     */
    private final Context appContext;
    /**
     * -1 means nothing is recorded; 0 is set by startLegacyPay and leads to launchLogin or
     * onLoginCancel; 1 is set by startPay and 2 by startClientPay.
     */
    private int payType = -1;
    private VivoPayInfo payInfo;
    private VivoPayCallback payCallback;
    /**
     * Only read for payType 2, where it is passed to payWithMode.
     */
    private int pendingCode = -1;
    private Activity payActivity;
    /**
     * Set by startPay and cleared only by resetLaunchFlags or a type-1 failure; while it is set,
     * startPay returns true at once.
     */
    private boolean payInProgress = false;
    /**
     * Set by startLegacyPay and cleared only by resetLaunchFlags or a type-0 failure, so a
     * repeated legacy start returns true without launching.
     */
    private boolean launchPending = false;
    /**
     * Set when onPayStateChanged reports a pending state, so that the next onResumeCheck
     * dispatches the recorded operation.
     */
    private boolean waitingResult = false;

    public PayController(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Clears the per-request fields but not waitingResult, which callers clear themselves; the
     * launch flags are cleared only when the looked-up version code is zero or below.
     */
    private void reset() {
        this.payType = -1;
        this.payInfo = null;
        this.payCallback = null;
        this.pendingCode = -1;
        this.payActivity = null;
        int clientVer = Helpers.getAppVersionCode(appContext, StringDecoder.decode(new byte[]{}, 33));
        if (clientVer <= 0) {
            resetLaunchFlags();
        }
    }

    /**
     * True only for a version code from 0 to 599 on a device where isVivoMobile holds; for
     * example, 450 on such a device gives true, while -1 or 700 gives false.
     */
    private boolean isLegacyVivoMobile() {
        int clientVer = Helpers.getAppVersionCode(appContext, StringDecoder.decode(new byte[]{}, 25));
        if (clientVer < 0) {
            return false;
        }
        boolean isLegacy = false;
        if (clientVer < 600) {
            if (Helpers.isVivoMobile()) {
                isLegacy = true;
            }
        }
        return isLegacy;
    }

    public void resetLaunchFlags() {
        this.launchPending = false;
        this.payInProgress = false;
    }

    /**
     * Returns true when a launch is already pending, when isLegacyVivoMobile holds, or in the
     * final fallback branch; it returns false after the page is closed or a jump command is sent.
     */
    public boolean startLegacyPay(Activity activity, int regionType) {
        boolean result = false;
        LOG.i(StringDecoder.decode(new byte[]{}, 251),
                StringDecoder.decode(new byte[]{}, 233) + regionType + StringCipherKt.decryptToString(new byte[]{}, 99)
                        + activity);
        reset();
        this.waitingResult = false;
        // Re-entry guard: the request state just cleared by reset is not filled in again, so no
        // dispatch can follow from this call.
        if (this.launchPending || isLegacyVivoMobile()) {
            result = true;
        } else {
            this.launchPending = true;
            this.payType = 0;
            this.payActivity = activity;
            int clientVer = Helpers.getAppVersionCode(this.appContext, StringDecoder.decode(new byte[]{}, 34));
            String gpOverseasMinVersion = SyncManager.getInstance().getCacheValue(StringCipherKt.decryptToString(new byte[]{}, 140), "");
            boolean isVivoOverseasPay = Boolean.parseBoolean(SyncManager.getInstance().getCacheValue(StringDecoder.decode(new byte[]{}, 216), ""));
            int gpVer = -1;
            if (!TextUtils.isEmpty(gpOverseasMinVersion)) {
                try {
                    gpVer = Integer.parseInt(gpOverseasMinVersion);
                } catch (Exception e) {
                    LOG.e(StringDecoder.decode(new byte[]{}, 188), StringCipherKt.decryptToString(new byte[]{}, 46), e);
                }
            }
            // Any one condition closes the page: for example, regionType 2 with version 500 closes
            // it, as does version 300 on a device that is not vivo, whatever the region.
            if (clientVer < 0 || ((regionType == 0 && clientVer < 9) || ((regionType == 2 && clientVer < 600) || (!Helpers.isVivoMobile() && clientVer < 600)))) {
                closePayPage(0, true);
                LOG.i(StringCipherKt.decryptToString(new byte[]{}, 103), StringCipherKt.decryptToString(new byte[]{}, 137));
            } else if (!Helpers.isVivoMobile() && clientVer < gpVer && isVivoOverseasPay) {
                closePayPage(0, true);
                LOG.i(StringCipherKt.decryptToString(new byte[]{}, 103), StringCipherKt.decryptToString(new byte[]{}, 137));
            } else if (clientVer >= 600) {
                LOG.i(StringDecoder.decode(new byte[]{}, 200), StringCipherKt.decryptToString(new byte[]{}, 155));
                sendJumpCommand(activity);
            } else {
                // Reached only on a vivo device with a version below 600 that passed the checks
                // above; this returns true and leaves launchPending set.
                LOG.i(StringDecoder.decode(new byte[]{}, 21), StringCipherKt.decryptToString(new byte[]{}, 216));
                return true;
            }
        }
        return result;
    }

    /**
     * Overwrites payActivity so that closePayPage acts on this activity; any version below 3370
     * closes the page and returns false.
     */
    public boolean supportsActivityPay(Activity activity) {
        this.payActivity = activity;
        if (Helpers.getAppVersionCode(activity, StringCipherKt.decryptToString(new byte[]{}, 11)) < 3370) {
            closePayPage(0, true);
            return false;
        }
        return true;
    }

    /**
     * The three ability checks differ only in the ability name they pass to
     * CommandClient.checkApkAbility.
     */
    public boolean hasCashierAbility() {
        if (CommandClient.getInstance().checkApkAbility(StringCipherKt.decryptToString(new byte[]{}, 136))) {
            return true;
        }
        return false;
    }

    public boolean hasH5PayAbility() {
        if (CommandClient.getInstance().checkApkAbility(StringCipherKt.decryptToString(new byte[]{}, 167))) {
            return true;
        }
        return false;
    }

    public boolean hasSubscribeAbility() {
        if (CommandClient.getInstance().checkApkAbility(StringCipherKt.decryptToString(new byte[]{}, 47))) {
            return true;
        }
        return false;
    }

    public void onResumeCheck() {
        LOG.i(StringCipherKt.decryptToString(new byte[]{}, 55),
                StringDecoder.decode(new byte[]{}, 208) + this.payType + StringCipherKt.decryptToString(new byte[]{}, 0) + this.waitingResult);
        // waitingResult is cleared whether or not a dispatch runs, so a second resume does not
        // dispatch again.
        if (this.waitingResult) {
            dispatchPay();
        }
        this.waitingResult = false;
    }


    private void sendJumpCommand(Activity activity) {
        // Command id 25 is sent with a null third argument and addressed to the calling activity's
        // package.
        JumpCommand jumpCommand = new JumpCommand(activity, 25, null);
        CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), jumpCommand);
    }

    /**
     * Runs the operation for the recorded payType; payType -1 makes no call and only resets.
     */
    private void dispatchPay() {
        LOG.i(StringCipherKt.decryptToString(new byte[]{}, 127), StringCipherKt.decryptToString(new byte[]{}, 5) + this.payType);
        // Without an activity it returns before reset, so the other recorded fields stay in place.
        if (this.payActivity == null) {
            LOG.e(StringCipherKt.decryptToString(new byte[]{}, 45), StringDecoder.decode(new byte[]{}, 36));
            return;
        }
        int type = this.payType;
        if (type != 0) {
            if (type == 1) {
                UnionSdkManager.getInstance().payWithVivoPay(this.payActivity, this.payInfo, this.payCallback);
            } else if (type == 2) {
                UnionSdkManager.getInstance().payWithMode(this.payActivity, this.payInfo, this.payCallback, this.pendingCode);
            }
        } else {
            UnionSdkManager.getInstance().launchLogin(this.payActivity);
        }
        // Clearing the state after dispatch keeps a later callback from repeating the same
        // operation.
        reset();
    }

    /**
     * Returns true when the start is blocked or needs no launch; returns false once the page is
     * closed or the jump command is sent.
     */
    public boolean startPay(Activity activity, VivoPayInfo vivoPayInfo, VivoPayCallback vivoPayCallback, int regionType) {
        reset();
        this.waitingResult = false;
        if (this.payInProgress || checkLegacyPayVersion(regionType)) {
            return true;
        }
        this.payInProgress = true;
        this.payType = 1;
        this.payActivity = activity;
        this.payInfo = vivoPayInfo;
        this.payCallback = vivoPayCallback;
        int appVersionCode = Helpers.getAppVersionCode(this.appContext, StringCipherKt.decryptToString(new byte[]{}, 99));
        String cacheValue = SyncManager.getInstance().getCacheValue(StringCipherKt.decryptToString(new byte[]{}, 75), "");
        boolean parseBoolean = Boolean.parseBoolean(SyncManager.getInstance().getCacheValue(StringCipherKt.decryptToString(new byte[]{}, 178), ""));
        int minVersion = -1;
        if (!TextUtils.isEmpty(cacheValue)) {
            try {
                minVersion = Integer.parseInt(cacheValue);
            } catch (Exception e) {
                LOG.e(StringDecoder.decode(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 173), e);
            }
        }
        // An order number needs version 1800 and withhold pay needs 2110; for example, version
        // 1500 with a non-empty order number closes the page, while a null vivoPayInfo skips this
        // check.
        if (vivoPayInfo != null && ((!TextUtils.isEmpty(vivoPayInfo.getCpOrderNo()) && appVersionCode < 1800) || (vivoPayInfo.isWithHoldPay() && appVersionCode < 2110))) {
            closePayPage(0, true);
        } else if (appVersionCode < 0 || ((regionType == 0 && appVersionCode < 9) || ((regionType == 2 && appVersionCode < 600) || (!Helpers.isVivoMobile() && appVersionCode < 600)))) {
            closePayPage(0, true);
            LOG.i(StringCipherKt.decryptToString(new byte[]{}, 238), StringDecoder.decode(new byte[]{}, 160));
        } else if (!Helpers.isVivoMobile() && appVersionCode < minVersion && parseBoolean) {
            closePayPage(0, true);
            LOG.i(StringCipherKt.decryptToString(new byte[]{}, 238), StringDecoder.decode(new byte[]{}, 160));
        } else if (appVersionCode >= 600) {
            LOG.i(StringCipherKt.decryptToString(new byte[]{}, 216), StringDecoder.decode(new byte[]{}, 13));
            sendJumpCommand(activity);
        } else {
            // Fallback for a vivo device with a version below 600 that passed the region checks:
            // it returns true and leaves payInProgress set.
            LOG.i(StringCipherKt.decryptToString(new byte[]{}, 61), StringCipherKt.decryptToString(new byte[]{}, 116));
            return true;
        }
        return false;
    }

    /**
     * Same pattern as supportsActivityPay, with a threshold of 4200.
     */
    public boolean checkSdkVersion(Activity activity) {
        this.payActivity = activity;
        if (Helpers.getAppVersionCode(activity, StringDecoder.decode(new byte[]{}, 234)) < 4200) {
            closePayPage(0, true);
            return false;
        }
        return true;
    }

    /**
     * Unlike the other version gates, this one has no side effects: it does not record the context
     * or close any page.
     */
    public boolean supportsNewCashier(Context context) {
        if (Helpers.getAppVersionCode(context, StringDecoder.decode(new byte[]{}, 254)) < 5320) {
            return false;
        }
        return true;
    }

    /**
     * Returns true when no jump is needed or there is no current activity; otherwise it records
     * type 2 state, jumps and returns false.
     */
    public boolean startClientPay(Activity activity, VivoPayInfo vivoPayInfo, VivoPayCallback vivoPayCallback, int pendingCode, int reserved, boolean strictCheck) {
        boolean needsJump;
        reset();
        this.waitingResult = false;
        int appVersionCode = Helpers.getAppVersionCode(this.appContext, StringCipherKt.decryptToString(new byte[]{}, 134));
        LOG.i(StringCipherKt.decryptToString(new byte[]{}, 138), StringCipherKt.decryptToString(new byte[]{}, 106) + appVersionCode);
        // needsJump starts true only for a non-empty order number with a version below 1800; each
        // later check can only raise it to true.
        if (vivoPayInfo == null || (TextUtils.isEmpty(vivoPayInfo.getCpOrderNo()) || appVersionCode >= 1800)) {
            needsJump = false;
        } else {
            needsJump = true;
        }
        if (appVersionCode < 21) {
            needsJump = true;
        }
        if (appVersionCode < 600 && !Helpers.isVivoMobile()) {
            needsJump = true;
        }
        // For example, version 1200 with strictCheck gives needsJump true, while version 2000 on a
        // vivo device without strictCheck leaves it false, so the method returns true.
        if (strictCheck && appVersionCode < 1500) {
            needsJump = true;
        }
        // The jump starts from UnionSdkManager's current activity, not from the activity
        // parameter.
        Activity currentActivity = UnionSdkManager.getInstance().getCurrentActivity();
        if (!needsJump || currentActivity == null) {
            LOG.w(StringCipherKt.decryptToString(new byte[]{}, 211),
                    StringDecoder.decode(new byte[]{}, 57) + needsJump + StringDecoder.decode(new byte[]{}, 23) + currentActivity);
            return true;
        }
        // State is recorded only on the jump path, so a later closePayPage or onPayStateChanged
        // can call payWithMode with it.
        this.payType = 2;
        this.payActivity = activity;
        this.payInfo = vivoPayInfo;
        this.payCallback = vivoPayCallback;
        this.pendingCode = pendingCode;
        // The URL receives two parameters: the value 26 and the value true.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(StringDecoder.decode(new byte[]{}, 193), String.valueOf(26));
        hashMap.put(StringDecoder.decode(new byte[]{}, 221), String.valueOf(true));
        JumpUtils.jumpToClientActivity(currentActivity, UrlHelpers.appendParams(StringDecoder.decode(new byte[]{}, 192), hashMap), this.appContext.getPackageName(), null);
        return false;
    }

    /**
     * With no recorded activity it only logs; this happens when it is called before any start
     * method or after reset.
     */
    public void closePayPage(int resultCode, boolean cancelled) {
        Activity activity = this.payActivity;
        if (activity == null) {
            LOG.e(StringDecoder.decode(new byte[]{}, 185), StringCipherKt.decryptToString(new byte[]{}, 53));
            return;
        }
        boolean finishing = activity.isFinishing();
        LOG.i(StringCipherKt.decryptToString(new byte[]{}, 63),
                StringCipherKt.decryptToString(new byte[]{}, 9) + resultCode + StringDecoder.decode(new byte[]{}, 60) + cancelled
                        + StringCipherKt.decryptToString(new byte[]{}, 231) + this.payType + StringCipherKt.decryptToString(new byte[]{}, 145) + finishing);
        // A live activity with code 0 or 101 jumps to the client page and passes the cancelled
        // flag, keeping the state for a later callback; otherwise cancelled leads to
        // deliverFailure, and for example code 5 with cancelled false leads to dispatchPay.
        if (!finishing && (resultCode == 0 || resultCode == 101)) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(StringDecoder.decode(new byte[]{}, 239), String.valueOf(26));
            hashMap.put(StringCipherKt.decryptToString(new byte[]{}, 7), String.valueOf(cancelled));
            JumpUtils.jumpToClientActivity(this.payActivity, UrlHelpers.appendParams(StringDecoder.decode(new byte[]{}, 191), hashMap), this.appContext.getPackageName(), null);
        } else if (cancelled) {
            deliverFailure();
        } else {
            dispatchPay();
        }
    }

    /**
     * A final result either fails or dispatches; a pending result sets waitingResult and also
     * dispatches at once when the session state is a PluginRemoteConnector.
     */
    public void onPayStateChanged(boolean pending, boolean cancelled, int code) {
        LOG.i(StringDecoder.decode(new byte[]{}, 2),
                StringDecoder.decode(new byte[]{}, 47) + pending + StringCipherKt.decryptToString(new byte[]{}, 55) + cancelled
                        + StringCipherKt.decryptToString(new byte[]{}, 8) + code);
        if (!pending) {
            if (cancelled) {
                deliverFailure();
            } else {
                dispatchPay();
            }
            if (!cancelled) {
                // Only non-cancelled final results store the current time in milliseconds in the
                // AccountStore.
                AccountStore.getInstance(this.appContext).updateTimestamp(System.currentTimeMillis());
            }
        } else {
            if (UnionSdkManager.getInstance().getSessionState() instanceof PluginRemoteConnector) {
                dispatchPay();
            }
            this.waitingResult = true;
        }
    }

    /**
     * Types 1 and 2 report -1 to the callback with an OrderResultInfo built from payInfo; type 0
     * reports a login cancel; a short toast follows in each case, and payType -1 only resets.
     */
    private void deliverFailure() {
        int type = this.payType;
        if (type != 0) {
            if (type == 1) {
                UnionSdkManager.getInstance().notifyPayResult(-1, OrderResultInfo.fromOrderResultInfo(this.payInfo), this.payCallback);
                // Clearing the guard here lets startPay run again after a failed pay.
                this.payInProgress = false;
                Toast.makeText(this.appContext, StringCipherKt.decryptToString(new byte[]{}, 229), 0).show();
            } else if (type == 2) {
                UnionSdkManager.getInstance().notifyPayResult(-1, OrderResultInfo.fromOrderResultInfo(this.payInfo), this.payCallback);
                Toast.makeText(this.appContext, StringDecoder.decode(new byte[]{}, 141), 0).show();
            }
        } else {
            UnionSdkManager.getInstance().onLoginCancel(StringCipherKt.decryptToString(new byte[]{}, 104));
            // Clearing the guard here lets startLegacyPay run again after a cancelled login.
            this.launchPending = false;
            Toast.makeText(this.appContext, StringDecoder.decode(new byte[]{}, 70), 0).show();
        }
        reset();
    }

    /**
     * True only for regionType 0, a version from 9 to 599 and a vivo device; for example, region 0
     * with version 300 on vivo gives true, and startPay then returns true without recording any
     * pay state.
     */
    private boolean checkLegacyPayVersion(int regionType) {
        boolean legacy = true;
        int appVersionCode = Helpers.getAppVersionCode(this.appContext, StringCipherKt.decryptToString(new byte[]{}, 204));
        if (appVersionCode < 0) {
            return false;
        }
        if (regionType != 0 || appVersionCode >= 600 || appVersionCode < 9 || !Helpers.isVivoMobile()) {
            legacy = false;
        }
        return legacy;
    }
}
