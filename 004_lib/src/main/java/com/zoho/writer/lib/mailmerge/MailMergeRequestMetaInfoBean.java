package com.zoho.writer.lib.mailmerge;

/**
 * Names the service and operation of one mail-merge data-source request (for logs and stats).
 * Written from its callers (the first commit holds no copy).
 */
public class MailMergeRequestMetaInfoBean {
	private final String service;
	private final String operation;

	public MailMergeRequestMetaInfoBean(String service, String operation) {
		this.service = service;
		this.operation = operation;
	}

	public String getService() {
		return service;
	}

	public String getOperation() {
		return operation;
	}
}
