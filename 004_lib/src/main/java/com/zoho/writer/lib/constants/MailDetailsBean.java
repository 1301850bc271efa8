package com.zoho.writer.lib.constants;

import com.zoho.writer.lib.util.AdminSettingsUtil;
import com.zoho.writer.lib.util.ZWAttachment;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Describes one outgoing mail. Several getters fill in defaults or load organisation settings and
 * store the result, so the first getter call can change the bean's state.
 */
public class MailDetailsBean {

    private String tag = null;
    private boolean isTrackEvents = false;
    private String fromAddress = null;
    private String fromAddressDisplayName = null;
    private JSONArray toAddressArray = null;
    private JSONArray bccAddressArray = null;
    private JSONArray ccAddressArray = null;
    private String replyToAddress = null;
    private String htmlBody = null;
    private String uniqueId = null;
    private JSONObject httpHeaders = null;
    private JSONObject mimeHeaders = null;
    private JSONArray inlineImageIds = null;
    private JSONArray attachmentIds = null;
    private String subject = null;
    private ZWAttachment attachment = null;
    private String encoding = null;
    private JSONObject additionalInfoForSettings = null;
    private boolean isSenderIsGroupEmail = false;
    private boolean isErrorNotification = false;
    private AntiFraudOptionsBean antiFraudOptionsBean = null;
    private String unsubscribeUrl = null;
    private int sendMailOption = 0;
    private JSONObject smtpConfiguration = null;
    private String orgZid = null;
    private String userZuid = null;
    private String authenticationType = DalbemexConstants.PROPERTY.AUTHENTICATION_TYPE;
    /**
     * DKIM restriction is on unless setDKIMRestriction(false) is called.
     */
    private boolean isDKIMRestricted = true;
    private static final Logger LOGGER = Logger.getLogger(MailDetailsBean.class.getName());

    /**
     * Leaves orgZid and userZuid null, so the organisation mail settings are used only if a zid
     * arrives later through setOrgZid or the settings info.
     */
    public MailDetailsBean(String from, String toAddress, String mailSubject, String mailContent) {
        this.fromAddress = from;
        this.toAddressArray = getEmailAddressArray(toAddress);
        this.subject = mailSubject;
        this.htmlBody = mailContent;
    }
    
    public MailDetailsBean(String from, String toAddress, String mailSubject, String mailContent, String orgZid, String userZuid) {
        this.fromAddress = from;
        this.toAddressArray = getEmailAddressArray(toAddress);
        this.subject = mailSubject;
        this.htmlBody = mailContent;
        this.userZuid = userZuid;
        this.orgZid = orgZid;
    }

    /**
     * @return the fromAddress
     */
    public String getFromAddress() {
        // An empty or missing sender is replaced by the default sender, and that default is stored
        // in the field.
        if (this.fromAddress == null || this.fromAddress.isEmpty()) {
            this.fromAddress = DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE;
        }
        return fromAddress;
    }

    /**
     * @param fromAddress the fromAddress to set
     */
    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    /**
     * @return the fromAddressDisplayName
     */
    public String getFromAddressDisplayName() {
        return fromAddressDisplayName;
    }

    /**
     * @param displayName the fromAddressDisplayName to set
     */
    public void setFromAddressDisplayName(String displayName) {
        this.fromAddressDisplayName = displayName;
    }

    /**
     * @return the toAddresses
     */
    public JSONArray getToAddresses() {
        return toAddressArray;
    }

    /**
     * @param toAddressArray the toAddresses to set
     */
    public void setToAddresses(JSONArray toAddressArray) {
        this.toAddressArray = toAddressArray;
    }

    /**
     * @param subject the subject to set
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * @return the subject
     */
    public String getSubject() {
        // An empty or missing subject is replaced by "Writer Notification" and stored.
        if (this.subject == null || this.subject.isEmpty()) {
            this.subject = "Writer Notification";
        }
        return subject;
    }

    /**
     * @param mailContent the htmlBody to set
     */
    public void setHtmlBody(String mailContent) {
        this.htmlBody = mailContent;
    }

    /**
     * @return the htmlBody
     */
    public String getHtmlBody() {
        return htmlBody;
    }

    /**
     * @param trackEvents the isTrackEvents to set
     */
    public void setTrackEvents(boolean trackEvents) {
        this.isTrackEvents = trackEvents;
    }

    /**
     * @return the isTrackEvents
     */
    public boolean isTrackEvents() {
        return isTrackEvents;
    }

    /**
     * @param tag the tag to set
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * @return the tag
     */
    public String getTag() {
        // An empty or missing tag is replaced by "notification" and stored.
        if (this.tag == null || this.tag.isEmpty()) {
            this.tag = "notification";
        }
        return tag;
    }

