/*
 * Carries one mail to the code that sends it. From, to, subject and message are set only by the
 * constructor and have no setters; display name, reply-to, cc, bcc, attachments and the group flag
 * are set afterwards and stay null or false until then.
 */
package com.zoho.writer.lib.util;

import java.util.List;

/**
 * One mail to send: from, to, subject and message, with optional cc, bcc, reply-to, sender display
 * name and attachments. Written from its callers (the first commit holds no copy).
 */
public class MailInfoBean {
	private String fromAddress;
	private String fromAddressDisplayName;
	private String toAddress;
	private String subject;
	private String message;
	private String replyToAddress;
	private String cc;
	private String bcc;
	/**
	 * Null, not an empty list, until setAttachments is called, so readers must check for null.
	 */
	private List<ZWAttachment> attachments;
	private boolean trackEvents;
	/**
	 * Defaults to false unless setGroupEmail is called.
	 */
	private boolean groupEmail;

	public MailInfoBean(String fromAddress, String toAddress, String subject, String message) {
		this.fromAddress = fromAddress;
		this.toAddress = toAddress;
		this.subject = subject;
		this.message = message;
	}

	public String getFromAddress() {
		return fromAddress;
	}

	public String getFromAddressDisplayName() {
		return fromAddressDisplayName;
	}

	public void setFromAddressDisplayName(String fromAddressDisplayName) {
		this.fromAddressDisplayName = fromAddressDisplayName;
	}

	public String getToAddress() {
		return toAddress;
	}

	public String getSubject() {
		return subject;
	}

	public String getMessage() {
		return message;
	}

	public String getReplyToAddress() {
		return replyToAddress;
	}

	public void setReplyToAddress(String replyToAddress) {
		this.replyToAddress = replyToAddress;
	}

	public String getCC() {
		return cc;
	}

	public void setCC(String cc) {
		this.cc = cc;
	}

	public String getBCC() {
		return bcc;
	}

	public void setBCC(String bcc) {
		this.bcc = bcc;
	}

	public List<ZWAttachment> getAttachments() {
		return attachments;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so later changes the caller makes to that list
	 * show here.
	 */
	public void setAttachments(List<ZWAttachment> attachments) {
		this.attachments = attachments;
	}

	public boolean getTrackEvents() {
		return trackEvents;
	}

	public boolean isGroupEmail() {
		return groupEmail;
	}

	public void setGroupEmail(boolean groupEmail) {
		this.groupEmail = groupEmail;
	}
}
