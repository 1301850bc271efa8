/*
 * Asks the Writer server to import a resource by id, using an internal POST call sent with the
 * current user's Writer ticket. It returns the server's JSON reply, tagged with whether the import
 * was accepted. Failures are logged rather than thrown to the caller.
 */
package com.zoho.writer.lib.util;

import com.zoho.officeplatform.lib.iam.ZW_IAM_SERVICE_NAME;
import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.constants.WriterConstants;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class PDFLauncherUtil {

    private static final Logger LOGGER = Logger.getLogger(PDFLauncherUtil.class.getName());

    /**
     * Initiates the import call for a resource.
     * 
     * @param resourceType The type of the resource.
     * @param resourceId   The id of the resource to be imported.
     * @param teamId       The id of the team, sent when not empty.
     * @return JSONObject The response from the API call as a JSONObject, or null on failure.
     */
    public static JSONObject initiateCreateNewResourceCall(String resourceType, String resourceId, String teamId) {
        ZWHttpResponse response;
        JSONObject importResponse = null;
        try {
            LOGGER.log(Level.INFO, "STEP::1 Open Document With Writer Process started for resourceId::{0} resourceType::{1}",
                    new Object[] { resourceId, resourceType });
            Map<String, String> bodyparams = new HashMap<String, String>();
            bodyparams.put("resource_type", resourceType);
            // resource_type is always sent, but TEAM_ID is added only for a non-null, non-empty
            // team id.
            if (teamId != null && !teamId.isEmpty()) {
                bodyparams.put("TEAM_ID", teamId);
            }
            // The host comes from WriterConstants.PROPERTY_FILE.SERVERURL, and the resource id
            // goes straight into the path. A resource id "r1" gives the path
            // /api/v1/resources/r1/import on that host.
            String pdfRequestUrl = "https://" + WriterConstants.PROPERTY_FILE.SERVERURL + "/api/v1/resources/" + resourceId + "/import";
            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, pdfRequestUrl, HttpURLConnectionUtil.DomainType.INTERNAL);
            requestBean.setCurrentUserTicket(ZW_IAM_SERVICE_NAME.ZOHO_WRITER);
            requestBean.setBodyParams(bodyparams);
            requestBean.setTimeOut(5000, -1);

            response = HttpURLConnectionUtil.makeApiCall(requestBean);
            LOGGER.log(Level.INFO, "STEP::2 Open Document With Writer Import url is::{0} for resourceId::{1} resourceType::{2}",
                    new Object[] { pdfRequestUrl, resourceId, resourceType });

            // If getResponseAsJSON yields null, the put calls below throw and the catch block runs
            // instead.
            importResponse = response.getResponseAsJSON();
            int responseCode = response.getStatusCode();

            LOGGER.log(Level.INFO, "STEP::3 Open Document With Writer Import url RESPONSE CODE::{0} for resourceId::{1} resourceType::{2}",
                    new Object[] { responseCode, resourceId, resourceType });

            // Both 200 and 202 count as accepted and set import_status to true, while 400 sets it
            // to false. Any other status leaves the reply without import_status, so callers must
            // handle its absence.
            if (responseCode == 200 || responseCode == 202) {
                LOGGER.log(Level.INFO, "STEP::4 Open Document With Writer Import url RESPONSE SUCCESS for resourceId::{1} resourceType::{2}",
                        new Object[] { responseCode, resourceId, resourceType });
                importResponse.put("import_status", true);
            } else if (responseCode == 400) {
                LOGGER.log(Level.INFO, "STEP::4 Open Document With Writer Import url RESPONSE Failure for resourceId::{1} resourceType::{2}",
                        new Object[] { responseCode, resourceId, resourceType });
                importResponse.put("import_status", false);
            }

            LOGGER.log(Level.INFO, "STEP::3 Open Document With Writer Import url RESPONSE IS::{0} for resourceId::{1} resourceType::{2}",
                    new Object[] { importResponse, resourceId, resourceType });
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "Exception in PDF With Writer Import url for resourceId::{0} resourceType::{1}. Exception is::{2}",
                    new Object[] { resourceId, resourceType, e });
            LOGGER.log(Level.INFO, "Exception is::", e);
        }
        // Returns null if the call failed before importResponse was assigned. A failure after that
        // point still returns the parsed reply.
        return importResponse;
    }
}
