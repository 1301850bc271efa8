package com.zoho.writer.lib.mailmerge;

public class MailMergeRequestMetaInfoBean {
	public <T> T getService() {
		return null;
	}
	public <T> T getOperation() {
		return null;
	}
	public MailMergeRequestMetaInfoBean(String a0, String a1) {
	}
}
