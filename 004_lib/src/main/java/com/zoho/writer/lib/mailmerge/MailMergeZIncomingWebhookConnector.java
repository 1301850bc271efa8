/*
 * Turns an incoming-webhook request into a mail merge data model and lists the current user's
 * saved webhook URLs for a document. importData reads the "datainfo" JSON parameter, resolves each
 * selected field name through MailMergeFieldUtil.getFieldInfo, and returns a model that holds
 * field headers but no records, with the file name and webhook id attached as info. getDataList
 * reads the document's merge settings through PrepareDocumentUtil and reshapes the user's matching
 * webhook entries for display.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.interfaces.ZWApiFactory;
import com.zoho.writer.lib.util.MailMergeDataModel;
import com.zoho.writer.lib.util.PrepareDocumentUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeZIncomingWebhookConnector implements MailMergeConnector {

    final Logger logger = Logger.getLogger(MailMergeZIncomingWebhookConnector.class.getSimpleName());

    /**
     * @description Get number of ZIncomingWebhook Connector source.
     *
     */
    @Override
    public int getSourceNumber() {
        return MailMergeDataModel.SOURCE.INCOMING_WEBHOOK;
    }

    /**
     * @description Get fields from webhook URLs
     *
     */
    @Override
    public MailMergeDataModel importData(HttpServletRequest httpRequest, HttpServletResponse httpRes) throws Exception {

        // Stays null if any step below throws, so callers must handle a null model.
        MailMergeDataModel jsonModel = null;
        try {

            logger.log(Level.INFO, "MAILMERGE: GET INCOMING WEBHOOK URLS");

            // getJSONArray and getString throw when "selected_fields", "file_name" or "webhook_id"
            // is missing, which sends the request to the catch block.
            JSONObject info = ZWApiFactory.getInstance().getRequestWrapper().getJSONObjectParameter(httpRequest, "datainfo");

            JSONArray fieldIds = info.getJSONArray("selected_fields");
            String fileName = info.getString("file_name");
            String webhookId = info.getString("webhook_id");
            JSONArray fields = new JSONArray();

            for (int i = 0; i < fieldIds.length(); i++) {
                String fieldName = fieldIds.getString(i);
                JSONObject headerObj = MailMergeFieldUtil.getFieldInfo(fieldName);
                // Unknown names come back null and are skipped, so three selected names with one
                // unknown give two headers.
                if (headerObj != null) {
                    fields.put(headerObj);
                }
            }

            // The record array is empty, so this model carries only headers.
            jsonModel = new MailMergeDataModel(fields, new JSONArray(), MailMergeDataModel.SOURCE.INCOMING_WEBHOOK, null);
            JSONObject addInfo = new JSONObject();
            // The key changes from "file_name" to "filename" here.
            addInfo.put("filename", fileName);
            addInfo.put("webhook_id", webhookId);

            jsonModel.setInfo(addInfo);
        } catch (Exception e) {
            // The exception is logged, not rethrown: the caller gets a null model and the response
            // is marked 400.
            httpRes.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            logger.log(Level.WARNING, "MAILMERGE:EXCEPTION IN GET FIELDS IN DOCUMENT Exception: ", e);
        }

        return jsonModel;
    }

    /**
     * @description get webhook Url from The Document setting
     *
     */
    @Override
    public JSONArray getDataList(DocumentDetailsBean userBean, JSONObject parentInfo) throws Exception {
        JSONArray list = new JSONArray();
        String currentZuid = userBean.getCurrentUserZuidString();
        JSONObject settings = null;

        // A document without a resource id has no settings to read, so an empty list is returned.
        if (userBean.getResourceId() != null) {
            settings = PrepareDocumentUtil.getValues(userBean);

            if (settings != null) {
                JSONObject mergeSettings = settings.optJSONObject("merge");
                if (mergeSettings != null && mergeSettings.has("incoming_webhook_info")) {
                    // If "incoming_webhook_info" exists but is not an object, the default empty
                    // object makes the result an empty list.
                    JSONObject incomingWebhookInfoSettings = mergeSettings.optJSONObject("incoming_webhook_info", new JSONObject());
                    JSONArray urlInfoList = incomingWebhookInfoSettings.optJSONArray("urlinfo", new JSONArray());
                    if (urlInfoList.length() > 0) {
                        for (int i = 0; i < urlInfoList.length(); i++) {
                            JSONObject urlInfo = urlInfoList.getJSONObject(i);
                            // Only entries whose "zuid" equals the current user's are kept, so
                            // other users' webhooks never appear.
                            if (urlInfo != null && urlInfo.has("zuid") && currentZuid.equals(urlInfo.getString("zuid"))) {
                                JSONObject webhookUrlInfo = new JSONObject();
                                // A missing "createdon" gives the string "0".
                                webhookUrlInfo.put("date", String.valueOf(urlInfo.optLong("createdon", 0)));
                                webhookUrlInfo.put("id", urlInfo.optString("webhookid", ""));
                                // The "url" value shown to the caller comes from the stored
                                // "encryptedtoken".
                                webhookUrlInfo.put("url", urlInfo.optString("encryptedtoken", ""));
                                webhookUrlInfo.put("name", urlInfo.optString("name", ""));
                                list.put(webhookUrlInfo);
                            }
                        }
                    }
                }
            }
        }
        return list;
    }
}
