// Stand-in for the sign-in/billing SDK's init config; read from and written to the init map.
package com.vivo.unionsdk.open;

import java.util.Map;

public class VivoConfigInfo {
    private boolean passPrivacy;
    private boolean selfCheck;
    private int appType = -1;
    private String processName;
    private InitCallback initCallback;

    public void fromMap(Map<String, String> map) {
        if (map == null) {
            return;
        }
        passPrivacy = Boolean.parseBoolean(map.get("passPrivacy"));
        selfCheck = Boolean.parseBoolean(map.get("selfCheck"));
        processName = map.get("processName");
        try {
            appType = Integer.parseInt(map.get("appType"));
        } catch (Exception e) {
            appType = -1;
        }
    }

    public void appendToMap(Map<String, String> map) {
        map.put("passPrivacy", String.valueOf(passPrivacy));
        map.put("selfCheck", String.valueOf(selfCheck));
        map.put("appType", String.valueOf(appType));
        if (processName != null) {
            map.put("processName", processName);
        }
    }

    public boolean isPassPrivacy() { return passPrivacy; }
    public boolean isSelfCheck() { return selfCheck; }
    public int getAppType() { return appType; }
    public void setAppType(int appType) { this.appType = appType; }
    public String getProcessName() { return processName; }
    public InitCallback getInitCallback() { return initCallback; }
    public void setInitCallback(InitCallback initCallback) { this.initCallback = initCallback; }
}
