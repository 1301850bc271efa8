/*
 * Sends a mail merge job's data and optional attachments to the webhook URL stored in the job's
 * operation info, as one POST. The two public overloads serialize a JSON object or array to text
 * and delegate to the private method, which picks how the data is sent, adds attachments as file
 * parts, makes the call and logs timing and the response. The result tells whether the request
 * succeeded; failures inside the private method are logged and turned into false.
 */
package com.zoho.writer.lib.mailmerge;

import com.zoho.writer.lib.util.restapi.HttpURLConnectionUtil;
import com.zoho.writer.lib.util.restapi.MultiPartFile;
import com.zoho.writer.lib.util.restapi.ZWHttpRequestBean;
import com.zoho.writer.lib.model.ZWHttpResponse;
import com.zoho.writer.lib.interfaces.zfs.ZWMailMergeJobInfo;
import com.zoho.writer.lib.util.ZWAttachment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class MailMergeWebhookUtil {

    private static final Logger LOGGER = Logger.getLogger(MailMergeWebhookUtil.class.getName());

    /**
     * A null data throws on toString here, before the private method's catch can turn it into
     * false.
     */
    public static boolean pushToWebhook(ZWMailMergeJobInfo jobInfo, JSONObject data, List<ZWAttachment> attachments) throws Exception {
        return pushToWebhook(jobInfo, data.toString(), attachments);
    }

    public static boolean pushToWebhook(ZWMailMergeJobInfo jobInfo, JSONArray records, List<ZWAttachment> attachments) throws Exception {
        return pushToWebhook(jobInfo, records.toString(), attachments);
    }

    private static boolean pushToWebhook(ZWMailMergeJobInfo jobInfo, String data, List<ZWAttachment> attachments) throws Exception {
        try {
            LOGGER.log(Level.INFO, "MAILMERGE: WEBHOOK HANDLING FOR : {0}", new Object[]{String.valueOf(jobInfo.getJobId())});

            // webhook operation id
            int operation = 32;
            JSONObject jobAddInfo = MailMergeJobOperationUtil.getJobOperationInfo(jobInfo, operation);
            // optString gives an empty string when the job info has no webhook_url, and that empty
            // URL is still used for the request.
            String url = jobAddInfo.optString("webhook_url");
            LOGGER.log(Level.INFO, "MAILMERGE: WEBHOOK URL: {0} ", new Object[]{url});

            ZWHttpRequestBean requestBean = new ZWHttpRequestBean(HttpURLConnectionUtil.HttpRequestMethod.POST, url, HttpURLConnectionUtil.DomainType.THIRD_PARTY_OR_USER_INPUT);

            // With send_as_fileobject set, the data goes as a JSON file part named "data";
            // otherwise it is a plain form field named "data".
            if(jobAddInfo.optBoolean("send_as_fileobject")) {
                // getBytes with no charset encodes using the platform default charset.
                MultiPartFile file = new MultiPartFile("data.json", "application/json", data.getBytes(), "data");
                requestBean.addFile(file);
            } else {
                Map<String, String> formData = new HashMap<String, String>();
                formData.put("data", data);
                requestBean.setFormData(formData);
            }

            // Each attachment becomes a multipart part named "file"; the byte total is kept only
            // for the log line.
            if(attachments!=null){
                int bytesRead =0;
                for (ZWAttachment attachment : attachments) {
                    MultiPartFile file = new MultiPartFile(attachment.getName(), attachment.getContentType(),attachment.getAttachment(),"file");
                    requestBean.addFile(file);
                    bytesRead = bytesRead + attachment.getAttachment().length;
                }
                LOGGER.log(Level.INFO, "MAILMERGE WEBHOOK TOTAL BYTES - {0}",new Object[]{bytesRead});
            }

            long startTime = System.currentTimeMillis();
            ZWHttpResponse response = HttpURLConnectionUtil.makeApiCall(requestBean);
            long endTime = System.currentTimeMillis();
            // Integer division truncates to whole seconds, so a 1999 ms call logs as 1.
            long totalTimeTaken = (endTime - startTime)/1000;
            LOGGER.log(Level.INFO, "TIME TAKEN FOR WEBHOOK CALL : {0} SECONDS", new Object[]{ totalTimeTaken });
            int status = response.getStatusCode();
            LOGGER.log(Level.INFO, "MAILMERGE BULK WEBHOOK RESPONSE STATUS CODE: {0}", new Object[]{status});
            LOGGER.log(Level.INFO, "MAILMERGE BULK WEBHOOK RESPONSE: {0}", new Object[]{response.getResponseAsString()});
            // The return value follows isRequestSuccess, not the status code logged above.
            if (!response.isRequestSuccess()) {
                return false;
            }
            return true;
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "EXCEPTION IN WEBHOOK CALLBACK. Exception: ", e);
            return false;
        }
    }
}
