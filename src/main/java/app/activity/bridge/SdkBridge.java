/*
 * Declares, as native methods only, the Java-facing calls of a shared SDK layer; every body lives
 * in native code, and Java supplies just the signatures, the overloads and the class-load hook.
 * The static initializer runs once, the first time the class is initialized by a static call or by
 * new SdkBridge(). It hands a fixed number to _0QEaZ0I.classes3Init0 before any native can be
 * reached. Almost every method is static; four in the middle are instance methods and need an
 * SdkBridge object. Many names are overloaded only by parameter types, so the static types of the
 * arguments decide which native entry runs.
 */
package app.activity.bridge;

import android.support.util._0QEaZ0I;

import app.activity.box.core.listener.callback.BoxAdListener;

import java.util.HashMap;

// 共用SDK对接类
public class SdkBridge {

    // 注册本类的native方法
    static {
        // Class initialization guarantees this runs before the first native call of any kind. If
        // it throws, the JVM raises ExceptionInInitializerError here and NoClassDefFoundError on
        // every later use of SdkBridge, so the failure surfaces at the first caller, not at app
        // start. Each bridge class in the package passes its own distinct number.
        _0QEaZ0I.classes3Init0(832);
    }

    private static final SdkBridge instance = new SdkBridge();

    public static SdkBridge getInstance() {
        return instance;
    }

    /**
     * No method here has a Java body, so the compiler cannot prove any of them will work: a call
     * whose native implementation is not bound throws UnsatisfiedLinkError at that call.
     */
    public static native void openFeedback();

    public static native void openFeedback(String inputText);

    /**
     * openFeedback is picked by how many Strings are passed, zero to two; both Strings here share
     * a type, so swapping inputText and contactText still compiles.
     */
    public static native void openFeedback(String inputText, String contactText);

    public static native void openMarket(String packageName);

    /**
     * Returns an int whose meaning is fixed only in native code; nothing in Java marks which
     * values mean success.
     */
    public static native int openDeepLink(String deepLinkUrl);

    public static native void openMarketPlus(String targetPkg, String curPkg);

    public static native void openMoreGame();

    public static native void showYXDebugDialog();

    public static native void openClientCenter(String clientUrl, String clientTitle, boolean needVerify);

    public static native boolean getKeyEnable();

    public static native boolean isAdTypeExist(String adType);

    public static native void openAd(String adType);

    /**
     * The four trailing ints (space, width, height, screenMode) share one type, so a swapped pair
     * compiles silently; the one-argument openAd above omits them entirely.
     */
    public static native void openAd(String adType, int space, int width, int height, int screenMode);

    public static native void closeAd(String adType);

    public static native boolean isAdReady(String adType);

    public static native boolean isAdBeOpenInLevel(String adType, int level);

    /**
     * As far as Java can tell, a String result from native code can be null, so check it before
     * dereferencing; this holds for every String-returning method in the class.
     */
    public static native String getAdPositionParam(String adType, String paramName);

    public static native void openWxCustomer(String corpId, String extraInfo);

    public static native void xyxAdClickExposure(boolean isCpc, String bid);

    /**
     * noticePoint is a float, so decimal values are stored approximately: 0.1f holds about
     * 0.1000000015, and exact equality checks on it are unreliable.
     */
    public static native void cashMoney(int method, String ext, String position, float noticePoint, int status);

    /**
     * orderPay has seventeen overloads, resolved at compile time by argument count and static
     * types: orderPay(5) binds to orderPay(int), orderPay(5, 2) to orderPay(int, int), orderPay(5,
     * "a") to this form, and orderPay("a", 5) to orderPay(String, int).
     */
    public static native void orderPay(int orderId, String text2);

    public static native void orderPay(String text1, String text2);

    public static native void orderPay(String text1, int payType, String text2);

    public static native void orderPay(String text1, int payType, String text2, String text3, int amount, String text4, String text5, String text6);