    /**
     * @return the bccAddressArray
     */
    public JSONArray getBccAddresses() {
        return bccAddressArray;
    }

    /**
     * @param bccAddresses the bccAddressArray to set
     */
    public void setBccAddresses(String bccAddresses) {
        // This takes comma-separated text, unlike setCcAddresses, which also accepts a ready
        // JSONArray.
        this.bccAddressArray = getEmailAddressArray(bccAddresses);
    }

    /**
     * @return the ccAddressArray
     */
    public JSONArray getCcAddresses() {
        return ccAddressArray;
    }

    /**
     * @param ccAddresses the ccAddressArray to set
     */
    public void setCcAddresses(String ccAddresses) {
        this.ccAddressArray = getEmailAddressArray(ccAddresses);
    }

    /**
     * @param ccAddresses the ccAddressArray to set
     */
    public void setCcAddresses(JSONArray ccAddresses) {
        this.ccAddressArray = ccAddresses;
    }

    /**
     * @param replyToAddress the replyToAddress to set
     */
    public void setReplyToAddress(String replyToAddress) {
        this.replyToAddress = replyToAddress;
    }

    /**
     * @return the replyToAddress
     */
    public String getReplyToAddress() {
        return replyToAddress;
    }

    /**
     * @param uniqueId the uniqueId to set
     */
    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * @return the uniqueId
     */
    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * @param isErrorNotification the isErrorNotification to set
     */
    public void setIsErrorNotification(boolean isErrorNotification) {
        // Only a true flag overwrites uniqueId with the fixed error-notification value.
        if (isErrorNotification) {
            this.uniqueId = "9392800000";
        }
        this.isErrorNotification = isErrorNotification;
    }

    /**
     * @return the isErrorNotification
     */
    public boolean getIsErrorNotification() {
        return isErrorNotification;
    }

    /**
     * @param inlineImageIdsArray the inlineImageIdsArray to set
     */
    public void setInlineImagesIds(JSONArray inlineImageIdsArray) {
        this.inlineImageIds = inlineImageIdsArray;
    }

    /**
     * @return the inlineImagesIdsArray
     */
    public JSONArray getInlineImagesIds() {
        return inlineImageIds;
    }

    /**
     * @param attachmentIdsArray the attachmentIdsArray to set
     */
    public void setAttachmentIds(JSONArray attachmentIdsArray) {
        this.attachmentIds = attachmentIdsArray;
    }

    /**
     * @return the attachmentIdsArray
     */
    public JSONArray getAttachmentIds() {
        return attachmentIds;
    }

    /**
     * @param httpHeadersObj the httpHeadersObj to set
     */
    public void setHttpHeaders(JSONObject httpHeadersObj) {
        this.httpHeaders = httpHeadersObj;
    }

    /**
     * @return the httpHeadersObj
     */
    public JSONObject getHttpHeaders() {
        return httpHeaders;
    }

    /**
     * @param mimeHeadersObj the mimeHeadersObj to set
     */
    public void setMimeHeaders(JSONObject mimeHeadersObj) {
        this.mimeHeaders = mimeHeadersObj;
    }

    /**
     * @return the mimeHeadersObj
     */
    public JSONObject getMimeHeaders() {
        return mimeHeaders;
    }

    /**
     * @param encoding the encoding to set
     */
    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    /**
     * @return the encoding
     */
    public String getEncoding() {
        // An empty or missing encoding is replaced by "en" and stored.
        if (this.encoding == null || this.encoding.isEmpty()) {
            this.encoding = "en";
        }
        return encoding;
    }

    /**
     * @param attachment the attachment to set
     */
    public void setAttachment(ZWAttachment attachment) {
        this.attachment = attachment;
    }

    /**
     * @return the attachment
     */
    public ZWAttachment getAttachment() {
        return attachment;
    }

    /**
     * @param additionalInfo the additionalInfo to set
     */
    public void setAdditionalInfoForSettings(JSONObject additionalInfo) {
        this.additionalInfoForSettings = additionalInfo;
    }

    /**
     * @return the additionalInfo
     */
    public JSONObject getAdditionalInfoForSettings() {
        return additionalInfoForSettings;
    }

    private JSONArray getEmailAddressArray(String emailAddresses) {
        JSONArray emailIdsArray = null;
        if (emailAddresses != null && !emailAddresses.isEmpty()) {
            String emailsArray[] = emailAddresses.trim().split(",");
            emailIdsArray = new JSONArray();
            for (String email : emailsArray) {
                emailIdsArray.put(email.trim());
            }
            return emailIdsArray;
        }
        return null;
    }

