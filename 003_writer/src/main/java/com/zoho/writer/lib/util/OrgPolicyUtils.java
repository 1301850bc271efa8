/*
 * Reports the current user's organisation policy. getCurrentUserOrgPolicy gathers the org name and
 * create right from the IAM API obtained through ZWApiFactory, plus download and publish rights
 * from the given resource capabilities, into one JSON object. isCurrentUserExportAllowed asks IAM
 * for the export right alone. Both log failures as warnings and return a value instead of
 * throwing.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.WriterConstants;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.interfaces.iam.ZWIAMApi;
import com.zoho.writer.lib.interfaces.zfsng.ZWResourceCapabilities;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class OrgPolicyUtils {
    private static final Logger LOGGER = Logger.getLogger(OrgPolicyUtils.class.getName());

    /**
     * Keys are added in order, so a failure part way returns an object holding only the keys put
     * before it, possibly none.
     */
    public static JSONObject getCurrentUserOrgPolicy(long currentUserOrgId, ZWResourceCapabilities capabilities) {
        JSONObject orgpolicyData = new JSONObject();
        try {
            ZWIAMApi iamApi = ZWApiFactory.getInstance().getZWIamApi();
            orgpolicyData.put("customerName", WriterConstants.PROPERTY_FILE.CUSTOMER_NAME);
            orgpolicyData.put("org_name", iamApi.getOrgDomainName(currentUserOrgId));
            orgpolicyData.put("create", iamApi.isCurrentUserAllowed(WriterConstants.ORGPOLICY.CREATE_DOCUMENT));

            //Resource Api should give the below three
            orgpolicyData.put("export_document", capabilities.canDownload());
            orgpolicyData.put("external_publish", capabilities.canPublish());
            orgpolicyData.put("org_publish", capabilities.canOrgPublish());
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception Message :: {0}", new Object[]{e.getMessage()});
        }
        return orgpolicyData;
    }

    /**
     * Any failure yields false, so export is denied when the IAM lookup fails.
     */
    public static boolean isCurrentUserExportAllowed() {
        boolean isExportAllowed = false;
        try {
            isExportAllowed = ZWApiFactory.getInstance().getZWIamApi()
                    .isCurrentUserAllowed(WriterConstants.ORGPOLICY.EXPORT_DOCUMENT);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception Message :: {0}", new Object[]{e.getMessage()});
        }
        return isExportAllowed;
    }
}
