/*
 * Provides a lazily created shared instance that packs report fields into a Bundle through
 * HexUtils and hands it to ReportSender, keyed by report type or event id. reportEvent sends with
 * the final flag true, while reportSimple and reportFull pass false. logEvent has an empty body.
 */
package unnamed;

import android.os.Bundle;

public class ReportManager {

    public static ReportManager instance;

    /**
     * Being synchronized makes the check and the creation one atomic step for callers of this
     * method.
     */
    public static synchronized ReportManager getInstance() {
        if (instance == null) {
            instance = new ReportManager();
        }
        return instance;
    }

    public void reportEvent(String appId, String type, String retCode, String costtime, String errorMsg, String firstReportSDK14) {
        // Arguments are passed in the builder's order, with type after errorMsg, not in this
        // method's parameter order.
        Bundle bundle = HexUtils.buildEventBundle(appId, retCode, costtime, errorMsg, type, firstReportSDK14);
        ReportSender.getInstance().send(bundle, type, true);
    }


    public void reportSimple(String appImp, String reportType, String action, String senderPrimaryUin, String pkgname, String aid, String version, String actionContent) {
        // Builder fields that this report does not use are filled with empty strings.
        Bundle bundle = HexUtils.buildDetailBundle(appImp, senderPrimaryUin, pkgname, action, reportType, aid, "", version, actionContent, "", "", "");
        ReportSender.getInstance().send(bundle, reportType, false);
    }

    public void logEvent(int logLevel, String module, String event, String param1, String param2,
                         Long startReportTime, int startMemory, int endMemory, String extraInfo) {

    }

    public void reportFull(String topIp, String eventId, String action, String actionContent, String aid, String appVersion,
                           String status, String moduleName, String errorCode, String packageName) {
        Bundle bundle = HexUtils.buildDetailBundle(topIp, actionContent, aid, action, eventId, appVersion, status, "", "", moduleName, errorCode, packageName);
        ReportSender.getInstance().send(bundle, eventId, false);
    }

}