    /**
     * The eight- and nine-argument String-led forms differ only by a trailing String, so dropping
     * or adding the last argument switches overload instead of failing to compile.
     */
    public static native void orderPay(String text1, int payType, String text2, String text3, int amount, String text4, String text5, String text6, String text7);

    public static native void orderPay(int payType, int channelType, String text2, String text3, int amount, String text4, String text5, String text6, String text7);

    public static native void orderPay(int orderId, int payType, int channelType, String text2);

    /**
     * The leading boolean is what separates this form from orderPay(int, String) and
     * orderPay(String, String). A Boolean object is unboxed, and a null Boolean throws
     * NullPointerException before the native runs.
     */
    public static native void orderPay(boolean urgent, String text1);

    /**
     * A bare null cannot be resolved here: both orderPay(String) and orderPay(HashMap) accept it,
     * so orderPay(null) does not compile without a cast to one of the two types.
     */
    public static native void orderPay(String text1);

    public static native void orderPay(String text1, int payType);

    public static native void orderPay(int payType);

    public static native void orderPay(int payType, int channelType);

    /**
     * orderPayWithType(String, int, int, String) and orderPay(String, int, int, String) have
     * identical parameter types; only the method name decides which native is called.
     */
    public static native void orderPayWithType(String text1, int payType, int channelType, String text2);

    /**
     * As with the String-led pair, the int-led eight- and nine-argument forms differ only by a
     * trailing String, so an omitted final argument silently selects this form.
     */
    public static native void orderPay(int payType, int channelType, String text2, String text3, int amount, String text4, String text5, String text6);

    public static native void orderPay(int payType, int channelType, String text2);

    public static native void orderPay(String text1, int payType, int channelType, String text2);

    /**
     * Same parameter types as orderPay(int, int, int, String); again the name alone separates the
     * two entries.
     */
    public static native void orderPayWithType(int orderId, int payType, int channelType, String text2);

    /**
     * The parameter is declared as HashMap<String, String>, so a Map of another class, such as a
     * TreeMap, must be copied into a HashMap first; the same applies to every HashMap parameter
     * here.
     */
    public static native void orderPay(HashMap<String, String> map);

    public static native void orderPay(int amount, HashMap<String, String> map);

    public static native int getBannerHeight(String bannerType);

    public static native void closeMSGAD(String closeType);

    public static native void showMsgAD(String showType, String widgetId);

    public static native void openExitGame();

    public static native boolean isSupportExit();

    public static native boolean isExistModule(String methodName);

    public static native boolean isPayReady();

    public static native boolean isPatch();

    public static native int getButtonType(int pkgType);

    public static native void openUrl(String url);

    public static native void initGameConfig(int pkgType);

    public static native String consumePayOrder(String orderNumber);

    public static native void openAppraise();

    public static native void share(HashMap<String,String> params);

    /**
     * share(null) is ambiguous between this String form and share(HashMap) above, so it needs a
     * cast.
     */
    public static native void share(String shareText);

    public static native void downloadApp(String url);

    public static native void onPageStart(String pageName);

    public static native void onPageEnd(String pageName);

    public static native void failLevel(String levelId, String failReason);

    public static native void startLevel(String levelId);

    public static native void finishLevel(String levelId, String finishResult);

    public static native void showToast(String toastMsg);

    public static native void applicationExit();

    public static native void getUserInfo(int loginType);

    public static native void login(int loginType);

    public static native void loginAndGetUserInfo(int loginType);

    public static native void upScoreUserData(String rankType, String rankData);

    public static native void useCDKey(String cdKeyText);

    public static native void openIntegralActivity();

    public static native void reportIntegral(String integralInfo);

    public static native void rankListUserData(String reportId, String reportData);

    /**
     * From getAppid down to getPrjid, most queries return String and follow the null rule noted at
     * getAdPositionParam.
     */
    public static native String getAppid();

    public static native String getAppKey();

    public static native String getImsi();

    public static native String getImei();

    public static native String getOaid();

    public static native String getAppName();

    public static native String getPkgName();