    /**
     * @param isSenderGroupEmail whether the sender is a group email
     */
    public void setIsSenderGroupEmail(boolean isSenderGroupEmail) {
        this.isSenderIsGroupEmail = isSenderGroupEmail;
    }

    /**
     * @return the isSenderIsGroupEmail
     */
    public boolean getIsSenderGroupEmail() {
        return isSenderIsGroupEmail;
    }

    /**
     * @param antiFraudOptionsBean the antiFraudOptionsBean to set
     */
    public void setAntiFraudOptionsBean(AntiFraudOptionsBean antiFraudOptionsBean) {
        this.antiFraudOptionsBean = antiFraudOptionsBean;
    }

    /**
     * @return the antiFraudOptionsBean
     */
    public AntiFraudOptionsBean getAntiFraudOptionsBean() {
        return antiFraudOptionsBean;
    }

    /**
     * @param unsubscribeUrl the unsubscribeUrl to set
     */
    public void setUnsubscribeUrl(String unsubscribeUrl) {
        this.unsubscribeUrl = unsubscribeUrl;
    }

    /**
     * @return the unsubscribeUrl
     */
    public String getUnsubscribeUrl() {
        return unsubscribeUrl;
    }

    /**
     * @param mailOption the sendMailOption to set
     */
    public void setSendMailOption(int mailOption) {
        sendMailOption = mailOption;
    }

    /**
     * @return the sendMailOption
     */
    public int getSendMailOption() {
        // When an org zid is known, every call reloads the option from the admin settings. That
        // overrides any value given to setSendMailOption, and a missing "mail_option" reads as 0.
        // If the load fails, the last stored value is returned.
        if (getOrgZid() != null) {
            try {
                JSONObject sendMailOptionDetails = AdminSettingsUtil.getSendMailOptionDetails(getOrgZid());
                sendMailOption = sendMailOptionDetails.optInt("mail_option");
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET SEND MAIL OPTION DETAILS FOR ZID:{0}", new Object[]{getOrgZid()});
            }
        }
        return sendMailOption;
    }

    /**
     * @param zid the orgZid to set
     */
    public void setOrgZid(String zid) {
        this.orgZid = zid;
    }

    /**
     * @return the orgZid
     */
    public String getOrgZid() {
        // Falls back to the "zid" entry of the settings info, but only while orgZid is null. The
        // info therefore has to be set before the first call, because once a zid is found it is
        // kept.
        if(this.orgZid == null && this.additionalInfoForSettings != null && this.additionalInfoForSettings.has("zid")) {
            this.orgZid = this.additionalInfoForSettings.optString("zid");
        }
        return orgZid;
    }

    /**
     * @return the userZuid
     */
    public String getUserZuid() {
        return userZuid;
    }

    /**
     * @param userZuid the userZuid to set
     */
    public void setUserZuid(String userZuid) {
        this.userZuid = userZuid;
    }

    public void setSmtpConfiguration(JSONObject smtpConfig) {
        smtpConfiguration = smtpConfig;
    }

    /**
     * @return the smtpConfiguration
     */
    public JSONObject getSmtpConfiguration() {
        // Settings are fetched only while no configuration is held. As a side effect, the fetch
        // also overwrites sendMailOption.
        if (smtpConfiguration == null && getOrgZid() != null) {
            try {
                JSONObject sendMailOptionDetails = AdminSettingsUtil.getSendMailOptionDetails(getOrgZid());
                sendMailOption = sendMailOptionDetails.optInt("mail_option");
                // A configuration is stored only for mail option 1 with a non-empty
                // smtp_configuration. In every other case the field stays null, so each later call
                // fetches again.
                if (sendMailOptionDetails.optInt("mail_option") == 1) {
                    JSONObject smtpConfig = sendMailOptionDetails.optJSONObject("smtp_configuration");
                    if (smtpConfig != null && smtpConfig.length() > 0) {
                        smtpConfiguration = smtpConfig;
                    }
                }
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET SEND MAIL OPTION DETAILS FOR ZID:{0}", new Object[]{getOrgZid()});
            }
        }
        return smtpConfiguration;
    }

    /**
     * @param authType the authenticationType to set
     */
    public void setAuthenticationType(String authType) {
        this.authenticationType = authType;
    }

    /**
     * @return the authenticationType
     */
    public String getAuthenticationType() {
        return authenticationType;
    }

    public void setDKIMRestriction(boolean isDKIMRestricted) {
        this.isDKIMRestricted = isDKIMRestricted;
    }

    public boolean isDKIMRestricted() {
        return isDKIMRestricted;
    }
}
