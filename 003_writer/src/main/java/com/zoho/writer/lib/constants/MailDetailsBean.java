package com.zoho.writer.lib.constants;

import com.zoho.writer.lib.util.AdminSettingsUtil;
import com.zoho.writer.lib.util.ZWAttachment;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds one outgoing mail's details. Several getters fill in a default or look up organisation
 * settings on first read and store the result in the field.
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
	private JSONObject smtpConfiguration = null;//For SMTP Configuration
	private String orgZid = null;//For Organization Zid
	private String userZuid = null;//For User Zuid
	private String authenticationType = DalbemexConstants.PROPERTY.AUTHENTICATION_TYPE;//For Smtp Authentication
	private static final java.util.logging.Logger LOGGER = java.util.logging.Logger.getLogger(MailDetailsBean.class.getName());
	
	
	/**
	 * toAddress is a comma-separated string. Null or empty leaves the recipient array null.
	 */
	public MailDetailsBean(String from, String toAddress, String mailSubject, String mailContent){
		super();
		this.fromAddress = from;
		this.toAddressArray = getEmailAddressArray(toAddress);		
		this.subject = mailSubject;
		this.htmlBody = mailContent;
	}

	/**
	 * Same as the four-argument constructor, but also records the organisation zid and user zuid.
	 * With the zid set, the settings lookups use it directly instead of the "zid" entry in
	 * additional info.
	 */
	public MailDetailsBean(String from, String toAddress, String mailSubject, String mailContent, String orgZid, String userZuid){
		super();
		this.fromAddress = from;
		this.toAddressArray = getEmailAddressArray(toAddress);
		this.subject = mailSubject;
		this.htmlBody = mailContent;
		this.userZuid = userZuid;
		this.orgZid = orgZid;
	}
	public String getFromAddress() {
		// A null or empty sender is replaced with the default sender and stored, so later reads
		// return that default until setFromAddress changes it.
		if(fromAddress == null || fromAddress.isEmpty()) {
			fromAddress = DalbemexConstants.PROPERTY.DEFAULT_SENDER_FROM_VALUE;
		}
		return fromAddress;
	}

	/**
	 * Sets From Address
	 * @param fromAddress
	 */
	public void setFromAddress(String fromAddress) {
		this.fromAddress = fromAddress;
	}
	
	public String getFromAddressDisplayName() {
		return fromAddressDisplayName;
	}

	public void setFromAddressDisplayName(String displayName) {
		this.fromAddressDisplayName = displayName;
	}

	/**
	 * Returns JSONArray of toAddresses
	 */
	public JSONArray getToAddresses() {
		return this.toAddressArray;
	}

	/**
	 * Sets JSONArray of toAddresses
	 * @param toAddressArray
	 */
	public void setToAddresses(JSONArray toAddressArray) {
		this.toAddressArray = toAddressArray;
	}

	/**
	 * Sets Mail Subject
	 * @param subject
	 */
	public void setSubject(String subject) {
		this.subject = subject;		
	}
	
	/**
	 * Returns Mail Subject
	 */
	public String getSubject() {
		// The fallback subject is written back into the field, so it is fixed after the first
		// read.
		if(subject == null || subject.isEmpty()) {
			this.subject = "Writer Notification";
		}
		return subject;		
	}
	
	/**
	 * Sets Mail HTML Body
	 * @param mailContent
	 */
	public void setHtmlBody(String mailContent) {
		this.htmlBody = mailContent;		
	}
	
	public String getHtmlBody() {
		return this.htmlBody;		
	}
	
	/**
	 * @param trackEvents pass true to track emails delivery statuses, otherwise false.
	 */
	public void setTrackEvents(boolean trackEvents) {
		this.isTrackEvents = trackEvents;
	}
	
	public boolean isTrackEvents() {
		return this.isTrackEvents;
	}
	
	public void setTag(String tag) {
		this.tag = tag;
	}
	
	public String getTag() {
		// The tag defaults to "notification" and is stored once it has been read.
		if(tag == null || tag.isEmpty()) {
			this.tag = "notification";
		}
		return tag;
	}
	
	public JSONArray getBccAddresses() {
		return this.bccAddressArray;
	}
	
	public void setBccAddresses(String bccAddresses) {
		this.bccAddressArray = getEmailAddressArray(bccAddresses);
	}
	
	public JSONArray getCcAddresses() {
		return this.ccAddressArray;
	}
	
	/**
	 * Set Cc Addresses as Comma separated string
	 * @param ccAddresses
	 */
	public void setCcAddresses(String ccAddresses) {
		this.ccAddressArray = getEmailAddressArray(ccAddresses);
	}

	public void setCcAddresses(JSONArray ccAddresses) {
		this.ccAddressArray = ccAddresses;
	}
	
	/**
	 * Set the Address witch receiver the Mail can Reply To. Useful for DO NOT REPLY mails
	 * @param replyToAddress
	 */
	public void setReplyToAddress(String replyToAddress) {
		this.replyToAddress = replyToAddress;
	}
	
	public String getReplyToAddress() {
		return this.replyToAddress;
	}
	
	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}
	
	public String getUniqueId() {
		return this.uniqueId;
	}
	
	// Error notifications always use a fixed unique id
	public void setIsErrorNotification(boolean isErrorNotification) {
		// The unique id is overwritten only when the flag is true, replacing any id set
		// earlier.
		if(isErrorNotification) {
			this.uniqueId = "9392800000";
		}
		this.isErrorNotification = isErrorNotification;
	}
	
	public boolean getIsErrorNotification() {
		return this.isErrorNotification;
	}
	
	public void setInlineImagesIds(JSONArray inlineImageIdsArray) {
		this.inlineImageIds = inlineImageIdsArray;
	}
	
	public JSONArray getInlineImagesIds() {
		return this.inlineImageIds;
	}
	
	public void setAttachmentIds(JSONArray attachmentIdsArray) {
		this.attachmentIds = attachmentIdsArray;
	}
	
	public JSONArray getAttachmentIds() {
		return this.attachmentIds;
	}
	
	public void setHttpHeaders(JSONObject httpHeadersObj) {
		this.httpHeaders = httpHeadersObj;
	}
	
	public JSONObject getHttpHeaders() {
		return this.httpHeaders;
	}
	
	public void setMimeHeaders(JSONObject mimeHeadersObj) {
		this.mimeHeaders = mimeHeadersObj;
	}
	
	public JSONObject getMimeHeaders() {
		return this.mimeHeaders;
	}
	
	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}
	
	public String getEncoding() {
		// Null or empty encoding becomes "en" and is stored.
		if(this.encoding == null || this.encoding.isEmpty()) {
			this.encoding = "en";
		}
		return this.encoding;
	}
	
	
	/**
	 * <p>Set the attachment details</p>
	 * @param attachment the attachment
	 */
	public void setAttachment(ZWAttachment attachment) {
		this.attachment = attachment;
	}
	
	/**
	 * Returns the attachment
	 */
	public ZWAttachment getAttachment() {
		return this.attachment;
	}
	
	/**
	 * Sets additional information for the sender settings.
	 * The "zid" entry, if present, is used as the organisation zid.
	 * @param additionalInfo
	 */
	public void setAdditionalInfoForSettings(JSONObject additionalInfo) {
		this.additionalInfoForSettings = additionalInfo;
	}
	
	public JSONObject getAdditionalInfoForSettings() {
		return this.additionalInfoForSettings;
	}
	
	/**
	 * Returns JSONArray of Email Address
	 * <p>Converts comma separated email addresses to JSONArray</p>
	 */
	private JSONArray getEmailAddressArray(String emailAddresses){
		JSONArray emailIdsArray = null;
		// Null or empty input gives null, not an empty array, so callers must check for null.
		if(emailAddresses != null && !emailAddresses.isEmpty()) {
			String[] emailsArray = emailAddresses.trim().split(",");
			emailIdsArray = new JSONArray();
			for(String email : emailsArray) {
				emailIdsArray.put(email.trim());
			}
			return emailIdsArray;
		}
		return null;
	}
	
	public void setIsSenderGroupEmail(boolean isSenderGroupEmail) {
		this.isSenderIsGroupEmail = isSenderGroupEmail;
	}
	
	public boolean getIsSenderGroupEmail() {
		return this.isSenderIsGroupEmail;
	}
	
	public void setAntiFraudOptionsBean(AntiFraudOptionsBean antiFraudOptionsBean) {
		this.antiFraudOptionsBean = antiFraudOptionsBean;
	}
	
	public AntiFraudOptionsBean getAntiFraudOptionsBean() {
		return this.antiFraudOptionsBean;
	}
	
	public void setUnsubscribeUrl(String unsubscribeUrl) {
		this.unsubscribeUrl = unsubscribeUrl;
	}
	
	public String getUnsubscribeUrl() {
		return this.unsubscribeUrl;
	}
	
	/**
	 * Set the option for how the mail has to be sent
	 */
	public void setSendMailOption(int mailOption) {
		this.sendMailOption = mailOption;
	}
	
	/**
	 * Get Send Mail Option Details using zid
	 * <p>Fetches the way in which mail has to be sent for the organization, if its zid is known</p>
	 */
	public int getSendMailOption() {
		// While a zid is known, every call queries the admin settings, and the result replaces any
		// value given to setSendMailOption. A missing "mail_option" key gives 0. If the lookup
		// fails, the last stored value is returned.
		if(getOrgZid() != null) {
			try {
				JSONObject sendMailOptionDetails = AdminSettingsUtil.getSendMailOptionDetails(getOrgZid());
				sendMailOption = sendMailOptionDetails.optInt("mail_option");
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET SEND MAIL OPTION DETAILS FOR ZID:{0}", new Object[]{getOrgZid()});
			}
		}
		return this.sendMailOption;
	}
	
	
	/**
	 * Set the zid of organisation which is useful to fetch the organisation's details.
	 * @param zid
	 */
	public void setOrgZid(String zid) {
		this.orgZid = zid;
	}
	
	public String getOrgZid() {
		// The "zid" from additional info is read only while no zid is set. After that the value is
		// cached, so later changes to additional info are not picked up.
		if(orgZid == null) {
			if(additionalInfoForSettings != null && additionalInfoForSettings.has("zid")) {
				this.orgZid = additionalInfoForSettings.optString("zid");
			}
		}
		return orgZid;
	}
	
	public String getUserZuid() {
		return this.userZuid;
	}
	
	/**
	 * Set the User Zuid who has triggered this mail.
	 */
	public void setUserZuid(String userZuid) {
		this.userZuid = userZuid;
	}

	/**
	 * Set Custom Smtp Configuration which is needed to send Mail via that smtp
	 * @param smtpConfig
	 */
	public void setSmtpConfiguration(JSONObject smtpConfig) {
		this.smtpConfiguration = smtpConfig;
	}
	
	public JSONObject getSmtpConfiguration() {
		// The settings are fetched only when no configuration is stored yet. The fetch also
		// refreshes sendMailOption.
		if(this.smtpConfiguration == null && getOrgZid() != null) {
			try {
				JSONObject sendMailOptionDetails = AdminSettingsUtil.getSendMailOptionDetails(getOrgZid());
				this.sendMailOption = sendMailOptionDetails.optInt("mail_option");
				// A configuration is stored only for mail option 1 with a non-empty
				// "smtp_configuration" object. Otherwise the field stays null and the next call
				// fetches again.
				if(sendMailOptionDetails.optInt("mail_option") == 1) {
					JSONObject smtpConfig = sendMailOptionDetails.optJSONObject("smtp_configuration");
					if(smtpConfig != null && smtpConfig.length() > 0) {
						this.smtpConfiguration = smtpConfig;
					}
				}
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "EXCEPTION WHILE GET SEND MAIL OPTION DETAILS FOR ZID:{0}", new Object[]{getOrgZid()});
			}
		}
		return this.smtpConfiguration;
	}
	
	public void setAuthenticationType(String authType) {
		this.authenticationType = authType;
	}
	
	public String getAuthenticationType() {
		return this.authenticationType;
	}
}