    public static native String getVerName();

    public static native String getChannel();

    public static native String getSubChannel();

    public static native String getSignature();

    public static native String getWifiSSID();

    public static native int getNetState();

    public static native int getCurBatteryLev();

    public static native String getLsn();

    public static native boolean getAuditSwitch();

    public static native String getCLsn();

    public static native String getDnid();

    public static native String getAndroidId();

    public static native String getUuid();

    public static native String getPrjid();

    public static native boolean getConsumeOrderSwitch();

    public static native String getTasksActvitys();

    public static native String getDefaultFeeInfo();

    /**
     * getDefaultFeeItem is overloaded on String and int, so getDefaultFeeItem("1") and
     * getDefaultFeeItem(1) reach different natives even though they look alike.
     */
    public static native String getDefaultFeeItem(String paymentSeq);

    public static native String getDefaultFeeItem(int index);

    public static native void openPrivacyPolicy();

    public static native void openUserAgreement();

    public static native void exposure(String positionH, String positionV);

    public static native boolean isSupportSocialAgent(int isqq);

    public static native void getProdouctData();

    public static native void upLoadFile(String filePath, String uploadSceneType);

    public static native void OpenWebGLGame(String gameUrl);

    public static native void getUserSysInfo(String queryParam);

    public static native void getGameNoticeConfig();

    public static native void getLoginNoticeConfig();

    public static native void checkOrderId(String orderId);

    public static native void getDhmInfo(String dhmParam);

    public static native void getHbGroupMsg(int month, String channel);

    public static native String getAutoNodeInfo();

    public static native String wordFilter(String inputPwd);

    public static native void wordFilterUpdate();

    public static native void getWeChatInfo(int getWeChatInfo);

    public static native void getAccountInfo();

    public static native void getMailConfig(String param);

    public static native void inviteLogin();

    public static native void inviteVisit();

    public static native void inviteShare();

    public static native void inviteBindWX(String wechatOpenid, String wechatName, String wechatMp, String extraInfo);

    public static native void inviteADReport(int adType);

    public static native void invitePassReport(int mileType);

    /**
     * amount is a float: a literal like 1.5 must be written 1.5f, because double does not narrow
     * to float implicitly, while an int argument widens without complaint.
     */
    public static native void inviteWithDraw(int multiple, float amount);

    public static native void inviteGetRankInfo();

    /**
     * Four ints follow levelString in a row, so the compiler cannot catch a swap between
     * killCount, skyStoneCount, integralValue and totalScore.
     */
    public static native void sumbitRankData(String levelString, int killCount, int skyStoneCount, int integralValue, int totalScore);

    public static native void getVerForNet();

    public static native void reportUserData(String inputStr);

    public static native String nativeGetConfigString();

    public static native void requestXyxConfig(String host);

    public static native void gameHolidays();

    public static native String getCountry();

    public static native String getCity();

    /**
     * Returns a primitive long, so unlike the String getters it has no null case.
     */
    public static native long getElapsedRealtime();

    public static native void contentLayoutMoveUp();

    public static native void d(String tag, String msg);

    public static native void setLogFlag(boolean enableLog);

    public static native String getIp();

    public static native String getLaunchOption();

    public static native boolean checkHasCutout();

    /**
     * The parameter types run int, String, long, int, HashMap. An int passed for delay widens to
     * long, and the two int slots can be exchanged without a compile error.
     */
    public static native void notifyNotification(int dra1, String dialogTax1, long delay, int dialogMsg1, HashMap<String, String> params);

    public static native String getAssetsFileData(String paramName);

    /**
     * This method and the next three are the only instance natives in the class. They need an
     * object from SdkBridge's implicit public no-argument constructor and cannot be called
     * statically.
     */
    public native void registerBoxCallback(BoxAdListener boxAdListener);

    public native void showCdKeyDialog(String currentKey);

    public native void showTipDialog(String title, String tips);

    public native void checkAndShowDialogIfBlacklist();

//---------------------report------------------------------
    public static native void TJEventValue(String eventId, String text1, int value);

