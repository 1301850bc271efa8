/*
 * Builds the request body for a single send from an Email object, writing each of its fields into
 * one JSONObject under the key names from Constants.Mail.
 */
package com.dalbemex;

import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to set JSON for different request making different API calls.
 */
class SetJSON {
    static Logger logger= Logger.getLogger(SetJSON.class.getName());

    /**
     * This method is used to set request body for single sending request from the email object.
     * @param emailVO
     * @return
     * @throws JSONException
     */
    static JSONObject setSendJSON(Email emailVO) throws JSONException {
        JSONObject job;

        // Starts from the Email's additional keys when present, so any of them sharing a name with
        // a field below is overwritten by that field.
        if (emailVO.getAdditionalKeys() == null) {
            job = new JSONObject();
        } else {
            job = emailVO.getAdditionalKeys();
        }
        // Fields whose getter returns null are left out, because org.json's put with a null value
        // removes the key, so a null field also removes a same-named additional key.
        job.put(Constants.Mail.ATTACHMENTS.value, emailVO.getAttachments());
        job.put(Constants.Mail.BCC.value,emailVO.getBcc());
        job.put(Constants.Mail.BOUNCEADD.value,emailVO.getBounceAddress());
        job.put(Constants.Mail.CC.value,emailVO.getCc());
        job.put(Constants.Mail.CLICK.value,emailVO.isTrackClicks());
        job.put(Constants.Mail.DEFAULT_MERGE.value,emailVO.getMergeInfo());
        job.put(Constants.Mail.FROM.value,emailVO.getFrom());
        job.put(Constants.Mail.MIME_HEADERS.value,(emailVO.getMimeHeaders()));
        job.put(Constants.Mail.HTMLBODY.value,emailVO.getHtmlBody());
        job.put(Constants.Mail.INLINEIMAGES.value,emailVO.getInlineImages());
        job.put(Constants.Mail.OPEN.value,emailVO.isTrackOpens());
        job.put(Constants.Mail.REPLY_TO.value,emailVO.getReplyTo());
        job.put(Constants.Mail.SUBJECT.value,emailVO.getSubject());
        job.put(Constants.Mail.TAG.value,emailVO.getTag());
        job.put(Constants.Mail.TEXTBODY.value,emailVO.getTextBody());
        job.put(Constants.Mail.TO.value,emailVO.getTo());
        job.put(Constants.Mail.UID.value,emailVO.getClientReference());
        job.put(Constants.Mail.MAILAGENT_KEY.value,emailVO.getMailAgentKey());
        job.put(Constants.Mail.RELAY_SMTP.value,emailVO.getRelaySmtp());
        job.put(Constants.Mail.EMAIL_LINKS.value,emailVO.getEmailLinks());
        job.put(Constants.Mail.INTERNAL_USER_ID.value, emailVO.getInternalUserId());
        job.put(Constants.Mail.INTERNAL_ORG_ID.value, emailVO.getInternalOrgId());
        job.put(Constants.Mail.MAIL_TEMPLATE_KEY.value,emailVO.getMailTemplateKey());
        job.put(Constants.Mail.MAIL_TEMPLATE_ALIAS.value,emailVO.getMailTemplateAlias());
        job.put(Constants.Mail.MESSAGES.value,emailVO.getMessages());
        logger.info("mailagent key >> "+emailVO.getMailAgentKey());
        // When additional keys exist, the result is the object getAdditionalKeys returned, with
        // the fields added to it.
        return job;
    }
}
