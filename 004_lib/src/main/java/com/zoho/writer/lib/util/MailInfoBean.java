package com.zoho.writer.lib.util;

public class MailInfoBean {
	public String getFromAddress() {
		return null;
	}
	public String getFromAddressDisplayName() {
		return null;
	}
	public String getToAddress() {
		return null;
	}
	public String getSubject() {
		return null;
	}
	public String getMessage() {
		return null;
	}
	public List<ZWAttachment> getAttachments() {
		return null;
	}
	public String getReplyToAddress() {
		return null;
	}
	public String getCC() {
		return null;
	}
	public String getBCC() {
		return null;
	}
	public boolean getTrackEvents() {
		return false;
	}
	public boolean isGroupEmail() {
		return false;
	}
	public void setCC(String a0) {
	}
	public void setBCC(String a0) {
	}
	public void setReplyToAddress(String a0) {
	}
	public void setAttachments(List<ZWAttachment> a0) {
	}
	public void setFromAddressDisplayName(String a0) {
	}
	public void setGroupEmail(boolean a0) {
	}
	public MailInfoBean(String a0, String a1, String a2, String a3) {
	}
}