    /**
     * With null as the second argument, TJEventValue is ambiguous between this HashMap form and
     * the String form just above; cast the null to choose one.
     */
    public static native void TJEventValue(String eventId, HashMap<String, String> map, int value);

    /**
     * int arguments widen to double here, so TJPay(6, 60, 1) passes 6.0 and 60.0; the String form
     * below is taken only when both leading arguments are Strings.
     */
    public static native void TJPay(double money, double coin, int source);

    public static native void TJPay(String money, String text1, int source);

    public static native void TJBonus(double coin, int trigger);

    /**
     * TJBonus(double, int) and this four-argument form differ in arity, so the number of arguments
     * alone picks between them.
     */
    public static native void TJBonus(String item, int num, double price, int trigger);

    public static native void TJPayAndBuy(double money, String text1, int num, double price, int source);

    /**
     * Mirrors the double-based TJPayAndBuy with money and price as Strings; mixing a double money
     * with a String price matches neither form and does not compile.
     */
    public static native void TJPayAndBuy(String money, String text1, int num, String text2, int source);

    public static native void TJBuy(String item, int num, double price);

    public static native void TJUse(String item, int num, double price);

    public static native void TJPayCharge(String orderId, int amount, int source);

    public static native void TJProfileSignIn(String userId, String text1);

    public static native void TJProfileSignOff();

    public static native void TJCustomEvent(String eventId);

    public static native void TJCustomEvent(String eventId, String text1);

    /**
     * TJCustomEvent(eventId, null) is ambiguous between this HashMap form and the String form
     * above, so it needs a cast.
     */
    public static native void TJCustomEvent(String eventId, HashMap<String, String> map);

    public static native void TJChargeResult(String funType);

    public static native void ohayooSetInitCallback();

    public static native void ohayooGetAbConfig(String abKey);

    public static native void reportAbTestAction(String abAction);

    public static native void getCashConfig();

    /**
     * amount is a float, so a double literal such as 2.5 needs an f suffix; the String-led
     * overload below is picked only when a String comes first.
     */
    public static native void netCashLimitWithdraw(int type, float amount);

    public static native void netCashLimitWithdraw(String paramName, int type, float amount);

    public static native void netCashCustomWithDraw(String button_id, float buttonWidth);

    public static native void netCashAliWithDraw(String text1, String orderId, String text2, float amount, String text3, String text4, String index);

    public static native void netCashEnterWallet();

    public static native void netCashGetCoins();

    public static native void netCashGetPigglyInfo();

    public static native void netCashGetPiggly();

    public static native void netCashAwardCoins(int coins);

    public static native void netCashQuickAward(int gameScore, String reportId, int checkBack);

    public static native void netCashGetWithDrawConfig();

    public static native void netCashWithdraw(String sdkInfo, int type, float amount);

    /**
     * netCashWithdraw repeats that pattern: an optional leading String selects the three-argument
     * form, and the float amount follows the same literal rule.
     */
    public static native void netCashWithdraw(int type, float amount);

    /**
     * netCashWXLogin and netCashBindWX take the same four String parameter types, as does
     * updateWxInfoUserData at the end of the class, so the four Strings can be reordered without
     * any compile error.
     */
    public static native void netCashWXLogin(String openId, String nickName, String logoUrl, String data);

    public static native void netCashWithDrawCoins(String sdkInfo, int type, float amount);

    public static native void netCashGetNewWithDraw(String sdkInfo, String orderId, float amount);

    public static native void netCashGetRecordRequire(String orderId);

    public static native void netCashGetRequireWithDraw(String sdkInfo, String orderId, float amount);

    public static native void netCashGetUserInfo(String openId, String token);

    public static native void netCashLogin();

    public static native void netCashBindAL(String bindInfo);

    public static native void netCashBindWX(String openId, String nickName, String logoUrl, String data);

    public static native boolean CDKeyIsSupport();

    public static native int authState();

    public static native void certification(String name, String idCard);

    public static native void closeAccount();

    public static native void closeAutoPos(String position);

    /**
     * Five Strings precede the int platform, so any two of them can be exchanged unnoticed; keep
     * the declared order url, userId, bindType, bindId, extra.
     */
    public static native void gameSystemBind(String url, String userId, String bindType, String bindId, String extra, int platform);

    /**
     * gameSystemLogin, gameSystemQuery and gameSystemReport each have a String-extra form and a
     * HashMap-extra form that otherwise share every parameter type; a null in that slot is
     * ambiguous and needs a cast.
     */
    public static native void gameSystemLogin(String url, String userId, String userName, int level, int vipLevel, int score, int coins,
            String extra, String serverId, String roleId, String roleName);

    public static native void gameSystemLogin(String url, String userId, String userName, int level, int vipLevel, int score, int coins,
            HashMap<String, String> extraParams, String serverId, String roleId, String roleName);

    public static native void gameSystemQuery(String url);

    /**
     * gameSystemQuery also has a one-argument form above; the long forms place queryType between
     * userName and level, unlike gameSystemLogin.
     */
    public static native void gameSystemQuery(String url, String userId, String userName, String queryType, int level, int vipLevel, int score,
            int coins, String extra, String serverId, String roleId, String roleName);

    public static native void gameSystemQuery(String url, String userId, String userName, String queryType, int level, int vipLevel, int score,
            int coins, HashMap<String, String> extraParams, String serverId, String roleId, String roleName);

    public static native void gameSystemReport(String url, int level, int score, int coins, String extra, String roleId, String roleName);

    public static native void gameSystemReport(String url, int level, int score, int coins, HashMap<String, String> extraParams, String roleId,
            String roleName);

    public static native void getAccountLevel();

    public static native void getBlackConfig(String param);

    public static native String getBuyChannel();

    public static native String getBuyUserId();

    public static native int getChargeStatus();

    public static native void getChatList();

    public static native String getConfigValue(String key);

    public static native String getConfigVigameValue(String key);

    public static native String getCustomSwitch(String key);

    public static native int getDefaultPayType();

    public static native String getFeeInfoByType(int payType);

    public static native String getFeeItemByTypeAndId(int payType, int id);

    /**
     * The id is an int in one overload and a String in the other, so a numeric String and a number
     * reach different natives.
     */
    public static native String getFeeItemByTypeAndId(int payType, String id);

    public static native int getGiftCtrlFlagUse(int flag);

    public static native int getHideAdFlag();

    public static native String getHostUrl(String key, String defaultUrl);

    public static native void getIntegralData();

    public static native void getInviteDevoteList(int page, int size);

    public static native void getInviteDrawList(int page, int size);

    public static native void getInviteInfo();

    public static native int getIsHarmonyOs();

    public static native String getLanguage();

    public static native void getLostOrderData();

    public static native void getLostOrderDataV3();

    public static native int getMarketType();

    public static native int getMusicVolume();

    public static native String getNativeData(String key);

    public static native String getOpenGLVersion();

    /**
     * getOrderData and getOrderDataV3 share a signature, as do getProdouctData and
     * getProdouctDataV3, getLostOrderData and getLostOrderDataV3, updateOrderState and
     * updateOrderStateV3, and openNewIntegralActivity and openNewIntegralActivityV3; in each pair
     * only the name decides which native runs.
     */
    public static native void getOrderData(String orderId);

    public static native void getOrderDataV3(String orderId);

    public static native void getProdouctDataV3();

    public static native int getQuestionResState();

    public static native void getQuestionWinConfig();

    public static native String getRedPacketSwitch();

    public static native String getRemoteUrl(String key, String defaultUrl);

    public static native void getReportUserData();

    public static native String getScreenSafeRect();

    public static native int getSurveyResState();

    public static native void getSurveyVerForNet();

    public static native void getSurveyWinConfig();

    public static native String getUnshippedOrderList();

    /**
     * Returns void, unlike getUnshippedOrderList above, so any result has to reach the caller by
     * some path other than a return value.
     */
    public static native void getUnshippedOrderListInThread();

    public static native String getUpdateInfo();

    public static native int getVideoLimitOpenNum();

    public static native String getXyxConfigString();

    public static native boolean grantedPermission(String permission);

    public static native void hideUpdateWin();

    public static native boolean identityCardVerification(String idCard);

    public static native boolean isBillingPointExist(String billingPoint);

    public static native boolean isMoreGameBtn();

    public static native void kafkaReport(int type, String data);

    public static native void openActivityNotice();

    public static native void openActivityPage();

    public static native void openActivityWeb(String url, String title);

    public static native void openAuth();

    public static native void openAutoPos(String position);

    public static native void openDB();

    public static native void openDialogWeb(String url, String title);

    public static native void openInnerUrl(String url);

    public static native void openMiniProgram(String appId, String path);

    public static native void openNewIntegralActivity(String param);

    public static native void openNewIntegralActivityV3(String param);

    public static native boolean openNotificationSettings();

    public static native void openQuestionH5(String url);

    public static native void openQuestionnaire(String param);

    public static native void openRank();

    public static native void openSurveyH5(String url);

    public static native void openUserAgreementByWeb();

    public static native void openUserAgreementNoCompany();

    public static native void openYsAd(String adType, int x, int y, int width, int height);

    /**
     * Adds screenMode to the five-argument openYsAd; x, y, width and height are all int, so
     * reordering them compiles silently.
     */
    public static native void openYsAd(String adType, int x, int y, int width, int height, int screenMode);

    public static native int openZfbDp();

    public static native void pullLaunchAppList(String param);

    public static native void pvpAdReport(int adType);

    public static native void pvpBindWX(String openId, String nickName, String avatarUrl);

    public static native void pvpGameStart(String param);

    public static native void pvpLogin(String openId, String nickName, String avatarUrl);

    public static native void pvpReceiveAward(String param);

    public static native void pvpTicketReport(int type, int count);

    public static native void pvpWithDraw(String param);

    /**
     * page and size are both int here, as in getInviteDevoteList and getInviteDrawList, so
     * reversed arguments compile.
     */
    public static native void pvpWithDrawList(int page, int size);

    public static native boolean redeemEnable();

    public static native void replenishmentPayOrder();

    public static native void reportBalance(int type, int balance);

    /**
     * The int slots are scattered: level sits between userName and serverId, and vipLevel and
     * score follow roleName, an order that differs from gameSystemLogin's.
     */
    public static native void reportUserGameInfo(String userId, String userName, int level, String serverId, String roleId, String roleName, int vipLevel,
            int score, String extra);

    public static native void requestPermissions(String permissions);

    public static native void setALiYunUpData(String data);

    public static native void setAccountId(String accountId);

    public static native void setAuthForceClose(boolean forceClose);

    public static native void setCommonParameter(String param);

    public static native void setConsumeOrderSwitch(boolean enable);

    public static native void setDebug(boolean debug);

    public static native void setDomainType(int domainType);

    public static native void setGameName(String gameName);

    public static native void setGameSystemUrl(String url);

    public static native void setGameSystemUrl(String url, String backupUrl);

    public static native void setHideAdFlag(int flag);

    public static native void setKeyEnable(boolean enable);

    public static native void setNodeInfo(String nodeInfo);

    public static native void setPayWxFirst();

    public static native void setPayZfbFirst();

    public static native void setSceneName(String sceneName);

    public static native void setTjParameter(String param);

    public static native void setTrackArtifact(String artifact);

    public static native void shockPhone();

    public static native void shockPhoneTime(long time);

    public static native void showPayFailDialog();

    public static native void updateADCfg();

    public static native void updateOrderState(String orderId);

    public static native void updateOrderStateV3(String orderId);

    public static native void updateWxInfoUserData(String openId, String nickName, String avatarUrl, String data);

}
